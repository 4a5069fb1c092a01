/*
 * Creates and opens the userlogin table used by UserLoginDao.
 */
package com.quavelor.mddwwj.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class UserLoginDbHelper extends SQLiteOpenHelper {

    public UserLoginDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,
                             int version){
        // The factory argument is ignored; passing null makes SQLite use its default cursors.
        super(context,name,null,version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists userlogin(_id integer primary key autoincrement,username String,password String)");
    }

    /**
     * Does nothing, so raising the version leaves the existing table and rows as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
