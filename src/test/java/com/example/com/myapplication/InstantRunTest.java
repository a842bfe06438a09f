/*
 * Checks the Instant Run hooks in Utils, TestWebViewClient, TestChromeClient and VersionCallback.
 * Setting a class's static $change to an IncrementalChange must send each call, constructors
 * included, to _access$dispatch with a method signature and the arguments, and the method bodies
 * must not run. access$super must run the named base-class method and throw InstantReloadException
 * for an unknown signature.
 */
package com.example.com.myapplication;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InstantRunTest {

    /** A reloaded class version as Instant Run's runtime hands it in: it records each call. */
    static class Reloaded implements IncrementalChange {
        /**
         * Index i of both lists belongs to the i-th dispatched call, so a test can read a call's
         * signature and arguments by position.
         */
        final List<String> signatures = new ArrayList<>();
        final List<Object[]> arguments = new ArrayList<>();

        @Override
        public Object _access$dispatch(String signature, Object... args) {
            signatures.add(signature);
            arguments.add(args);
            // The constructor step hands back its arguments and the base constructor to run
            return signature.startsWith("init$args") ? new Object[]{args, "java/lang/Object.()V"} : null;
        }
    }

    /**
     * Records cancel() instead of acting on it, so a test can see whether the body of the SSL
     * error handler ran.
     */
    static class Handler extends SslErrorHandler {
        boolean cancelled;

        @Override
        public void cancel() {
            cancelled = true;
        }
    }

    /**
     * The $change fields are static, so each must be cleared here or later tests would still
     * dispatch to this recorder.
     */
    @After
    public void unload() {
        Utils.$change = null;
        TestWebViewClient.$change = null;
        TestChromeClient.$change = null;
        VersionCallback.$change = null;
    }

    @Test
    public void aSetChangeTakesTheCallsAndTheBodiesDoNotRun() {
        Reloaded reloaded = new Reloaded();
        Utils.$change = reloaded;
        Context context = RuntimeEnvironment.getApplication();
        Utils.toast(context, "hi");
        assertEquals("toast.(Landroid/content/Context;Ljava/lang/String;)V", reloaded.signatures.get(0));
        assertArrayEquals(new Object[]{context, "hi"}, reloaded.arguments.get(0));
        // No toast was shown, so the body of toast did not run.
        assertNull(ShadowToast.getLatestToast());

        TestWebViewClient.$change = reloaded;
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).get();
        TestWebViewClient client = new TestWebViewClient(activity);
        // Index 2, because call 0 was toast and the constructor added init$args at 1 and init$body
        // at 2; the first argument of init$body is the new client.
        assertEquals("init$body.(Lcom/example/com/myapplication/TestActivity$1;Lcom/example/com/myapplication/TestActivity;[Ljava/lang/Object;)V", reloaded.signatures.get(2));
        assertSame(client, reloaded.arguments.get(2)[0]);
        Handler handler = new Handler();
        WebView view = new WebView(context);
        client.onReceivedSslError(view, handler, null);
        assertArrayEquals(new Object[]{client, view, handler, null}, reloaded.arguments.get(3));
        // The call was recorded at index 3 with its four arguments, and the handler was never
        // cancelled because the body did not run.
        assertFalse(handler.cancelled);

        VersionCallback.$change = reloaded;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        VersionCallback callback = new VersionCallback(main);
        callback.onError(new Exception(), false);
        // The constructor also dispatches, so the onError call is found as the last recorded
        // signature rather than at a fixed index; no screen starts from it.
        assertEquals("onError.(Ljava/lang/Throwable;Z)V", reloaded.signatures.get(reloaded.signatures.size() - 1));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void accessSuperReachesTheSuperMethodsAndRefusesUnknownOnes() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).get();
        activity.promptDialog = new PromptDialog(activity);
        activity.promptDialog.showLoading("加载中");
        TestChromeClient chrome = new TestChromeClient(activity);
        WebView view = new WebView(activity);
        // The base method leaves the prompt showing, where the override would close it
        TestChromeClient.access$super(chrome, "onProgressChanged.(Landroid/webkit/WebView;I)V", view, 100);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Utils utils = new Utils();
        // A known signature runs the inherited method, so it returns the same hash as calling
        // hashCode directly.
        assertEquals(utils.hashCode(), Utils.access$super(utils, "hashCode.()I"));
        try {
            Utils.access$super(utils, "missing.()V");
            fail();
        } catch (InstantReloadException e) {
            assertTrue(e.getMessage().contains("com/example/com/myapplication/Utils"));
        }
    }
}
