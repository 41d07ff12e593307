/*
 * Robolectric tests of the call-blocking path. Each test stores a mode in the "myPrefarance"
 * preferences and sends the PHONE_STATE broadcast a ringing phone would send. It then checks
 * whether a NumberReceiveService start was requested, which is how a blocked call shows up here.
 * The modes covered are "all", "list" (block-list numbers), "cancel" (all but white-list numbers),
 * "unsaved" (numbers with no contact) and "CANCEL_ALL" (nothing). Lists are filled through the
 * real BlacklistDAO. The Contacts provider answers the contact lookup.
 */
package com.teltavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import com.services.call.NumberReceiveService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallBarringTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final BlacklistDAO dao = new BlacklistDAO(app);

    /** The device's contacts, answering the phone lookup for one saved number. */
    public static class Contacts extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The row holds two values, so the caller's projection must name exactly two columns,
            // or MatrixCursor.addRow throws.
            MatrixCursor cursor = new MatrixCursor(projection);
            // A phone lookup URI ends with the number, so only +15550100 finds a contact. Any
            // other number gets an empty cursor.
            if ("+15550100".equals(uri.getLastPathSegment())) {
                cursor.addRow(new Object[]{1, "Saved Friend"});
            }
            return cursor;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private void setMode(String mode) {
        // commit() writes at once, so the mode is in place before the broadcast is sent.
        app.getSharedPreferences("myPrefarance", Context.MODE_PRIVATE).edit().putString("mode", mode).commit();
    }

    /** Sends the broadcast as the device does and returns the service started for a blocked call. */
    private Intent ring(String state, String number) {
        app.sendBroadcast(new Intent("android.intent.action.PHONE_STATE")
                .putExtra(TelephonyManager.EXTRA_STATE, state)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
        // Draining the main looper runs the receiver before the started service is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Null when nothing was started. Each call takes the intent off the queue, so a later ring
        // sees only its own service.
        return shadowOf(app).getNextStartedService();
    }

    private Intent ring(String number) {
        return ring(TelephonyManager.EXTRA_STATE_RINGING, number);
    }

    private static Blacklist entry(String number) {
        Blacklist entry = new Blacklist(number);
        entry.title = "Someone";
        return entry;
    }

    @Test
    public void allModeBlocksNotifiesAndLogsTheCall() throws Exception {
        setMode("all");
        Intent service = ring("+15550199");

        assertEquals(NumberReceiveService.class.getName(), service.getComponent().getClassName());
        // A number with no contact is reported under the name "Unknown".
        assertEquals("Unknown", service.getStringExtra("name"));
        assertEquals("+15550199", service.getStringExtra("number"));
        assertNotNull(service.getStringExtra("date_time"));
        List<Notification> notifications =
                shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("+15550199", shadowOf(notifications.get(0)).getContentText());

        Robolectric.buildService(NumberReceiveService.class, service).create().startCommand(0, 1);
        // Waits up to 100 times 50 ms, five seconds, for the history row, because the write has
        // not finished when startCommand returns.
        for (int i = 0; i < 100 && dao.getAllBlockListLog().isEmpty(); i++) {
            Thread.sleep(50);
        }
        List<Blacklist> history = dao.getAllBlockListLog();
        assertEquals(1, history.size());
        assertEquals("Unknown", history.get(0).title);
        assertEquals("+15550199", history.get(0).phoneNumber);
        // The log keeps the exact date_time string that was sent to the service.
        assertEquals(service.getStringExtra("date_time"), history.get(0).dateTime);
    }

    @Test
    public void listModeBlocksOnlyBlockListedNumbers() {
        setMode("list");
        dao.createBlockList(entry("+15550111"));
        assertNotNull(ring("+15550111"));
        // The number differs from the listed one only in its last digit. No match means no block.
        assertNull(ring("+15550112"));
    }

    @Test
    public void cancelModeLetsOnlyWhiteListedNumbersRing() {
        setMode("cancel");
        dao.createWhiteList(entry("+15550121"));
        assertNull(ring("+15550121"));
        assertNotNull(ring("+15550122"));
    }

    @Test
    public void unsavedModeBlocksOnlyNumbersWithoutAContact() {
        setMode("unsaved");
        // The provider is registered in this test only, so in the other tests the contact lookup
        // has no provider to answer it.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        assertNotNull(ring("+15550199"));
        assertNull(ring("+15550100"));
    }

    @Test
    public void receiveAllModeAndOtherStatesBlockNothing() {
        setMode("CANCEL_ALL");
        assertNull(ring("+15550131"));
        setMode("all");
        // Only the ringing state leads to a block. IDLE passes even in "all" mode.
        assertNull(ring(TelephonyManager.EXTRA_STATE_IDLE, "+15550131"));
    }
}
