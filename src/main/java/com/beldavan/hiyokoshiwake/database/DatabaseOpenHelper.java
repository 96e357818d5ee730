/*
 * Builds the schema through SQLiteOpenHelper's onCreate callback, which runs when the database
 * named DB_NAME does not yet exist. It creates one tbl_user table and seeds a row with user_id
 * "1", the row DatabaseAdapter.loadUser reads back.
 */
package com.beldavan.hiyokoshiwake.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torsaria.android.utility.Util;

public class DatabaseOpenHelper extends SQLiteOpenHelper{

    private static final String DB_NAME ="db_hiyokoshiwake2";
    private static final int DB_VER = 1;
    
    /**
     * Reused buffer; createTables clears it with setLength(0) before building the statement.
     */
    private StringBuilder createSql = new StringBuilder();

    public DatabaseOpenHelper(Context context){
        super(context, DB_NAME, null, DB_VER);
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        String createTime = String.valueOf(System.currentTimeMillis());
        createTables(db, createTime);
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVer, int newVer){
    }

    /**
     * テーブル生成
     * @param db
     * @param createTime
     */
    private void createTables(SQLiteDatabase db, String createTime){

        // The table creation and the seed insert commit together; if anything throws before
        // setTransactionSuccessful, endTransaction in the finally block rolls both back.
        db.beginTransaction();
        try{
            // tbl_user
            createSql.setLength(0);
            // This column order fixes the positions UserDao.getDto reads, 0 for _id through 10 for
            // user_flg03, so an added or moved column must be matched there.
            createSql.append("create table tbl_user (");
            createSql.append("_id integer primary key autoincrement,");
            createSql.append("user_id varchar(23) default null,");
            createSql.append("device_id varchar(23) default null,");
            createSql.append("country_code varchar(23) default null,");
            createSql.append("user_name varchar(23) default null,");
            createSql.append("current_point int(11) default null,");
            createSql.append("total_point int(11) default null,");
            createSql.append("total_playtime int(11) default null,");
            createSql.append("user_flg01 int(4) default null,");
            createSql.append("user_flg02 int(4) default null,");
            createSql.append("user_flg03 int(4) default null");
            createSql.append(")");
            db.execSQL(createSql.toString());

            // create initial data
            ContentValues values = new ContentValues();
            // Seed values for the single user row; the device id and country code come from Util
            // at creation time.
            values.put("user_id","1");
            values.put("device_id",Util.getDeviceId());
            values.put("country_code", Util.getCountryCode());
            values.put("user_name","Player");
            values.put("current_point","0");
            values.put("total_point","0");
            values.put("total_playtime","0");
            values.put("user_flg01","0");
            values.put("user_flg02","0");
            values.put("user_flg03","0");
            db.insert("tbl_user", null, values);

            db.setTransactionSuccessful();
        }finally{
            db.endTransaction();
        }
    }

}
