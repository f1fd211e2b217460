/*
 * getAppContext returns null until the platform has run onCreate, so nothing may read it earlier.
 */
package com.zenneren.mobile.ta.android.setup;

import android.app.Application;
import android.content.Context;

import com.zenneren.mobile.ta.android.TAConfigurations;

/**
 * The app's Application class. It keeps the application context for getAppContext() and creates
 * the TAConfigurations instance at start, before any get or set is called.
 */
public class TAContext extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Called only for its effect of creating the instance; the returned preferences are
        // dropped.
        TAConfigurations.getConfigurations();
    }
}
