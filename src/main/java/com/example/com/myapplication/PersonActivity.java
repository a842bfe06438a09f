/*
 * Shows the saved "name" preference in a lone TextView that is the whole screen; the "" default
 * makes a never-saved name show blank and keeps the String cast valid.
 */
package com.example.com.myapplication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import utils.SharedPreferencesUtils;

/**
 * Person centre: shows the name that logged in.
 */
public class PersonActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView name = new TextView(this);
        name.setText((String) SharedPreferencesUtils.getParam(this, "name", ""));
        setContentView(name);
    }
}
