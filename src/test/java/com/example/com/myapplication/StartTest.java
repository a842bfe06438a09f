/*
 * Checks how MainActivity starts: it asks the site for its Version settings, and VersionCallback
 * stores them with SharedPreferencesUtils. The app then moves on to NewsActivity when the site
 * reports 2.0, to TestActivity for 1.0, and to NewsActivity when the request or its answer fails.
 * The last test checks that SharedPreferencesUtils gives each stored value back.
 */
package com.example.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import site.NewsServer;
import site.Phone;
import utils.SharedPreferencesUtils;

public class StartTest extends AppCase {

    @Test
    public void versionTwoOpensNewsWithSettingsSaved() throws Exception {
        // Phone.nextScreen runs the main looper, for up to ten seconds, until MainActivity starts
        // its next activity.
        MainActivity main = launch("2.0");
        assertEquals(NewsActivity.class.getName(), Phone.nextScreen(main).getComponent().getClassName());
        // MainActivity must finish once it hands off, so it does not stay beneath NewsActivity on
        // the back stack.
        assertTrue(main.isFinishing());
        // The settings are stored on the 2.0 path too; only kc_url uses https.
        assertEquals("http://news.example/home.html", SharedPreferencesUtils.getParam(main, "home_url", ""));
        assertEquals("https://news.example/kc.html", SharedPreferencesUtils.getParam(main, "kc_url", ""));
        assertEquals("http://news.example/service.html", SharedPreferencesUtils.getParam(main, "service_url", ""));
        // buttonArr stays one comma-separated string; WebVersionTest expects its four parts, in
        // order, as the labels of b1 to b4.
        assertEquals("首页,课程,客服,商城", SharedPreferencesUtils.getParam(main, "buttonArr", ""));
        assertEquals("http://news.example/pic/placeholder.png", SharedPreferencesUtils.getParam(main, "buttonImage", ""));
    }

    @Test
    public void otherVersionOpensWebVersion() throws Exception {
        assertEquals(TestActivity.class.getName(), Phone.nextScreen(launch("1.0")).getComponent().getClassName());
    }

    @Test
    public void unreachableSiteOpensNews() throws Exception {
        // The proxy points at the port of a site that has stopped
        NewsServer closed = NewsServer.start("2.0");
        // The port is read before stop, because stop clears both proxy properties.
        String port = System.getProperty("http.proxyPort");
        closed.stop();
        // Setting them again sends the app's request to a port where nothing listens, so the
        // connection fails.
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", port);
        try {
            // MainActivity is built directly rather than through launch, so no live site answers.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            assertEquals(NewsActivity.class.getName(), Phone.nextScreen(main).getComponent().getClassName());
        } finally {
            // Cleared in finally so a failed assertion cannot leave later tests pointed at the
            // dead port.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }

    @Test
    public void failuresOpenNews() {
        // Only built, not set up, so onCreate never runs and no request goes out; each callback
        // below is driven by hand.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        // errorCode 1 counts as a failure: nothing is stored, so home_url still gives its default.
        new VersionCallback(main).onSuccess("{\"errorCode\":\"1\"}");
        assertEquals("", SharedPreferencesUtils.getParam(main, "home_url", ""));

        new VersionCallback(main).onSuccess("not json");
        new VersionCallback(main).onSuccess("{\"data\":{\"Version\":{\"home_url\":\"h\"}}}");
        new VersionCallback(main).onError(new Exception(), false);
        new VersionCallback(main).onCancelled(null);
        // Five callbacks give five started NewsActivity intents; getNextStartedActivity removes
        // one intent per call, so each is checked in turn.
        for (int i = 0; i < 5; i++) {
            assertEquals(NewsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void preferencesGiveBackEachTypeUnderItsKey() {
        Context context = RuntimeEnvironment.getApplication();
        // Each key gets a different value type, and each read passes a default of that type; a key
        // never set gives back its default, as "missing" shows.
        SharedPreferencesUtils.setParam(context, "s", "text");
        SharedPreferencesUtils.setParam(context, "i", 7);
        SharedPreferencesUtils.setParam(context, "b", true);
        SharedPreferencesUtils.setParam(context, "f", 1.5f);
        SharedPreferencesUtils.setParam(context, "l", 9L);
        assertEquals("text", SharedPreferencesUtils.getParam(context, "s", ""));
        assertEquals(7, SharedPreferencesUtils.getParam(context, "i", 0));
        assertEquals(true, SharedPreferencesUtils.getParam(context, "b", false));
        assertEquals(1.5f, SharedPreferencesUtils.getParam(context, "f", 0f));
        assertEquals(9L, SharedPreferencesUtils.getParam(context, "l", 0L));
        assertEquals("none", SharedPreferencesUtils.getParam(context, "missing", "none"));
    }
}
