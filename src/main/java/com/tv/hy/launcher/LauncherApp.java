/*
 * The Application subclass, which runs once per process before any activity.
 */
package com.tv.hy.launcher;

import android.app.Application;

import util.SpUtils;

/**
 * The app's start: SpUtils keeps its context for the app's SharedPreferences.
 */
public class LauncherApp extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        SpUtils.init(this);
    }
}
