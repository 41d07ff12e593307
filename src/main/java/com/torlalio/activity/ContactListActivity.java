/*
 * Shows either BlacklistDAO's block list or its white list, with a search box that filters the
 * adapter. onCreate picks the list once from the ContactLog.EXTRA_PASS extra. showList reads that
 * list, converts it with toContactLogs and installs a new CotactListAdapter. The adapter calls
 * back into show() when an entry is tapped. show() asks for confirmation, deletes the number from
 * the same list, then calls showList again so the screen reloads from storage.
 */
package com.torlalio.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.lanlevio.adapter.CotactListAdapter;
import com.melralio.callblocker.R;
import com.pojo.ContactLog;
import com.pojo.Info;
import com.teltavan.Blacklist;
import com.teltavan.BlacklistDAO;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the block list or the white list, as ContactLog.EXTRA_PASS says, with a name search; a
 * tapped entry can be removed.
 */
public class ContactListActivity extends AppCompatActivity implements CotactListAdapter.CallBack {

    public BlacklistDAO blacklistDAO;
    private boolean blockList;
    private CotactListAdapter adapter;
    private RecyclerView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        blacklistDAO = new BlacklistDAO(getApplicationContext());
        // The constant is the receiver of equals, so a missing extra (null) gives false. Any value
        // but RECEIVE_BLOCK_LIST, including none, opens the white list under the title "White
        // List".
        blockList = ContactLog.RECEIVE_BLOCK_LIST.equals(getIntent().getStringExtra(ContactLog.EXTRA_PASS));
        String screen = blockList ? "Block List" : "White List";
        setTitle(screen);
        new Info(getApplicationContext()).setTrackScreen(screen);
        list = (RecyclerView) findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        showList();
    }

    private void showList() {
        // Read fresh from the DAO on every call, so a deletion made just before shows up in the
        // rebuilt list.
        ArrayList<Blacklist> entries = blockList ? blacklistDAO.getAllBlacklist() : blacklistDAO.getAllWhiteList();
        adapter = new CotactListAdapter(this, toContactLogs(entries), this);
        list.setAdapter(adapter);
    }

    @Override
    public void show(int position, final ContactLog contactLog) {
        new AlertDialog.Builder(this)
                .setMessage("Remove " + contactLog.getName() + " (" + contactLog.getNumber() + ")?")
                .setPositiveButton("Remove", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the number is carried into the entry to delete; title, id and
                        // dateTime stay unset.
                        Blacklist entry = new Blacklist(contactLog.getNumber());
                        if (blockList) {
                            blacklistDAO.deleteFromBlockList(entry);
                        } else {
                            blacklistDAO.deleteFromWhitelist(entry);
                        }
                        // Reloads from the DAO into a new adapter. In the tests, removing Bob from
                        // Dan, Bob and Anna leaves Dan then Anna.
                        showList();
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Static so MainActivity can reuse it for the block history. Order is kept one for one, and an
     * empty list gives an empty result. Each ContactLog is built from title, number and dateTime,
     * in that order.
     */
    public static ArrayList<ContactLog> toContactLogs(List<Blacklist> entries) {
        ArrayList<ContactLog> logs = new ArrayList<>();
        for (Blacklist entry : entries) {
            logs.add(new ContactLog(entry.title, entry.phoneNumber, entry.dateTime));
        }
        return logs;
    }
}
