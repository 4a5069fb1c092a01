/*
 * Keeps saved login records, a username and a password, in the SQLite table userlogin through
 * UserLoginDbHelper. One instance per process is shared through getInstance. Each method opens the
 * database, runs one statement, closes the cursor and then the database. Rows are read back in
 * reverse order of the cursor, so the last row inserted comes first. The stored password is placed
 * in RequestParams.userToken.
 */
package com.quavelor.mddwwj.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quavelor.mddwwj.domain.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 记录登录用户信息
 */

public class UserLoginDao {
    private UserLoginDbHelper dbHelper = null;
    /**
     * The first getInstance call's context builds the helper; contexts passed later are ignored.
     */
    private static UserLoginDao instance = null;

    private UserLoginDao(Context context) {
        dbHelper = new UserLoginDbHelper(context, "userlogin.db", null, 1);
    }

    public static UserLoginDao getInstance(Context context) {
        if (instance == null) {
            instance = new UserLoginDao(context);
        }
        return instance;
    }

    /**
     * Returns null only when the database is not open; otherwise returns a list, possibly empty,
     * newest row first.
     */
    public List loadAll() {
        List list = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from userlogin", null);
            list = new ArrayList<RequestParams>();
            try {
                // Starts at the last row and then walks back with moveToPrevious, so rows A, B, C
                // come out as C, B, A. On an empty table both moves fail and the list stays empty.
                if (cursor.moveToLast()) {
                    RequestParams login = new RequestParams();
                    String username = cursor.getString(cursor.getColumnIndex("username"));
                    String password = cursor.getString(cursor.getColumnIndex("password"));
                    login.userId = username;
                    login.userToken = password;
                    list.add(login);
                }
            } catch (Exception e) {

            }
            while (cursor.moveToPrevious()) {
                RequestParams login = new RequestParams();
                String username = cursor.getString(cursor.getColumnIndex("username"));
                String password = cursor.getString(cursor.getColumnIndex("password"));
                login.userId = username;
                login.userToken = password;
                list.add(login);
            }
            cursor.close();
        }
        db.close();

        return list;
    }

    public void insert(String name, String psw) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Values are bound as parameters. Nothing prevents a second row for the same username;
            // hasUser can be checked first.
            db.execSQL("insert into userlogin(username,password) values(?,?)", new Object[]{name, psw});
        }
        db.close();
    }

    public boolean hasUser(String name) {
        boolean hava = false;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {

            Cursor cursor = db.rawQuery("select * from userlogin where username=?"
                    , new String[]{name});
            // True as soon as one row matches; a duplicate name gives the same answer.
            if (cursor.moveToNext()) {
                hava = true;
            }
            cursor.close();
        }
        db.close();
        return hava;
    }

    public RequestParams loadLast() {
        // Never null: on an empty table the fields stay unset on this new object.
        RequestParams login = new RequestParams();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            Cursor cursor = db.rawQuery("select * from  userlogin", null);
            if (cursor.moveToLast()) {
                String username = cursor.getString(cursor.getColumnIndex("username"));
                String password = cursor.getString(cursor.getColumnIndex("password"));
                login.userId = username;
                login.userToken = password;
            }
            cursor.close();
        }
        db.close();
        return login;
    }

    public void deleteUser(String name) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Removes every row with that username, duplicates included.
            db.execSQL("delete from userlogin where username=?", new String[]{name});
        }
        db.close();
    }
}
