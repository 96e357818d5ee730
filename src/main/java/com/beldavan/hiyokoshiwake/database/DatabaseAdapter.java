/*
 * Wraps the app's SQLite database: open gets a writable handle through DatabaseOpenHelper, and the
 * user methods pass that handle to UserDao.
 */
package com.beldavan.hiyokoshiwake.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseAdapter {

    private Context context = null;
    private SQLiteDatabase db = null;
    private DatabaseOpenHelper helper = null;

    public DatabaseAdapter(Context context){
        this.context = context;
        this.helper = new DatabaseOpenHelper(this.context);
    }

    /**
     * Closes the handle from any earlier open first, so repeated calls keep one connection.
     */
    public DatabaseAdapter open() throws SQLException{
        if(db != null){
            db.close();
        }
        db = helper.getWritableDatabase();
        return this;
    }
    
    /**
     * Call open first; this also nulls the helper, so the adapter cannot be opened again.
     */
    public void close(){
        db.close();
        db = null;
        helper.close();
        helper = null;
    }

	public User loadUser() {
	    String sql = "select * from tbl_user"
	        + " where user_id = '1' ;";
	    return UserDao.loadByQuery(db, sql);
	}

	public User saveUser(User dto) {
		return UserDao.saveDto(db, dto);
	}
    
}
