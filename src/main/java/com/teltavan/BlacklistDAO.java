/*
 * Stores and reads phone numbers in three SQLite tables (block list, white list and blocked-call
 * history), using a Blacklist object as the row holder for all of them. The constructor opens a
 * writable database through DatabaseHelper at once, so inserts, deletes and queries can use the
 * shared database field without a separate open() call. Inserts copy phone number, title and, for
 * history, date into ContentValues and write the new row id back into the object passed in. Each
 * getAll method walks its cursor from the last row to the first, so it returns rows in the reverse
 * of the order the query yields them.
 */
package com.teltavan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

public class BlacklistDAO {
    // Database fields
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;

   public BlacklistDAO(Context context) {
        dbHelper = new DatabaseHelper(context);
        open();
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    public void read() throws SQLException {
        database = dbHelper.getReadableDatabase();
        open();
    }

    public void close() {
        // Closes the helper's database while the database field still refers to it, so open() must
        // run again before any further insert, delete or query on this DAO.
        dbHelper.close();
    }

    public Blacklist createBlockList(Blacklist blackList) {
        // map contact to column values
        ContentValues values = new ContentValues();
        values.put("phone_number", blackList.phoneNumber);
        values.put("title", blackList.title);

        // insert row
        long id = database.insert(DatabaseHelper.TABLE_BLACKLIST, null, values);
        // SQLiteDatabase.insert returns -1 when the row cannot be written, for example when a null
        // title meets the not null column, and that -1 is then stored as the object's id.
        blackList.id = id;
        return blackList;
    }

    public Blacklist createWhiteList(Blacklist blackList) {
        // map contact to column values
        ContentValues values = new ContentValues();
        values.put("phone_number", blackList.phoneNumber);
        values.put("title", blackList.title);

        // insert row
        long id = database.insert(DatabaseHelper.TABLE_WHITE_LIST, null, values);
        blackList.id = id;
        return blackList;
    }

    public Blacklist createBlockLogHistory(Blacklist blackList) {
        // map contact to column values
        ContentValues values = new ContentValues();
        values.put("phone_number", blackList.phoneNumber);
        values.put("title", blackList.title);
        // Only the history table has a date column, which is why this insert is the only one that
        // sets it.
        values.put("date", blackList.dateTime);

        // insert row
        long id = database.insert(DatabaseHelper.TABLE_BLOCK_CALL_HISTORY, null, values);
        blackList.id = id;
        return blackList;
    }




    public void delete(Blacklist blackList) {
        String number = blackList.phoneNumber;
        // Removes every row with this exact phone number, so duplicate entries for one number all
        // go at once; the number is bound as a selection argument rather than written into the SQL
        // text.
        database.delete(DatabaseHelper.TABLE_BLACKLIST, "phone_number = ?",
                new String[]{String.valueOf(number)});
    }
    /**
     * Performs the same deletion as delete(): rows of the blacklist table matching the phone
     * number.
     */
    public void deleteFromBlockList(Blacklist blacklist) {
        String number=blacklist.phoneNumber;
        database.delete(DatabaseHelper.TABLE_BLACKLIST, "phone_number = ?",
                new String[]{String.valueOf(number)});
    }

    public void deleteFromWhitelist(Blacklist blacklist) {
        String number=blacklist.phoneNumber;
        database.delete(DatabaseHelper.TABLE_WHITE_LIST, "phone_number = ?",
                new String[]{String.valueOf(number)});
    }

    public void deleteFromBlockLogHistory(Blacklist blacklist) {
        // History rows are removed by id rather than by number, so only this one log entry goes
        // and other logged calls from the same number stay.
        long id=blacklist.id;
        database.delete(DatabaseHelper.TABLE_BLOCK_CALL_HISTORY,"id"
                + " = '" + id+"'", null);
    }

    public ArrayList<Blacklist> getAllBlacklist() {
        ArrayList<Blacklist> blacklistNumbers = new ArrayList<Blacklist>();

        String selectQuery = "select * from " + DatabaseHelper.TABLE_BLACKLIST;

        Cursor cursor = database.rawQuery(selectQuery, null);

        // On an empty cursor moveToLast leaves the position before the first row, so isBeforeFirst
        // is true at once, the loop body is skipped and an empty list is returned.
        cursor.moveToLast();
        while (!cursor.isBeforeFirst()) {
            Blacklist number = new Blacklist();
            // Indexes follow the column order of the create statement in DatabaseHelper: 0 id, 1
            // phone_number, 2 title.
            number.id=cursor.getLong(0);
            number.title=cursor.getString(2);
            number.phoneNumber=cursor.getString(1);
            blacklistNumbers.add(number);
            cursor.moveToPrevious();
        }

        // Closing here releases the query's resources; the built list stays valid because it holds
        // copied values, not the cursor.
        cursor.close();
        return blacklistNumbers;
    }

    public ArrayList<Blacklist> getAllWhiteList() {
        ArrayList<Blacklist> blacklistNumbers = new ArrayList<Blacklist>();

        String selectQuery = "select * from " + DatabaseHelper.TABLE_WHITE_LIST;

        Cursor cursor = database.rawQuery(selectQuery, null);
        cursor.moveToLast();

        while (!cursor.isBeforeFirst()) {
            Blacklist number = new Blacklist();
            number.id=cursor.getLong(0);
            number.title=cursor.getString(2);
            number.phoneNumber=cursor.getString(1);
            blacklistNumbers.add(number);
            cursor.moveToPrevious();

        }

        cursor.close();
        return blacklistNumbers;
    }

    public ArrayList<Blacklist> getAllBlockListLog() {
        ArrayList<Blacklist> blacklistNumbers = new ArrayList<Blacklist>();

        String selectQuery = "select * from " + DatabaseHelper.TABLE_BLOCK_CALL_HISTORY;

        Cursor cursor = database.rawQuery(selectQuery, null);
        cursor.moveToLast();
        while (!cursor.isBeforeFirst()) {
            Blacklist number = new Blacklist();
            number.id=cursor.getLong(0);
            number.title=cursor.getString(2);
            number.phoneNumber=cursor.getString(1);
            // Index 3 is the date column, which exists only in the history table.
            number.dateTime=cursor.getString(3);
            blacklistNumbers.add(number);
            cursor.moveToPrevious();
        }

        cursor.close();
        return blacklistNumbers;
    }

}
