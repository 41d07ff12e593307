/*
 * Robolectric tests of the two add screens reached from MainActivity's menu, and of
 * CheckEverything.createBlackList. add() starts MainActivity, clicks the menu item and builds the
 * activity that the started intent names. It then fills the name, country-code and number fields
 * of the latest AlertDialog and presses its positive button. The stored rows are read back through
 * BlacklistDAO. The expected numbers join "+", the country code and the number, so "1" and
 * "5550111" become "+15550111".
 */
package com.torlalio.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.melralio.callblocker.MainActivity;
import com.melralio.callblocker.R;
import com.teltavan.Blacklist;
import com.teltavan.BlacklistDAO;
import com.zenvevan.CheckEverything;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddToListTest {

    private final BlacklistDAO dao = new BlacklistDAO(RuntimeEnvironment.getApplication());

    /** Opens the menu item's screen from MainActivity and fills and confirms its dialog. */
    private Activity add(int menuItem, String name, String code, String number) throws Exception {
        // A fresh MainActivity on each call, so one call leaves no started intent behind for the
        // next.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(menuItem);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The class is read from the intent, so one helper serves both the block-list and the
        // white-list screens.
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // The screen is expected to have opened its dialog during setup.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.contact_title)).setText(name);
        ((EditText) dialog.findViewById(R.id.country)).setText(code);
        ((EditText) dialog.findViewById(R.id.contact_number)).setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs posted main-looper work before the caller checks toasts, storage or finishing.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void eachDialogSavesIntoItsList() throws Exception {
        // Confirming the dialog is expected to close its screen.
        assertTrue(add(R.id.add_block_list, "Spam", "1", "5550111").isFinishing());
        assertTrue(add(R.id.add_white_list, "Mum", "44", "5550122").isFinishing());

        List<Blacklist> blocked = dao.getAllBlacklist();
        assertEquals(1, blocked.size());
        assertEquals("+15550111", blocked.get(0).phoneNumber);
        assertEquals("Spam", blocked.get(0).title);
        List<Blacklist> white = dao.getAllWhiteList();
        assertEquals(1, white.size());
        assertEquals("+445550122", white.get(0).phoneNumber);
        assertEquals("Mum", white.get(0).title);
    }

    @Test
    public void blankFieldSavesNothing() throws Exception {
        // A country code of only a space counts as blank. The screen still finishes, but nothing
        // is stored.
        assertTrue(add(R.id.add_block_list, "Spam", " ", "5550111").isFinishing());
        assertEquals("All fields are mandatory !!", ShadowToast.getTextOfLatestToast());
        assertTrue(dao.getAllBlacklist().isEmpty());
    }

    @Test
    public void blockListDialogRefusesNumbersAlreadyListed() throws Exception {
        add(R.id.add_block_list, "Spam", "1", "5550111");
        // The same number again, under another name, is refused, and the list keeps one entry.
        add(R.id.add_block_list, "Spam again", "1", "5550111");
        assertEquals("Already added", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.getAllBlacklist().size());

        add(R.id.add_white_list, "Mum", "44", "5550122");
        // A number already on the white list is refused for the block list with its own message:
        // "+445550122" was stored by the white-list dialog just before.
        add(R.id.add_block_list, "Mum", "44", "5550122");
        assertEquals("Already Added into White List!!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao.getAllBlacklist().size());
    }

    @Test
    public void createBlackListStoresTheNumberAsNumberAndTheNameAsTitle() {
        // The name comes before the number in the arguments; they are stored as title and
        // phoneNumber.
        new CheckEverything(RuntimeEnvironment.getApplication())
                .createBlackList(RuntimeEnvironment.getApplication(), "Spam", "+15550111");
        Blacklist saved = dao.getAllBlacklist().get(0);
        assertEquals("+15550111", saved.phoneNumber);
        assertEquals("Spam", saved.title);
    }
}
