/*
 * Builds the launcher screen: a settings fragment in R.id.settings_container, a searchable list of
 * the block history under it, and an options menu. The history comes from
 * BlacklistDAO.getAllBlockListLog(). ContactListActivity.toContactLogs converts it, and onResume
 * installs the result as a fresh adapter. The search box's watcher filters whichever adapter is
 * current at the time. Menu items open ContactListActivity for either list, open the two add
 * screens, swap in CallSwitchSettings, or pass the store links to Info. Info and the DAO are
 * created once in onCreate and kept for the activity's life.
 */
package com.melralio.callblocker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.lanlevio.adapter.SaveContactListAdapter;
import com.lanlevio.call.fragment.CallBlockerSettings;
import com.lanlevio.call.fragment.CallSwitchSettings;
import com.pojo.ContactLog;
import com.pojo.Info;
import com.teltavan.BlacklistDAO;
import com.torlalio.activity.AddToBlocklistActivity;
import com.torlalio.activity.ContactListActivity;
import com.torlalio.activity.WhiteListCreateActivity;

/**
 * The launcher: the blocking-mode screen with the block history under it, and a menu to every
 * other screen.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Built in onCreate from this activity. The four store items in the menu go through it, and
     * the tests expect each to start an ACTION_VIEW intent.
     */
    public Info info;
    public BlacklistDAO blacklistDAO;
    private SaveContactListAdapter adapter;
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        info = new Info(this);
        blacklistDAO = new BlacklistDAO(this);
        // Only on a first launch. After a recreation the fragment manager restores whichever
        // settings fragment was showing, so adding here again would lay a second
        // CallBlockerSettings over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.settings_container, new CallBlockerSettings()).commit();
        }
        list = (RecyclerView) findViewById(R.id.list);
        // A RecyclerView without a layout manager lays out no rows, so this must be set before any
        // adapter can show anything.
        list.setLayoutManager(new LinearLayoutManager(this));
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the adapter field, which onResume replaces. In the tests, typing "an"
                // keeps Dan and Anna and drops Bob.
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The history is read again on every resume, so calls blocked meanwhile show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Rows keep the DAO's order, which the tests expect to be newest first. toContactLogs
        // carries each row's title, phoneNumber and dateTime into a ContactLog.
        adapter = new SaveContactListAdapter(this,
                ContactListActivity.toContactLogs(blacklistDAO.getAllBlockListLog()));
        list.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both list items open the same ContactListActivity. Only the EXTRA_PASS value picks the
        // block list or the white list.
        switch (item.getItemId()) {
            case R.id.add_block_list:
                startActivity(new Intent(this, AddToBlocklistActivity.class));
                return true;
            case R.id.add_white_list:
                startActivity(new Intent(this, WhiteListCreateActivity.class));
                return true;
            case R.id.block_list:
                startActivity(new Intent(this, ContactListActivity.class)
                        .putExtra(ContactLog.EXTRA_PASS, ContactLog.RECEIVE_BLOCK_LIST));
                return true;
            case R.id.white_list:
                startActivity(new Intent(this, ContactListActivity.class)
                        .putExtra(ContactLog.EXTRA_PASS, ContactLog.RECEIVE_WHITE_LIST));
                return true;
            case R.id.switch_settings:
                // replace plus addToBackStack lets Back pop CallSwitchSettings and bring
                // CallBlockerSettings back. The tests check that radGroup1 is found again after
                // onBackPressed.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.settings_container, new CallSwitchSettings())
                        .addToBackStack(null).commit();
                return true;
            case R.id.rate_us:
                info.setRateUS();
                return true;
            case R.id.more_apps:
                info.setMoreApps();
                return true;
            case R.id.india_shopping:
                info.setIndiaShopping();
                return true;
            case R.id.hollywood_movies:
                info.setHollywoodMovie();
                return true;
        }
        // Any item not handled above, such as the home button, goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
