/*
 * Serves two roles: it holds a name, number and call date, and, when built with a Context, it
 * writes, deletes and lists rows in the blacklist and white_list tables through a DatabaseHelper.
 * Only the Context constructor sets dbHelper and opens the database, so the database methods need
 * an object built that way. List reads walk the cursor backward and build Blacklist objects from
 * fixed column positions.
 */
package com.pojo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.teltavan.Blacklist;
import com.teltavan.DatabaseHelper;

import java.util.ArrayList;

public class ContactLog {

    public String name;
    public String number;
    public String callDate;


    public static final String EXTRA_PASS = "EXTRA_PASS";
    public static final String RECEIVE_BLOCK_LIST = "BLOCK_LIST";
    public static final String RECEIVE_WHITE_LIST = "WHITE_LIST";


    /**
     * Stays null until the Context constructor or open() runs, and every insert, delete and query
     * goes through it.
     */
    private SQLiteDatabase database;
    private DatabaseHelper dbHelper;

    public String getCallDate() {
        return callDate;
    }

    public void setCallDate(String callDate) {
        this.callDate = callDate;
    }

    public ContactLog() {

    }

    public ContactLog(String name, String number, String callDate) {
        this.name = name;
        this.number = number;
        this.callDate = callDate;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Opens the writable database right away, so the object can take inserts and queries as soon
     * as it is built.
     */
    public ContactLog(Context context) {
        dbHelper = new DatabaseHelper(context);
        open();
    }

    public void open() throws SQLException {
        database = dbHelper.getWritableDatabase();
    }

    /**
     * Fetches a readable handle, then open() replaces it with a writable one, so the field ends up
     * holding the writable database.
     */
    public void read() throws SQLException {
        database = dbHelper.getReadableDatabase();
        open();
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Inserts phone_number and title into blacklist and copies the new row id into the passed
     * object, which is then returned. SQLiteDatabase.insert returns -1 on failure, so the id
     * becomes -1 in that case.
     */
    public Blacklist createBlockList(Blacklist blackList) {
        ContentValues values = new ContentValues();
        values.put("phone_number", blackList.phoneNumber);
        values.put("title", blackList.title);

        long insertId = database.insert("blacklist", null, values);

        blackList.id = insertId;
        return blackList;

    }

    public Blacklist createWhiteList(Blacklist blackList) {
        ContentValues values = new ContentValues();
        values.put("phone_number", blackList.phoneNumber);
        values.put("title", blackList.title);

        long insertId = database.insert("white_list", null, values);
        blackList.id = insertId;
        return blackList;

    }

    /**
     * Removes every blacklist row whose phone_number equals the given number, so repeated entries
     * of one number all go, and the id is not used.
     */
    public void delete(Blacklist blacklist) {

        database.delete("blacklist", "phone_number = ?", new String[]{String.valueOf(blacklist.phoneNumber)});

    }

    public void deleteFromBlockList(Blacklist fav) {
        database.delete("blacklist", "phone_number = ?", new String[]{String.valueOf(fav.phoneNumber)});

    }

    public void deleteFromWhitelist(Blacklist whitelist) {
        database.delete("white_list", "phone_number = ?", new String[]{String.valueOf(whitelist.phoneNumber)});

    }


    /**
     * Starts at the last row and steps back until the cursor is before the first, so rows inserted
     * with ids 1, 2, 3 come back as 3, 2, 1. An empty table leaves the cursor before the first
     * row, which gives an empty list. Column 1 is read as the number and column 2 as the title,
     * which depends on the table's column order under select *.
     */
    public ArrayList<Blacklist> getAllBlacklist() {

        ArrayList<Blacklist> blacklistNumbers = new ArrayList<Blacklist>();
        Cursor cursor = database.rawQuery("select * from blacklist", null);
        cursor.moveToLast();

        while (cursor.isBeforeFirst() == false) {
            Blacklist number = new Blacklist();
            number.id = cursor.getLong(0);
            number.title = cursor.getString(2);
            number.phoneNumber = cursor.getString(1);
            blacklistNumbers.add(number);
            cursor.moveToPrevious();
        }

        cursor.close();
        return blacklistNumbers;
    }


    public ArrayList<Blacklist> getAllWhiteList() {

        ArrayList<Blacklist> blacklistNumbers = new ArrayList<Blacklist>();

        Cursor cursor = database.rawQuery("select * from white_list", null);

        cursor.moveToLast();

        while (cursor.isBeforeFirst() == false) {
            Blacklist number = new Blacklist();
            number.id = cursor.getLong(0);
            number.title = cursor.getString(2);
            number.phoneNumber = cursor.getString(1);
            blacklistNumbers.add(number);
            cursor.moveToPrevious();
        }

        cursor.close();
        return blacklistNumbers;
    }

}
