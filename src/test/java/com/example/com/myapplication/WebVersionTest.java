/*
 * Exercises TestActivity, the screen that version 1.0 leads to. Its main web view and four buttons
 * take their address and labels from the stored settings; b1 to b3 show fragments F1 to F3, each
 * with its own web view, and b4 opens ShopActivity. A fragment is added on its first tap and after
 * that only shown or hidden. The tests also check reloads, the back key, and the clients on every
 * web view.
 */
package com.example.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.List;

import org.junit.Test;

import fragment.F1;
import fragment.F2;
import fragment.F3;

public class WebVersionTest extends AppCase {

    /**
     * Robolectric's shadow records the last URL passed to loadUrl; no page is fetched.
     */
    private static String loaded(WebView view) {
        return shadowOf(view).getLastLoadedUrl();
    }

    /**
     * The fragment manager lists fragments in the order they were added, so the tests below index
     * them by first tap.
     */
    private static List<Fragment> fragments(TestActivity web) {
        return web.getSupportFragmentManager().getFragments();
    }

    @Test
    public void pageAndButtonsComeFromTheSettings() throws Exception {
        TestActivity web = (TestActivity) start("1.0");
        assertEquals("http://news.example/home.html", loaded(web.webview));
        assertEquals("首页", web.b1.getText().toString());
        assertEquals("课程", web.b2.getText().toString());
        assertEquals("客服", web.b3.getText().toString());
        assertEquals("商城", web.b4.getText().toString());
    }

    @Test
    public void buttonsShowTheFragmentsOnTheirAddresses() throws Exception {
        TestActivity web = (TestActivity) start("1.0");
        tap(web.b2);
        // b2 is tapped first, so F2 is the first fragment added, at index 0.
        F2 f2 = (F2) fragments(web).get(0);
        assertEquals("https://news.example/kc.html", loaded(f2.webview));
        tap(web.b3);
        F3 f3 = (F3) fragments(web).get(1);
        assertEquals("http://news.example/service.html", loaded(f3.webview));
        // Showing F3 hides F2 rather than removing it.
        assertTrue(f2.isHidden());
        tap(web.b2);
        // A second tap on b2 shows the same F2 instance again instead of making a new one.
        assertSame(f2, fragments(web).get(0));
        assertFalse(f2.isHidden());
        assertTrue(f3.isHidden());
        // Switching back does not reload F2; a reload follows only a tap on the button of the
        // fragment already shown, as the next test checks.
        assertEquals(0, shadowOf(f2.webview).getReloadInvocations());
        assertEquals(2, fragments(web).size());
    }

    @Test
    public void buttonsAndBackKeyCommandTheShownFragment() throws Exception {
        TestActivity web = (TestActivity) start("1.0");
        tap(web.b1);
        F1 f1 = (F1) fragments(web).get(0);
        // F1 first loads a fixed address of its own, not home_url.
        assertEquals("https://www.baidus.com", loaded(f1.webview));
        tap(web.b1);
        // Tapping b1 while F1 is shown reloads F1 once.
        assertEquals(1, shadowOf(f1.webview).getReloadInvocations());
        Thread.sleep(350);
        web.b1.performLongClick();
        // A long click on b1 loads home_url into F1.
        assertEquals("http://news.example/home.html", loaded(f1.webview));
        shadowOf(f1.webview).setCanGoBack(true);
        // While the shown fragment's web view can go back, the back key goes back in it instead of
        // leaving the activity.
        web.onBackPressed();
        assertEquals(1, shadowOf(f1.webview).getGoBackInvocations());

        tap(web.b2);
        // F1 was added first, so F2 sits at index 1.
        F2 f2 = (F2) fragments(web).get(1);
        tap(web.b2);
        assertEquals(1, shadowOf(f2.webview).getReloadInvocations());
        shadowOf(f2.webview).setCanGoBack(true);
        web.onBackPressed();
        assertEquals(1, shadowOf(f2.webview).getGoBackInvocations());
        // F1's count is still one: the b2 taps and the back press acted only on F2, the fragment
        // shown.
        assertEquals(1, shadowOf(f1.webview).getReloadInvocations());
        assertFalse(web.isFinishing());

        tap(web.b3);
        // F3's web view cannot go back, the shadow's default, so back finishes TestActivity.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void shopButtonOpensTheShop() throws Exception {
        TestActivity web = (TestActivity) start("1.0");
        tap(web.b4);
        ShopActivity shop = follow(web, ShopActivity.class);
        // The shop loads the same kc_url address as F2.
        assertEquals("https://news.example/kc.html", loaded(shop.webview));
    }

    @Test
    public void clientsCancelCertificateErrorsAndClosePromptsAtHundred() throws Exception {
        TestActivity web = (TestActivity) start("1.0");
        // All four buttons are tapped so that F1 to F3 exist at indexes 0 to 2 and ShopActivity is
        // open before the clients are read.
        tap(web.b1);
        tap(web.b2);
        tap(web.b3);
        tap(web.b4);
        ShopActivity shop = follow(web, ShopActivity.class);
        F1 f1 = (F1) fragments(web).get(0);
        F2 f2 = (F2) fragments(web).get(1);
        F3 f3 = (F3) fragments(web).get(2);
        for (WebView view : new WebView[]{web.webview, f1.webview, f2.webview, f3.webview, shop.webview}) {
            boolean[] cancelled = {false};
            // Only cancel is overridden, so cancelled[0] turns true only when a client calls
            // cancel.
            SslErrorHandler handler = new SslErrorHandler() {
                @Override
                public void cancel() {
                    cancelled[0] = true;
                }
            };
            // The SslError passed is null, so this passes only while the clients do not read it.
            shadowOf(view).getWebViewClient().onReceivedSslError(view, handler, null);
            assertTrue(cancelled[0]);
        }
        // The shop's web view is left out of the prompt check.
        for (WebView view : new WebView[]{web.webview, f1.webview, f2.webview, f3.webview}) {
            WebChromeClient chrome = shadowOf(view).getWebChromeClient();
            // Prompts are counted around each call: progress 99 leaves the count unchanged and 100
            // closes exactly one, so three showing become two.
            int showing = promptsShowing();
            chrome.onProgressChanged(view, 99);
            assertEquals(showing, promptsShowing());
            chrome.onProgressChanged(view, 100);
            assertEquals(showing - 1, promptsShowing());
        }
    }
}
