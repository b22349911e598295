/*
 * Opens the local SQLite database "project.db" and creates its one table, user, with an
 * autoincrementing _id and a name column. getInstance hands out one shared helper, but the public
 * constructor also lets callers such as MyProvider build their own.
 */
package com.melmerio.agent.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpenHelper extends SQLiteOpenHelper {

    private static DBOpenHelper mInstance;
    private static final int VERSION = 1;//版本号，设定后不能变化
    private static final String DB_NAME = "project.db";//数据库名字，设定后不能变化

    public static final String USER_TABLE_NAME = "user";//某个表名，设定后不能变化

    public DBOpenHelper(Context context) {
        super(context, DB_NAME, null, VERSION);
    }

    /**
     * Creates the shared helper on the first call only; synchronized so two first calls cannot
     * both construct it, and any context passed later is ignored.
     */
    public static synchronized DBOpenHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DBOpenHelper(context);
        }
        return mInstance;
    }

    /**
     * 本方法只会在创建数据库时调用一次
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String mUserTab = "CREATE TABLE IF NOT EXISTS " + USER_TABLE_NAME + "(_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)";
        db.execSQL(mUserTab);
    }

    /**
     * 需要修改数据库版本的时候调用
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

}
