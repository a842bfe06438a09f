package com.example.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import site.NewsServer;
import site.Phone;

/**
 * Runs the app as the phone stand-in does, against the stand-in site.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    /**
     * Set by each case that starts the site, and stopped after every test when set.
     */
    NewsServer site;

    @After
    public void stopSite() {
        if (site != null) {
            site.stop();
        }
    }

    /** Starts the site with this version and launches the app's start screen. */
    MainActivity launch(String version) throws Exception {
        site = NewsServer.start(version);
        Application app = RuntimeEnvironment.getApplication();
        // Starts through the package's launch intent, as a tap on the app icon would.
        return (MainActivity) Phone.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Launches the app and opens the screen that its start opens. */
    Activity start(String version) throws Exception {
        Intent next = Phone.nextScreen(launch(version));
        assertNotNull(next);
        return Phone.launch(next);
    }

    /** Opens the screen that the activity started last, which must be of this type. */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Built with the started intent itself, so its extras reach the new activity.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Taps the view as a person would: xUtils' click handlers drop a tap within 300 ms of the last. */
    static void tap(View view) throws InterruptedException {
        // 350 ms clears the 300 ms window with 50 ms to spare.
        Thread.sleep(350);
        view.performClick();
    }

    /** How many of the dialogs shown so far still show. */
    static int promptsShowing() {
        // Counts dialogs ever shown that still show; one dismissed and one open gives 1.
        int showing = 0;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            showing += dialog.isShowing() ? 1 : 0;
        }
        return showing;
    }

    /** The news list's titles once it holds this many rows. */
    static List<String> titles(NewsActivity news, int rows) {
        RecyclerView list = news.mRecyclerView;
        // Both the adapter count and the laid-out children must equal rows, so only drawn rows are
        // read.
        Phone.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's view must be a TextView.
            titles.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return titles;
    }
}
