package com.melralio.callblocker;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

/**
 * The application: keeps itself for getInstance() and one analytics tracker for every screen.
 */
public class AppController extends Application {

    private static AppController instance;
    private Tracker tracker;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Null until onCreate has run; after that every caller gets the same application object.
     */
    public static AppController getInstance() {
        return instance;
    }

    /**
     * The tracker is made once, from res/xml/global_tracker.xml, on first use.
     */
    public synchronized Tracker getDefaultTracker() {
        // The method is synchronized so that two first callers cannot each make a tracker.
        if (tracker == null) {
            tracker = GoogleAnalytics.getInstance(this).newTracker(R.xml.global_tracker);
        }
        return tracker;
    }
}
