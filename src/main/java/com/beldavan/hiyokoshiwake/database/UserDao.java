/*
 * Maps tbl_user rows to User objects and back with static methods, each taking an open
 * SQLiteDatabase such as the one DatabaseAdapter holds. saveDto writes a User and reads it back.
 * getDto builds a User from the current cursor row by column position. The load and list methods
 * run a query and close their cursor before returning.
 */
package com.beldavan.hiyokoshiwake.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class UserDao {

	/**
	 * Inserts when rowid is null, otherwise updates the row with that _id, then returns the stored
	 * row read back; any exception is swallowed and yields null.
	 */
	public static User saveDto(SQLiteDatabase db, User dto) {
		User result = null;
		try{
			Long id;
			ContentValues val = new ContentValues();
            // Only non-null fields are written, so on update a null field leaves its column
            // unchanged rather than clearing it.
            if(dto.getUserId() != null){
                val.put(User.COLUMN_USER_ID, dto.getUserId());
            }
            if(dto.getDeviceId() != null){
                val.put(User.COLUMN_DEVICE_ID, dto.getDeviceId());
            }
            if(dto.getCountryCode() != null){
                val.put(User.COLUMN_COUNTRY_CODE, dto.getCountryCode());
            }
            if(dto.getUserName() != null){
                val.put(User.COLUMN_USER_NAME, dto.getUserName());
            }
            if(dto.getCurrentPoint() != null){
                val.put(User.COLUMN_CURRENT_POINT, dto.getCurrentPoint());
            }
            if(dto.getTotalPoint() != null){
                val.put(User.COLUMN_TORTAL_POINT, dto.getTotalPoint());
            }
            if(dto.getTotalPlaytime() != null){
                val.put(User.COLUMN_TORTAL_PLAYTIME, dto.getTotalPlaytime());
            }
            if(dto.getUserFlg01() != null){
                val.put(User.COLUMN_USER_FLG01, dto.getUserFlg01());
            }
            if(dto.getUserFlg02() != null){
                val.put(User.COLUMN_USER_FLG02, dto.getUserFlg02());
            }
            if(dto.getUserFlg03() != null){
                val.put(User.COLUMN_USER_FLG03, dto.getUserFlg03());
            }
           	id = dto.getRowid();
			if(id == null){
	            // insert returns -1 on failure; the reload then finds no row and the method
	            // returns null.
	            id = db.insert(User.TABLE_NAME, null, val);
			}
			else{
	            db.update(User.TABLE_NAME, val,
	                    User.COLUMN_ID+"=?", new String[]{String.valueOf(id)});
			}
			result = loadById(db, id);
		} catch (Exception e){
		
		}
		return result;

	}

    /**
     * Cursor → DTO生成
     * @param c
     * @return DTO
     */
    private static User getDto(Cursor c){
        // Reads by position in tbl_user's column order, so it fits only queries that return all
        // columns in that order, such as select *.
        User dto = new User();
        dto.setRowid(c.getLong(0));
        dto.setUserId(c.getString(1));
        dto.setDeviceId(c.getString(2));
        dto.setCountryCode(c.getString(3));
        dto.setUserName(c.getString(4));
        dto.setCurrentPoint(c.getInt(5));
        dto.setTotalPoint(c.getInt(6));
        dto.setTotalPlaytime(c.getInt(7));
        dto.setUserFlg01(c.getInt(8));
        dto.setUserFlg02(c.getInt(9));
        dto.setUserFlg03(c.getInt(10));
        return dto;
    }

	public static int delete(SQLiteDatabase db, User dto) {
		// Stays -1 when the delete throws; otherwise it holds the number of rows removed, 0 when
		// no row has that _id.
		int rowNum = -1;
		try{
			rowNum = db.delete(User.TABLE_NAME, User.COLUMN_ID+"=?",new String[] {String.valueOf(dto.getRowid())});
		} catch (Exception e){
		
		}
		return rowNum;
	}

	public static User loadById(SQLiteDatabase db, Long id) {
        User dto = null;
        Cursor c = null;
        try{
            c = db.query(User.TABLE_NAME, null,
	                    User.COLUMN_ID+"=?", new String[]{String.valueOf(id)},
	                    null, null, null);
	        if(c.moveToFirst()){
	        	dto = getDto(c);
        }
	        
	    } finally{
	        if(c != null){c.close();}
	    }
		return dto;
	}
	
	public static User loadByQuery(SQLiteDatabase db, String sql) {
        User dto = null;
        Cursor c = null;
        try{
            c = db.rawQuery(sql, null);
            // Only the first row is used even when the query matches several; no rows leaves dto
            // null.
            if(c.moveToFirst()){
            	dto = getDto(c);
            }
        } finally{
            if(c != null){c.close();}
        }
		return dto;
	}
    
    public static List<User> getList(SQLiteDatabase db, String sql){
        List<User> list = new ArrayList<User>();
        Cursor c = null;
        try{
            c = db.rawQuery(sql, null);
            // An empty result skips the walk and returns the empty list created above.
            if(c.moveToFirst()){
                list = getList(c);
            }
        } finally {
            if(c != null){c.close();}
        }
        return list;
    }
    
    private static List<User> getList(Cursor c){
        List<User> list = new ArrayList<User>();
        // Walks from the cursor's current row, which the caller has moved to the first, until past
        // the last row.
        while(c.isAfterLast() == false){
            list.add(getDto(c));
            c.moveToNext();
        }
        return list;
    }

}
