/*
 * Guards adding numbers to the block and white lists. Each save checks the target list for a
 * duplicate and the other list for the number, then writes through BlacklistDAO and shows a Toasty
 * message. Lookups run against lists cached in the constructor, so rows added elsewhere after
 * construction are not seen. One shared Blacklist object is filled and handed to the DAO on every
 * write.
 */
package com.zenvevan;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.teltavan.Blacklist;
import com.teltavan.BlacklistDAO;
import com.teltavan.DatabaseHelper;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class CheckEverything {

    private SQLiteDatabase database;
    public Context context;
    private DatabaseHelper dbHelper;
    /**
     * Both lists are read once in the constructor; the white and block list create methods add
     * their number, so later checks on this object see those saves too.
     */
    public ArrayList<Blacklist> getAllWhiteList, getAllBlockList;
    /**
     * Is reused for every write instead of a fresh object per call, so any field a call does not
     * set, such as dateTime or id, keeps the value from the last call.
     */
    public Blacklist blacklist = new Blacklist();
    public BlacklistDAO blacklistDAO;

    public CheckEverything(Context context) {
        blacklistDAO = new BlacklistDAO(context);
        this.context = context;
        dbHelper = new DatabaseHelper(context);
        // This handle is used only by createBlackList, while the other writes go through
        // blacklistDAO.
        database = dbHelper.getWritableDatabase();
        getAllBlockList = new ArrayList<>();
        getAllWhiteList = new ArrayList<>();
        getAllWhiteList = blacklistDAO.getAllWhiteList();
        getAllBlockList = blacklistDAO.getAllBlacklist();
    }

    public boolean checkBlockListDuplicate(String number) {
        // Matching relies on Blacklist.equals, since contains compares against a new Blacklist
        // built from just the number.
        if (getAllBlockList.contains(new Blacklist(number)))
            return true;
        return false;
    }

    public boolean checkWhiteListDuplicate(String number) {
        if (getAllWhiteList.contains(new Blacklist(number)))
            return true;
        return false;
    }

    public boolean isFoundInBlockList(String number) {
        if (getAllBlockList.contains(new Blacklist(number)))
            return true;
        return false;
    }

    public boolean isFoundInWhiteList(String number) {
        if (getAllWhiteList.contains(new Blacklist(number)))
            return true;
        return false;
    }

    public void createWhiteListFinal(String name, String number) {
        blacklist.phoneNumber = number;
        blacklist.title = name;
        blacklistDAO.createWhiteList(blacklist);
        // Adding to the cache keeps later duplicate checks on this object accurate without
        // reloading from the database.
        getAllWhiteList.add(new Blacklist(number));
        Toasty.success(context.getApplicationContext(), "Added Into White List!!", Toast.LENGTH_SHORT, true).show();

    }

    /**
     * Inserts straight into blacklist and sets the shared object's id, but leaves its number and
     * title as the last write left them. The cache is not updated, and the context argument is not
     * read.
     */
    public Blacklist createBlackList(Context context, String name, String number) {
        ContentValues values = new ContentValues();
        values.put("phone_number", number);
        values.put("title", name);

        long insertId = database.insert("blacklist", null, values);

        blacklist.id = insertId;
        return blacklist;

    }

    public void createBlockListLogFinal(String name, String number, String dateTime) {
        blacklist.phoneNumber = number;
        blacklist.title = name;
        blacklist.dateTime = dateTime;
        // Only logs to the block history: neither cached list changes and no toast is shown.
        blacklistDAO.createBlockLogHistory(blacklist);

    }

    public void createBlockListFinal(String name, String number) {
        blacklist.phoneNumber = number;
        blacklist.title = name;
        blacklistDAO.createBlockList(blacklist);
        getAllBlockList.add(new Blacklist(number));
        Toasty.success(context.getApplicationContext(), "Added Into Block List!!", Toast.LENGTH_SHORT, true).show();

    }


    /**
     * The checks run in order, so a number already in the white list reports Already added even if
     * it is also in the block list, and only a number absent from both lists is saved.
     */
    public void saveIntoWhiteList(String name, String number) {

        if (checkWhiteListDuplicate(number)) {
            Toasty.error(context.getApplicationContext(), "Already added", Toast.LENGTH_SHORT, true).show();
        } else {
            if (isFoundInBlockList(number)) {
                Toasty.error(context.getApplicationContext(), "Already Added into Block List!!", Toast.LENGTH_SHORT, true).show();
            } else {
                createWhiteListFinal(name, number);
            }
        }
    }

    public void saveIntoBlackList(String name, String number) {

        if (checkBlockListDuplicate(number)) {
            Toasty.error(context.getApplicationContext(), "Already added", Toast.LENGTH_SHORT, true).show();
        } else {
            if (isFoundInWhiteList(number)) {
                Toasty.error(context.getApplicationContext(), "Already Added into White List!!", Toast.LENGTH_SHORT, true).show();
            } else {
                createBlockListFinal(name, number);
            }
        }
    }
}
