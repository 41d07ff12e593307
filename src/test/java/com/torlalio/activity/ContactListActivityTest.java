/*
 * Robolectric tests of ContactListActivity, opened the way a user reaches it: through
 * MainActivity's menu, whose started intent carries the list choice. Before each test, three
 * block-list entries and one white-list entry are stored. The tests check that each screen shows
 * only its own list, newest first. They also check that the search narrows it whatever the letter
 * case, and that confirming a removal deletes just that entry.
 */
package com.torlalio.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.melralio.callblocker.MainActivity;
import com.melralio.callblocker.R;
import com.teltavan.Blacklist;
import com.teltavan.BlacklistDAO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ContactListActivityTest {

    private final BlacklistDAO dao = new BlacklistDAO(RuntimeEnvironment.getApplication());

    private static Blacklist entry(String name, String number) {
        Blacklist entry = new Blacklist(number);
        entry.title = name;
        return entry;
    }

    @Before
    public void lists() {
        dao.createBlockList(entry("Anna", "+15550001"));
        dao.createBlockList(entry("Bob", "+15550002"));
        dao.createBlockList(entry("Dan", "+15550003"));
        dao.createWhiteList(entry("Mum", "+15550009"));
    }

    private RecyclerView open(int menuItem) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(menuItem);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The intent from the menu carries EXTRA_PASS, so the screen shows the list that the menu
        // item chose.
        ContactListActivity screen = Robolectric.buildActivity(ContactListActivity.class, intent).setup().get();
        return (RecyclerView) screen.findViewById(R.id.list);
    }

    private static String row(RecyclerView list, int position) {
        // Rows exist only after layout, so this measuring and laying out must come before
        // getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Name and number joined by one space, for example "Dan +15550003".
        return ((TextView) list.getChildAt(position).findViewById(R.id.contact_name)).getText() + " "
                + ((TextView) list.getChildAt(position).findViewById(R.id.contact_number_item)).getText();
    }

    @Test
    public void eachScreenListsItsOwnEntriesNewestFirstAndSearchNarrowsThem() {
        RecyclerView white = open(R.id.white_list);
        assertEquals(1, white.getAdapter().getItemCount());
        assertEquals("Mum +15550009", row(white, 0));

        RecyclerView blocked = open(R.id.block_list);
        assertEquals(3, blocked.getAdapter().getItemCount());
        // Dan was stored last, so it leads the list.
        assertEquals("Dan +15550003", row(blocked, 0));
        ((EditText) blocked.getRootView().findViewById(R.id.search)).setText("AN");
        assertEquals(2, blocked.getAdapter().getItemCount());
        assertEquals("Anna +15550001", row(blocked, 1));
    }

    @Test
    public void tappingAnEntryAndConfirmingRemovesIt() {
        RecyclerView blocked = open(R.id.block_list);
        // Laid out only so that child 1 exists to be clicked.
        row(blocked, 0);
        // In the order Dan, Bob, Anna, child 1 is Bob.
        blocked.getChildAt(1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Bob is gone from the screen and from storage. Dan and Anna remain, and the white list is
        // untouched.
        assertEquals(2, blocked.getAdapter().getItemCount());
        assertEquals("Dan +15550003", row(blocked, 0));
        assertEquals("Anna +15550001", row(blocked, 1));
        assertEquals(2, dao.getAllBlacklist().size());
        assertEquals(1, dao.getAllWhiteList().size());
    }
}
