/*
 * Lets the user pick one call-blocking mode from a radio group and keeps the choice in the
 * "myPrefarance" preferences under the key "mode". onCreateView binds the buttons, registers the
 * fragment as the group's listener, then restores the stored mode by checking its button. Each
 * later check change maps the button id to one of five mode strings and commits it.
 * CallSwitchSettings uses the same file, key and values, so both screens read and write one shared
 * mode. notification can post a status bar notice that opens MainActivity.
 */
package com.lanlevio.call.fragment;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melralio.callblocker.MainActivity;
import com.melralio.callblocker.R;
import com.pojo.Info;

public class CallBlockerSettings extends Fragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    @Bind(R.id.blockAll_call)
    RadioButton blockAll;
    @Bind(R.id.blockUnsaved)
    RadioButton unSaved;
    @Bind(R.id.blockFromList)
    RadioButton blockFromList;
    @Bind(R.id.cancelBlocker)
    RadioButton cancelBlock;
    @Bind(R.id.receive_all_calls)
    RadioButton receive;

    /**
     * This is the preferences file name. The constants below are the stored values of "mode", and
     * the receive-all mode is stored as "CANCEL_ALL".
     */
    public static final String prefarance = "myPrefarance";
    public static final String ALL = "all";
    public static final String UNSAVED = "unsaved";
    public static final String LIST = "list";
    public static final String CANCEL = "cancel";
    public static final String RECEIVE_All = "CANCEL_ALL";

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    public Info info;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_call_blocker_settings, container, false);
        ButterKnife.bind(this, view);
        final RadioGroup radiogroup = (RadioGroup) view.findViewById(R.id.radGroup1);
        radiogroup.setOnCheckedChangeListener(this);

        sharedPreferences =getContext().getSharedPreferences(prefarance,Context.MODE_PRIVATE);

        // Runs after the listener is attached, so checking the restored button goes through
        // onCheckedChanged and commits the same mode again.
        setDefaultButtonChecked();
        info = new Info(getActivity());
        info.setTrackScreen("Call Blocker Settings");

        return view;
    }

    /**
     * A stored value that matches none of the five modes leaves every button unchecked; this
     * includes the "not" default when nothing has been saved.
     */
    private void setDefaultButtonChecked() {
        String place = getSharedPrefarance();
        if (place.equals(ALL)){
            blockAll.setChecked(true);
        }else if(place.equals(UNSAVED)){
            unSaved.setChecked(true);
        }else if(place.equals(LIST)){
            blockFromList.setChecked(true);
        }else if(place.equals(CANCEL)){
            cancelBlock.setChecked(true);
        }else if(place.equals(RECEIVE_All)){
            receive.setChecked(true);
        }

    }



    private String getSharedPrefarance() {
        sharedPreferences =getContext().getSharedPreferences(prefarance,Context.MODE_PRIVATE);
        // Returns "not" when no mode has been saved yet.
        String place = sharedPreferences.getString("mode","not");
        return place;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // An id other than the five buttons matches no case and saves nothing.
        switch (checkedId) {
            case R.id.blockAll_call:
                savedataIntoSharePrefarance(ALL);
                break;
            case R.id.blockUnsaved:
                savedataIntoSharePrefarance(UNSAVED);
                break;
            case R.id.blockFromList:
                savedataIntoSharePrefarance(LIST);
                break;
            case R.id.cancelBlocker:
                savedataIntoSharePrefarance(CANCEL);
                break;
            case R.id.receive_all_calls:
                savedataIntoSharePrefarance(RECEIVE_All);
                break;
        }
    }

    public void savedataIntoSharePrefarance(String condition) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(prefarance, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("mode", condition);
        // commit writes synchronously, so the new mode is stored by the time the listener returns.
        editor.commit();
    }

    /**
     * Posts a notification titled with the app name and showing text; both are also put in the
     * intent extras for MainActivity. Each call uses id 0, so a new notice replaces any one this
     * method posted before. setAutoCancel removes it once tapped.
     */
    public void notification(Context context,String text){

        String title =context.getString(R.string.app_name);



        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.putExtra("title", title);
        notificationIntent.putExtra("text", text);
        // FLAG_UPDATE_CURRENT, so an existing intent with request code 0 gets the new extras.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(text)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(text)

                .addAction(R.mipmap.ic_launcher, "Action Button", contentIntent)
                .setContentIntent(contentIntent)
                .setAutoCancel(true);


        // Get an instance of the NotificationManager service
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Build the notification and issue it with the notification manager.
        notificationManager.notify(0, builder.build());
    }

}
