/*
 * Click handler for a logout dialog's cancel button: it only dismisses the dialog and leaves the
 * login state as it was.
 */
package com.example.com.myapplication;

import android.app.Dialog;
import android.view.View;

public class LogoutCancelListener implements View.OnClickListener {
    final NewsActivity activity;
    final Dialog dialog;

    public LogoutCancelListener(NewsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
