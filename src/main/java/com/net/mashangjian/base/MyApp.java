/*
 * Runs once when the process starts, before any activity. It stores the application as the
 * instance that getInstance returns, records the screen width in pixels, creates the single
 * LocationService, and gives the image loader its default configuration. After that, a lifecycle
 * callback keeps currentActivity pointing at the activity most recently created or resumed.
 */
package com.net.mashangjian.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.net.mashangjian.classroot.util.LocationService;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: sets up the libraries once, and keeps the screen width and the activity in
 * front for code that has no context of its own.
 */
public class MyApp extends Application {
    public static int SCREEN_WIDTH;
    public static Activity currentActivity;
    private static MyApp instance;

    public LocationService locationService;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        // Set only here, so it keeps the width measured at start-up.
        SCREEN_WIDTH = getResources().getDisplayMetrics().widthPixels;
        locationService = new LocationService(getApplicationContext());
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                currentActivity = activity;
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resuming sets it again, so returning to an earlier screen points it back there.
                // No callback clears it.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
