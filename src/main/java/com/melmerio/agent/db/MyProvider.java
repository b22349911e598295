package com.melmerio.agent.db;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

public class MyProvider extends ContentProvider {


    public static final String AUTOHORITY = "com.example.tssh.myprivadecontent";
    private Context mContext;
    DBOpenHelper mDbHelper = null;
    SQLiteDatabase db = null;
    public static final int User_Code = 1;
    public static final int Job_Code = 2;
    //Android SDK中提供的用于匹配URI的工具类
    private static final UriMatcher mMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {//静态代码块初始化操作把想要匹配的各种URI添加到UriMatcher中
        //这里添加了2个URI：user表和job
        mMatcher.addURI(AUTOHORITY, DBOpenHelper.USER_TABLE_NAME, User_Code);
        mMatcher.addURI(AUTOHORITY, "job", Job_Code);
    }


    /**
     * 初始化ContentProvider操作时会调用如果要自定义ContentProvider的话就重写该方法
     *
     * @return 只有ContentProvider初始化成功后才会执行 返回true 否则返回false
     */
    @Override
    public boolean onCreate() {
        //在这里描述初始化操作
        mContext = getContext();
        mDbHelper = new DBOpenHelper(getContext());
        // Opens or creates project.db here, on the main thread during provider startup.
        db = mDbHelper.getWritableDatabase();

        // Every provider start empties user and reseeds one row (_id 1, name "Android"), so rows
        // inserted earlier don't survive a process restart.
        db.execSQL("delete from user");
        db.execSQL("insert into user values(1,'Android');");

        return true;
    }

    /**
     * 获取ContentProvider中数据的类型
     *
     * @return 如果ContentProvier中存储的时一组数据，那么返回内容类型的MIME类型(MIME是指Mult ipurpose Internet Mail Extensions 多用途互联网邮件扩展) 第一部分：vnd
     * 第二部分；要么是android.cursor.item,要么是android.curosr.dir
     * 第三部分：由开发者自己指定
     * 第四部分：由开发者自己指定
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }


    /**
     * 插入数据
     *
     * @param uri    描述了要为哪张表插入数据
     * @param values 要插入的数据
     * @return 传入的uri
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String tableName = getTableName(uri);
        // The row id from db.insert is only checked for failure. The caller gets back the uri it
        // passed, not one that points at the new row.
        long rowId = db.insert(tableName, null, values);
        if (rowId == -1) {
            return null;
        }
        mContext.getContentResolver().notifyChange(uri, null);//通知观察者数据已变化
        return uri;
    }


    /**
     * h获取数据
     *
     * @param uri           描述了要获取的数据
     * @param projection    要返回的列
     * @param selection     用于添加在WHERE字句后面 比方说这里的选择子句是id=1 就传入"id=1"
     * @param selectionArgs 用于替换为selection中的?占位符
     * @param sortOrder     排序操作
     * @return Cursor
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String tableName = getTableName(uri);
        // The cursor is returned open, and the caller must close it.
        Cursor cursor = db.query(tableName, projection, selection, selectionArgs, null, null, sortOrder, null);
        return cursor;
    }

    private String getTableName(Uri uri) {
        String tableName = null;
        // Only User_Code resolves to a table. Job_Code and unmatched URIs give null.
        int code = mMatcher.match(uri);
        switch (code) {
            case User_Code:
                tableName = DBOpenHelper.USER_TABLE_NAME;
                break;
            default:
                break;
        }
        return tableName;
    }


    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }


}
