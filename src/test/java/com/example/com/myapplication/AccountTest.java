/*
 * Drives the login, logout, person-centre and settings flows across NewsActivity, LoginActivity,
 * PersonActivity and SettingActivity. Each check covers what the screens show and the "isLogin"
 * and "name" preferences. Each flow starts a NewsActivity with the login flag preset, taps views
 * with AppCase's delayed tap, and opens each started screen with follow.
 */
package com.example.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import site.NewsServer;
import utils.SharedPreferencesUtils;

public class AccountTest extends AppCase {

    private ActivityController<NewsActivity> news;

    /**
     * The site is started and the flag written before the activity is built, so setup already sees
     * both.
     */
    private NewsActivity news(boolean loggedIn) throws Exception {
        site = NewsServer.start("2.0");
        SharedPreferencesUtils.setParam(RuntimeEnvironment.getApplication(), "isLogin", loggedIn);
        news = Robolectric.buildActivity(NewsActivity.class).setup();
        return news.get();
    }

    private static String shown(Activity activity) {
        // The person and setting screens set one TextView as their whole content, so the content
        // frame's first child is that view.
        return ((TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    private static boolean loggedIn(Activity activity) {
        return (boolean) SharedPreferencesUtils.getParam(activity, "isLogin", false);
    }

    @Test
    public void loggingInTurnsTheLabelToLogOut() throws Exception {
        NewsActivity screen = news(false);
        assertEquals("登录", screen.person.getText().toString());
        tap(screen.person);
        LoginActivity login = follow(screen, LoginActivity.class);
        login.name.setText("小明");
        tap(login.findViewById(R.id.login));
        assertTrue(login.isFinishing());
        // The news screen is taken through stop and restart so it returns to the foreground after
        // login closes; the label is checked only after resume.
        news.pause().stop().restart().resume();
        assertEquals("注销", screen.person.getText().toString());
    }

    @Test
    public void emptyNameStaysLoggedOut() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.login));
        assertFalse(login.isFinishing());
        assertFalse(loggedIn(login));
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutDialogCancelsOrLogsOut() throws Exception {
        NewsActivity screen = news(true);
        assertEquals("注销", screen.person.getText().toString());
        tap(screen.person);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancel must close the dialog and leave the flag and the label untouched; the second tap
        // then confirms and must log out.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(loggedIn(screen));
        assertEquals("注销", screen.person.getText().toString());

        tap(screen.person);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.confirm).performClick();
        assertFalse(again.isShowing());
        assertFalse(loggedIn(screen));
        assertEquals("登录", screen.person.getText().toString());
        assertEquals("已退出登录！", ShadowToast.getTextOfLatestToast());
        tap(screen.person);
        follow(screen, LoginActivity.class);
    }

    @Test
    public void personCentreFollowsTheSavedFlag() throws Exception {
        NewsActivity screen = news(false);
        tap(screen.findViewById(R.id.person_center));
        follow(screen, LoginActivity.class);
        // The flag and name are written straight to preferences without going through
        // LoginActivity, and the second tap must then reach PersonActivity showing that name.
        SharedPreferencesUtils.setParam(screen, "isLogin", true);
        SharedPreferencesUtils.setParam(screen, "name", "小明");
        tap(screen.findViewById(R.id.person_center));
        assertEquals("小明", shown(follow(screen, PersonActivity.class)));
    }

    @Test
    public void settingShowsTheVersion() throws Exception {
        NewsActivity screen = news(false);
        tap(screen.setting);
        // The expected text is the build's VERSION_NAME, not the "2.0" the site was started with.
        assertEquals("1.0", shown(follow(screen, SettingActivity.class)));
    }
}
