/*
 * Creates the SQLite database file for the block list, white list and blocked-call history. Each
 * table has an autoincrement id, a phone number and a title, and the history table adds a date
 * column; all text columns are not null. SQLiteOpenHelper runs onCreate once, when the file does
 * not yet exist, and that creates all three tables.
 */
package com.teltavan;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    // Database table
    public static final String TABLE_BLACKLIST = "blacklist";
    public static final String TABLE_WHITE_LIST = "white_list";
    public static final String TABLE_BLOCK_CALL_HISTORY = "block_history";

    private static final String DATABASE_NAME = "call_blocker.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases instead of
     * onCreate, so any schema change must be applied there.
     */
    private static final int DATABASE_VERSION = 1;

    // Database creation SQL statement
    private static final String TABLE_CREATE_BLOCK_LIST = "create table "
            + TABLE_BLACKLIST + "( id  integer primary key autoincrement"
            + ", phone_number  text not null, title  text not null);";

    private static final String TABLE_CREATE_WHITE_LIST = "create table "
            + TABLE_WHITE_LIST + "( id  integer primary key autoincrement"
            + ", phone_number  text not null, title  text not null);";

    /**
     * Column order here fixes the cursor indexes that BlacklistDAO reads: 0 id, 1 phone_number, 2
     * title, 3 date.
     */
    private static final String TABLE_CREATE_BLOCK_LOG_HISTORY = "create table "
            + TABLE_BLOCK_CALL_HISTORY + "( id  integer primary key autoincrement"
            + ", phone_number  text not null, title  text not null " +
            ", date  text not null" +");";


    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(TABLE_CREATE_BLOCK_LIST);
        database.execSQL(TABLE_CREATE_WHITE_LIST);
        database.execSQL(TABLE_CREATE_BLOCK_LOG_HISTORY);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
