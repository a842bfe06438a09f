/*
 * Click handler for a logout dialog's confirm button, which clears the NewsActivity's login state
 * in memory and in stored preferences.
 */
package com.example.com.myapplication;

import android.app.Dialog;
import android.view.View;

import utils.SharedPreferencesUtils;

public class LogoutConfirmListener implements View.OnClickListener {
    final NewsActivity activity;
    final Dialog dialog;

    public LogoutConfirmListener(NewsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Log out: clear the stored login flag and reset the button label
        this.dialog.dismiss();
        this.activity.isLogin = false;
        // Writes the flag under the isLogin key as well as into the field, so both copies agree.
        SharedPreferencesUtils.setParam(this.activity, "isLogin", false);
        // Puts the person button's login label back.
        this.activity.person.setText("登录");
        Utils.toast(this.activity, "已退出登录！");
    }
}
