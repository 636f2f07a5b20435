/*
 * Hands out one process-wide greenDAO DevOpenHelper for the database file "yizhou_db". The cache
 * classes in this package call readDatabase or writeDatabase on it to build their DaoMaster
 * sessions.
 */
package com.company.lepayTeacher.model.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.company.lepayTeacher.model.greendao.db.DaoMaster;

public class DatabaseManager {

    private Context context;
    private DaoMaster.DevOpenHelper helper;
    private static DatabaseManager instance;

    private DatabaseManager(Context context) {
        this.context = context;
        helper = new DaoMaster.DevOpenHelper(context, "yizhou_db", null);
    }

    /**
     * Double-checked lazy singleton. Only the first caller's context is stored; contexts passed
     * later are ignored.
     */
    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * Rebuilds the helper if the field is null, then lets SQLiteOpenHelper open the connection or
     * reuse an open one.
     */
    protected SQLiteDatabase readDatabase() {
        if (helper == null) {
            helper = new DaoMaster.DevOpenHelper(context, "yizhou_db", null);
        }
        return helper.getReadableDatabase();
    }

    protected SQLiteDatabase writeDatabase() {
        if (helper == null) {
            helper = new DaoMaster.DevOpenHelper(context, "yizhou_db", null);
        }
        return helper.getWritableDatabase();
    }
}
