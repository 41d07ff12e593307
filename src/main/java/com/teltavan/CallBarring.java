/*
 * Receives phone-state broadcasts and, while a call is ringing, uses a saved mode to decide
 * whether to end the call, then posts a notification and hands the caller's name, number and time
 * to NumberReceiveService. The mode is read from a private preferences file: "all" ends every
 * call, "unsaved" ends calls whose number has no contact name, "list" ends calls from block-list
 * numbers, and "cancel" ends calls from numbers missing from the white list. Any other value,
 * including the " not received" default, blocks nothing. Contact names come from the contacts
 * provider, and the call is ended by reaching the telephony service through reflection.
 */
package com.teltavan;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.support.v4.app.NotificationCompat;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;
import com.melralio.callblocker.MainActivity;
import com.melralio.callblocker.R;
import com.services.call.NumberReceiveService;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class CallBarring extends BroadcastReceiver {


    // get the phone number
    private String number;
    public String incommingName=null;
    public Blacklist blacklist;
    public SharedPreferences sharedPreferences;

    @Override
    public void onReceive(Context context, Intent intent) {

        ArrayList<Blacklist> blacklists=new ArrayList<>();
        BlacklistDAO blacklistDAO=new BlacklistDAO(context);
        blacklists=blacklistDAO.getAllBlacklist();
        sharedPreferences=context.getSharedPreferences("myPrefarance", Context.MODE_PRIVATE);

        String blockingMode=sharedPreferences.getString("mode", " not received");

        blacklist=new Blacklist();
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

        if (!intent.getAction().equals(
                "android.intent.action.PHONE_STATE")) {
            return;
        }

        // Only the ringing state acts; other phone-state broadcasts, such as off-hook or idle,
        // pass through with nothing done.
        if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {

            number = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            //get the name of the incomming number
            incommingName= getContactDisplayNameByNumber(number,context);

            if(blockingMode.equals("all")){
                disconnectPhoneItelephony(context);
                sendDataToService(context,intent,incommingName,number);
            }else if(blockingMode.equals("unsaved")){
                // A number with no contact match gives a null name, and a name of one character is
                // also treated as unsaved.
                if (incommingName==null||incommingName.length()<=1){
                    disconnectPhoneItelephony(context);
                    sendDataToService(context,intent,incommingName,number);
                }
            }else if(blockingMode.equals("list")){ //Block List Mode
                // contains compares each stored entry, through Blacklist.equals, against a probe
                // built from the incoming number alone, so the stored number and the number the
                // system reports must match as that method defines.
                if (blacklists.contains(new Blacklist(number))) {
                    disconnectPhoneItelephony(context);
                    sendDataToService(context,intent,incommingName,number);
                }
            }else if(blockingMode.equals("cancel")){ //White List Mode
                //Get white list
                blacklists=blacklistDAO.getAllWhiteList();
                if (!blacklists.contains(new Blacklist(number))) {
                    disconnectPhoneItelephony(context);
                    sendDataToService(context,intent,incommingName,number);
                }
            }

        }
    }

    /**
     * getITelephony is not part of the public TelephonyManager methods, so it is found by name on
     * the runtime class and made accessible before it is invoked; endCall on the returned
     * interface hangs up the ringing call. Any failure, such as a missing method or a denied
     * permission, is caught and printed, and the caller still goes on to notify and start the
     * service.
     */
    private void disconnectPhoneItelephony(Context context){
        TelephonyManager telephony =
                (TelephonyManager)
                        context.getSystemService(
                                Context.TELEPHONY_SERVICE);
        try {
            Class c = Class.forName(telephony.getClass().getName());
            Method m = c.getDeclaredMethod("getITelephony");
            m.setAccessible(true);
            ITelephony telephonyService = (ITelephony) m.invoke(telephony);
            telephonyService.endCall();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches the number against saved contacts through the PhoneLookup filter URI and reads the
     * display name of the first row; it returns null when the query gives no cursor or no rows,
     * and the cursor is closed in every case.
     */
    public String getContactDisplayNameByNumber(String number, Context c) {
        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
        String name = null;

        ContentResolver contentResolver = c.getContentResolver();
        Cursor contactLookup = contentResolver.query(uri, new String[]{BaseColumns._ID,
                ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
        try {
            if (contactLookup != null && contactLookup.getCount() > 0) {
                contactLookup.moveToNext();
                name = contactLookup.getString(contactLookup.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
            }
        } finally {
            if (contactLookup != null) {
                contactLookup.close();
            }
        }
        return name;
    }


    public void notification(Context context,String message,String number) {
        String title = context.getString(R.string.app_name);

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("text", message);
        String text;
        // The message is the caller's contact name; when it is null or empty the notification
        // shows the number instead.
        if(message!=null&&!message.isEmpty()){
            text=message;
        }else{
            text=number;
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so each call updates
        // its title and text extras instead of creating a new one.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setTicker(message)
                        .setContentTitle(context.getString(R.string.app_name))
                        .setContentText(text)
                        .setContentIntent(contentIntent)
                        .setAutoCancel(true);

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // fixed id, so each new notification replaces the previous one
        mNotificationManager.notify(0, mBuilder.build());
    }

    public String pickTime(){
        Calendar c = Calendar.getInstance();
        // Gives day, short month name, 12-hour time and an AM/PM marker, with the colons placed
        // exactly as in the pattern, including the one after the minutes.
        SimpleDateFormat sdf = new SimpleDateFormat("dd:MMM hh:mm: a");
        String strDate = sdf.format(c.getTime());
        return strDate;
    }

    public void sendDataToService(Context context, Intent intent, String incommingName, String number){
        Intent intentService=new Intent(context, NumberReceiveService.class);
        // The service gets "Unknown" for a missing or empty name, while the notification below
        // still gets the raw name and falls back to the number itself.
        if (incommingName!=null&&!incommingName.isEmpty()){
            intentService.putExtra("name",incommingName);
        }else intentService.putExtra("name","Unknown");

        intentService.putExtra("number",number);
        intentService.putExtra("date_time",pickTime());
        // The notification is posted before the service starts, and it is posted even when ending
        // the call failed.
        notification(context,incommingName,number);
        context.startService(intentService);
    }


}
