package com.example.com.myapplication;

import android.app.Application;

import org.xutils.x;

/**
 * Runs before any activity only if the manifest names it as the application class.
 */
public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // xUtils needs this once before any x.http() or x.image() call.
        x.Ext.init(this);
    }
}
