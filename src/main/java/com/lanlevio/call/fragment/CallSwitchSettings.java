/*
 * Offers the same five call-blocking modes as switches and stores the chosen one under "mode" in
 * the "myPrefarance" preferences, which CallBlockerSettings also uses. onCreateView restores the
 * stored mode by turning its switch on, then attaches one listener per switch. Turning a switch on
 * first turns the other four off through its helper, then saves its own mode, so at most one
 * switch stays on. Turning a blocking switch off by hand saves the receive-all mode.
 */
package com.lanlevio.call.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melralio.callblocker.R;

public class CallSwitchSettings extends Fragment {

    @Bind(R.id.blockAll_call)
    Switch blockAll;
    @Bind(R.id.blockUnsaved)
    Switch unSaved;
    @Bind(R.id.blockFromList)
    Switch blockFromList;
    @Bind(R.id.cancelBlocker)
    Switch cancelBlock;
    @Bind(R.id.receive_all_calls)
    Switch receive;

    public static final String prefarance = "myPrefarance";
    public static final String ALL = "all";
    public static final String UNSAVED = "unsaved";
    public static final String LIST = "list";
    public static final String CANCEL = "cancel";
    public static final String RECEIVE_All = "CANCEL_ALL";
    public static final String A = "A";

    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.content_call_settings, container, false);
        ButterKnife.bind(this, view);

        sharedPreferences =getContext().getSharedPreferences(prefarance,Context.MODE_PRIVATE);

        // Runs before any listener is attached, so restoring the switch writes nothing back to
        // preferences.
        setDefaultButtonChecked();

        // Other switches are unchecked first, so their "off" handlers cannot overwrite the new mode
        blockAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    // Example: with unSaved on, turning blockAll on makes blockAllCheck switch
                    // unSaved off. unSaved's listener then saves "CANCEL_ALL", and the save of
                    // "all" that follows leaves "all" stored.
                    blockAllCheck();
                    savedataIntoSharePrefarance(ALL);
                }else{
                    // Switching a blocking mode off by hand stores the receive-all mode, though
                    // the receive switch itself stays off.
                    savedataIntoSharePrefarance(RECEIVE_All);
                }
            }
        });
        unSaved.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    blockUnsavedCheck();
                    savedataIntoSharePrefarance(UNSAVED);
                }else{
                    savedataIntoSharePrefarance(RECEIVE_All);
                }
            }
        });
        blockFromList.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    blockListCheck();
                    savedataIntoSharePrefarance(LIST);
                }else{
                    savedataIntoSharePrefarance(RECEIVE_All);
                }
            }
        });
        cancelBlock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    blockCancelCheck();
                    savedataIntoSharePrefarance(CANCEL);
                }else{
                    savedataIntoSharePrefarance(RECEIVE_All);
                }

            }
        });
        receive.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the on state is handled; turning receive off leaves the stored mode as it
                // was.
                if(isChecked)
                {
                // Saving before unchecking the others is harmless here, since each switch turned
                // off also stores "CANCEL_ALL".
                savedataIntoSharePrefarance(RECEIVE_All);
                blockReceiveCheck();
                }

            }
        });

        return view;
    }

    /**
     * The "not" default from getSharedPrefarance matches no mode, leaving all five switches off.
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
        String place = sharedPreferences.getString("mode","not");
        return place;
    }


    /**
     * Writes through getActivity(), while reads go through getContext(); both open the same
     * preferences file by name. commit blocks until the value is written.
     */
    public void savedataIntoSharePrefarance(String condition) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(prefarance, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("mode", condition);
        editor.commit();
    }

    /**
     * Turns off every switch except blockAll, and each of the four helpers below does the same for
     * its own switch. Any switch that was on runs its listener with isChecked false.
     */
    public  void blockAllCheck()
    {
        unSaved.setChecked(false);
        blockFromList.setChecked(false);
        cancelBlock.setChecked(false);
        receive.setChecked(false);
    }
    public  void blockUnsavedCheck()
    {
        blockAll.setChecked(false);
        blockFromList.setChecked(false);
        cancelBlock.setChecked(false);
        receive.setChecked(false);
    }
    public void blockListCheck()
    {
        blockAll.setChecked(false);
        unSaved.setChecked(false);
        cancelBlock.setChecked(false);
        receive.setChecked(false);
    }
    public void blockCancelCheck()
    {
        blockAll.setChecked(false);
        unSaved.setChecked(false);
        blockFromList.setChecked(false);
        receive.setChecked(false);
    }
    /**
     * Unlike the other four helpers, this one is called after its caller has already saved the
     * mode.
     */
    public void blockReceiveCheck()
    {
        blockAll.setChecked(false);
        unSaved.setChecked(false);
        blockFromList.setChecked(false);
        cancelBlock.setChecked(false);

    }

}
