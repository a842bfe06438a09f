/*
 * Shows BuildConfig.VERSION_NAME, the version of this build, in a lone TextView; the version the
 * site reports is not read here.
 */
package com.example.com.myapplication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Settings: shows the app's version.
 */
public class SettingActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView version = new TextView(this);
        version.setText(BuildConfig.VERSION_NAME);
        setContentView(version);
    }
}
