/*
 * Keeps the running Application in a static field set in onCreate, so getInstance and getContext
 * return null until the app is created; getVersion reads the versionName through the
 * PackageManager.
 */
package com.first.browser;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

public class MainApp extends Application {

    private static MainApp instance;

    public static MainApp getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned after super.onCreate, which runs before any activity's code can call
        // getInstance.
        instance = this;
    }

    /**
     * The versionName of the manifest, e.g. "1.0.0"; "" when it can not be read.
     */
    public String getVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
