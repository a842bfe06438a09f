/*
 * Takes a name and, on the login button, saves a logged-in flag and the trimmed name to
 * preferences, then closes itself; an empty name only shows a toast and stays open.
 */
package com.example.com.myapplication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import utils.SharedPreferencesUtils;

/**
 * Sign-in stand-in: there is no account server, so any name logs in on this phone.
 */
public class LoginActivity extends AppCompatActivity {
    @ViewInject(R.id.name)
    public EditText name;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        x.view().inject(this);
    }

    @Event(R.id.login)
    private void login(View v) {
        // Trimming makes a name of only spaces count as empty, and saves " ab " as "ab".
        String n = name.getText().toString().trim();
        if (n.isEmpty()) {
            Utils.toast(this, "请输入用户名");
            return;
        }
        SharedPreferencesUtils.setParam(this, "isLogin", true);
        SharedPreferencesUtils.setParam(this, "name", n);
        finish();
    }
}
