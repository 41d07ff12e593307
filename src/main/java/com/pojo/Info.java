/*
 * Launches store pages from an application context and reports each launch, along with screen
 * views, to a Google Analytics tracker taken from AppController. Every launch method builds a view
 * intent, logs an event through setActiontracker, then starts the activity.
 */
package com.pojo;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.melralio.callblocker.AppController;
import com.melralio.callblocker.R;

public class Info {
    public Context context;
    public AppController appController;
    public Tracker tracker;

    /**
     * Keeps the application context rather than the caller's, which is why each launch adds
     * FLAG_ACTIVITY_NEW_TASK: starting an activity from a non-activity context requires it.
     */
    public Info(Context context) {
        this.context = context.getApplicationContext();
        appController = AppController.getInstance();
        tracker = appController.getDefaultTracker();
    }

    public void setRateUS() {
        final String marketLink = "market://details?id=" + context.getPackageName();
        Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(marketLink));
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The event is sent before startActivity, so it is recorded even if no activity can handle
        // the URI and startActivity throws.
        setActiontracker("Rate", "Rate Us link Click", "Rate us");
        context.startActivity(marketIntent);//For redirect your store links
    }

    public void setMoreApps() {
        Resources res = context.getResources();
        // Unlike the other launchers, this one parses the resource as a full URI instead of
        // appending it to a market details prefix.
        String store_link = res.getString(R.string.more_app_link);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(store_link));
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        setActiontracker("More App", "More App Link click", "More App");
        context.startActivity(marketIntent); //For redirect your store links
    }

    public void setIndiaShopping(){
        Resources res = context.getResources();
        String india_shopping_link = res.getString(R.string.india_shopping);
        final String marketLink = "market://details?id=" + india_shopping_link;
        Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(marketLink));
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        setActiontracker("Shopping", "India Shopping Link Click", "Shopping Click");
        context.startActivity(marketIntent);
    }

    public void setHollywoodMovie(){
        Resources res = context.getResources();
        String hollywood_movie_link = res.getString(R.string.hollywood_movies);
        final String marketLink = "market://details?id=" + hollywood_movie_link;
        Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(marketLink));
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        setActiontracker("Movie", "Hollywood Movie Link Click", "Hollywood");
        context.startActivity(marketIntent);
    }

    public void setTrackScreen(String tag){
        // The screen name stays set on the tracker, so later hits sent through it also carry this
        // name until it is changed.
        tracker.setScreenName(tag);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }


    public void setActiontracker(String catagory, String action, String label) {
        tracker.send(new HitBuilders.EventBuilder()
                .setCategory(catagory)
                .setAction(action)
                .setLabel(label)
                .build());
    }

}
