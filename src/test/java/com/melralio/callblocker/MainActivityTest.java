/*
 * Robolectric tests that drive MainActivity end to end. They cover the history list and its
 * search, the mode radio buttons of the settings fragment, the switch screen reached from the
 * menu, and the four store links. Tests write through the real BlacklistDAO and read the "mode"
 * value in the "myPrefarance" shared preferences. That way they check both what is shown and what
 * is kept. start() gives a fully set-up activity whose pending main-looper work has already run.
 */
package com.melralio.callblocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.teltavan.Blacklist;
import com.teltavan.BlacklistDAO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fragment commits are posted, not run at once, so the settings fragment's views exist
        // only after the main looper is drained.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String mode() {
        // Null while no mode has been stored.
        return app.getSharedPreferences("myPrefarance", Context.MODE_PRIVATE).getString("mode", null);
    }

    private static String nameAt(RecyclerView list, int row) {
        // A RecyclerView creates row views only during layout. Measuring and laying it out at 480
        // by 800 makes getChildAt(row) return the row-th visible row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return ((TextView) list.getChildAt(row).findViewById(R.id.contact_name)).getText().toString();
    }

    @Test
    public void startShowsBlockHistoryNewestFirstAndSearchNarrowsIt() {
        BlacklistDAO dao = new BlacklistDAO(app);
        for (String name : new String[]{"Anna", "Bob", "Dan"}) {
            // The number comes from the name's length. Anna gives +15554, while Bob and Dan both
            // give +15553, so two history rows share one number and all three are still expected.
            Blacklist call = new Blacklist("+1555" + name.length());
            call.title = name;
            call.dateTime = "01:Jan 10:00: AM";
            dao.createBlockLogHistory(call);
        }
        MainActivity activity = start();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getItemCount());
        // All three rows share one dateTime, so Dan, written last, coming first shows the order
        // follows insertion.
        assertEquals("Dan", nameAt(list, 0));

        ((EditText) activity.findViewById(R.id.search)).setText("an");
        // "an" occurs in Anna and Dan but not Bob. The two left keep the newest-first order.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Dan", nameAt(list, 0));
        assertEquals("Anna", nameAt(list, 1));
    }

    @Test
    public void radioButtonStoresModeAndIsCheckedAgainOnReopening() {
        MainActivity activity = start();
        ((CompoundButton) activity.findViewById(R.id.blockUnsaved)).setChecked(true);
        assertEquals("unsaved", mode());
        ((CompoundButton) activity.findViewById(R.id.receive_all_calls)).setChecked(true);
        assertEquals("CANCEL_ALL", mode());

        // A second activity, built from scratch, must read the stored mode back to check the right
        // button.
        MainActivity reopened = start();
        assertTrue(((CompoundButton) reopened.findViewById(R.id.receive_all_calls)).isChecked());
        assertFalse(((CompoundButton) reopened.findViewById(R.id.blockUnsaved)).isChecked());
    }

    @Test
    public void switchScreenKeepsOneSwitchOnAndReopensWithTheStoredOne() {
        MainActivity activity = start();
        // clickMenuItem goes through onOptionsItemSelected, which commits the switch fragment. The
        // looper is idled so its views exist.
        shadowOf(activity).clickMenuItem(R.id.switch_settings);
        shadowOf(Looper.getMainLooper()).idle();
        CompoundButton blockAll = (CompoundButton) activity.findViewById(R.id.blockAll_call);
        CompoundButton blockFromList = (CompoundButton) activity.findViewById(R.id.blockFromList);
        blockAll.setChecked(true);
        assertEquals("all", mode());
        blockFromList.setChecked(true);
        // The two switches act as one group: turning on one turns off the other.
        assertFalse(blockAll.isChecked());
        assertEquals("list", mode());
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(R.id.radGroup1));

        MainActivity reopened = start();
        shadowOf(reopened).clickMenuItem(R.id.switch_settings);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CompoundButton) reopened.findViewById(R.id.blockFromList)).isChecked());
        assertFalse(((CompoundButton) reopened.findViewById(R.id.blockAll_call)).isChecked());
    }

    @Test
    public void storeLinksOpenTheirMarketPages() {
        MainActivity activity = start();
        int[] items = {R.id.rate_us, R.id.more_apps, R.id.india_shopping, R.id.hollywood_movies};
        // Rate-us points at the app's own package id. The other three are built from string
        // resources.
        String[] links = {"market://details?id=com.melralio.callblocker", app.getString(R.string.more_app_link),
                "market://details?id=" + app.getString(R.string.india_shopping),
                "market://details?id=" + app.getString(R.string.hollywood_movies)};
        for (int i = 0; i < items.length; i++) {
            shadowOf(activity).clickMenuItem(items[i]);
            // Each click's intent is taken off the application's queue in turn, so the arrays must
            // stay in the same order.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals(links[i], opened.getDataString());
            // Info starts them from the application context, which needs a new task.
            assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }
}
