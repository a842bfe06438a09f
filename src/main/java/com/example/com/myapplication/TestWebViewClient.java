/*
 * Cancels the page or resource load whenever the WebView reports an SSL error, instead of
 * continuing. As in the chrome client, each instance method first reads the static $change hook.
 * When the hook is set, the method sends the call and its arguments to _access$dispatch under a
 * signature string and skips the local body. Reloaded code reaches the WebViewClient and Object
 * defaults through access$super, which selects a private super$ forwarder by the hash of the
 * signature and rethrows any failure unchecked via rethrow$.
 */
package com.example.com.myapplication;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class TestWebViewClient extends WebViewClient {
    /**
     * The activity this client belongs to.
     */
    public final TestActivity activity;

    /**
     * IncrementalChange instance for instant reload.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * serialVersionUID instance for serialization.
     */
    public static final long serialVersionUID = 0L;

    /**
     * The hook is read once so both dispatches use the same object. The activity field is assigned
     * before the check, so it is set on either path.
     */
    public TestWebViewClient(TestActivity activity) {
        IncrementalChange localIncrementalChange = $change;
        this.activity = activity;
        if (localIncrementalChange != null) {
            // init$args gets a null placeholder, the activity and an empty array. Its first
            // returned element is taken as the argument array for init$body.
            Object[] initArgs = (Object[]) localIncrementalChange
                    ._access$dispatch(
                            "init$args.([Lcom/example/com/myapplication/TestActivity$1;Lcom/example/com/myapplication/TestActivity;[Ljava/lang/Object;)Ljava/lang/Object;",
                            new Object[] { null, activity, new Object[0] });

            Object[] bodyArgs = (Object[]) initArgs[0];
            // Slot 0 is replaced with this instance so init$body acts on the object being built.
            bodyArgs[0] = this;
            localIncrementalChange
                    ._access$dispatch(
                            "init$body.(Lcom/example/com/myapplication/TestActivity$1;Lcom/example/com/myapplication/TestActivity;[Ljava/lang/Object;)V",
                            bodyArgs);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        IncrementalChange localIncrementalChange = $change;
        // When the hook is set, the cancel below is skipped and only the dispatched version
        // decides what happens to the handler.
        if (localIncrementalChange != null) {
            localIncrementalChange
                    ._access$dispatch(
                            "onReceivedSslError.(Landroid/webkit/WebView;Landroid/webkit/SslErrorHandler;Landroid/net/http/SslError;)V",
                            new Object[] { this, view, handler, error });
        }
        else {
            // Every SSL error, whatever its kind, is answered with cancel; proceed is never called
            // on this path.
            handler.cancel();
        }

    }

    /**
     * Lets reloaded code call the superclass implementations, selected by method signature.
     */
    public static Object access$super(TestWebViewClient instance, String methodSignature, Object... args) {
        // Casts, missing arguments and forwarder exceptions inside this try all leave through the
        // catch and rethrow$.
        try {
            Object result;
            // Each case label is the hash of one signature string, and unknown signatures reach
            // the default branch.
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1517546125:
                    // Both scale values are read through Number, so any boxed numeric type works;
                    // for example, a boxed Double 1.5 becomes 1.5f.
                    instance.super$onScaleChanged((WebView) args[0], ((Number) args[1]).floatValue(),
                            ((Number) args[2]).floatValue());
                    result = null;
                    break;
                case -1476534391:
                    instance.super$onUnhandledInputEvent((WebView) args[0], (InputEvent) args[1]);
                    result = null;
                    break;
                case -1205367566:
                    instance.super$onFormResubmission((WebView) args[0], (Message) args[1], (Message) args[2]);
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -968324284:
                    // Boolean results are boxed so they fit the Object result.
                    result = Boolean.valueOf(instance.super$shouldOverrideUrlLoading((WebView) args[0],
                            (String) args[1]));
                    break;
                case -931416417:
                    instance.super$onReceivedHttpAuthRequest((WebView) args[0], (HttpAuthHandler) args[1],
                            (String) args[2], (String) args[3]);
                    result = null;
                    break;
                case -827498937:
                    instance.super$onPageStarted((WebView) args[0], (String) args[1], (Bitmap) args[2]);
                    result = null;
                    break;
                case -496040708:
                    instance.super$onReceivedSslError((WebView) args[0], (SslErrorHandler) args[1],
                            (SslError) args[2]);
                    result = null;
                    break;
                case 61247803:
                    // shouldInterceptRequest has two overloads, one taking a URL string and one
                    // taking a WebResourceRequest. Their signatures differ, so each has its own
                    // case and forwarder. The WebResourceResponse is returned as is, including
                    // null.
                    result = instance.super$shouldInterceptRequest((WebView) args[0], (String) args[1]);
                    break;
                case 87689490:
                    result = instance.super$shouldInterceptRequest((WebView) args[0], (WebResourceRequest) args[1]);
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 300494598:
                    instance.super$onReceivedClientCertRequest((WebView) args[0], (ClientCertRequest) args[1]);
                    result = null;
                    break;
                case 367882204:
                    result = Boolean.valueOf(instance.super$shouldOverrideKeyEvent((WebView) args[0],
                            (KeyEvent) args[1]));
                    break;
                case 756225189:
                    // The error code is read through Number and narrowed with intValue.
                    instance.super$onReceivedError((WebView) args[0], ((Number) args[1]).intValue(),
                            (String) args[2], (String) args[3]);
                    result = null;
                    break;
                case 1027922370:
                    // The Boolean cast is unboxed for the boolean parameter, so a null in args[2]
                    // throws NullPointerException, which is rethrown below.
                    instance.super$doUpdateVisitedHistory((WebView) args[0], (String) args[1], (Boolean) args[2]);
                    result = null;
                    break;
                case 1368954094:
                    instance.super$onReceivedLoginRequest((WebView) args[0], (String) args[1], (String) args[2],
                            (String) args[3]);
                    result = null;
                    break;
                case 1403628309:
                    result = Integer.valueOf(instance.super$hashCode());
                    break;
                case 1448541011:
                    instance.super$onTooManyRedirects((WebView) args[0], (Message) args[1], (Message) args[2]);
                    result = null;
                    break;
                case 1558055923:
                    instance.super$onUnhandledKeyEvent((WebView) args[0], (KeyEvent) args[1]);
                    result = null;
                    break;
                case 1814730534:
                    result = Boolean.valueOf(instance.super$equals(args[0]));
                    break;
                case 1835642644:
                    instance.super$onPageFinished((WebView) args[0], (String) args[1]);
                    result = null;
                    break;
                case 1990761671:
                    instance.super$onLoadResource((WebView) args[0], (String) args[1]);
                    result = null;
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    // An unmatched signature throws InstantReloadException with the signature, its
                    // hash and a class path in the message. It passes through rethrow$ like any
                    // other failure.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()),
                            "com/example/com/myapplication/TestActivity$1"));
            }
            // result is null for void targets and the returned or boxed value otherwise.
            return result;
        } catch (Throwable throwable) {
            // rethrow$ throws the original Throwable itself. The throw keyword only means no
            // return is needed after it.
            throw rethrow$(throwable);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, and the unchecked cast lets checked
        // exceptions escape without being wrapped or declared.
        throw (T) thrown;
    }

    /**
     * The super$ forwarders are private one-liners that reach the inherited behavior, which
     * access$super needs because onReceivedSslError is overridden here.
     */
    private String super$toString() {
        return super.toString();
    }

    /**
     * Anything thrown by finalize is caught in access$super and rethrown unchanged.
     */
    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$onScaleChanged(WebView view, float oldScale, float newScale) {
        super.onScaleChanged(view, oldScale, newScale);
    }

    private void super$onUnhandledInputEvent(WebView view, InputEvent event) {
        super.onUnhandledInputEvent(view, event);
    }

    private void super$onFormResubmission(WebView view, Message dontResend, Message resend) {
        super.onFormResubmission(view, dontResend, resend);
    }

    /**
     * The timeout is in milliseconds. The caller must hold this instance's monitor, otherwise
     * IllegalMonitorStateException is thrown.
     */
    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private boolean super$shouldOverrideUrlLoading(WebView view, String url) {
        return super.shouldOverrideUrlLoading(view, url);
    }

    private void super$onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    private void super$onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    /**
     * This forwarder runs the inherited onReceivedSslError instead of the unconditional cancel in
     * the override.
     */
    private void super$onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    private WebResourceResponse super$shouldInterceptRequest(WebView view, String url) {
        return super.shouldInterceptRequest(view, url);
    }

    private WebResourceResponse super$shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return super.shouldInterceptRequest(view, request);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        super.onReceivedClientCertRequest(view, request);
    }

    private boolean super$shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return super.shouldOverrideKeyEvent(view, event);
    }

    private void super$onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
    }

    private void super$doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        super.doUpdateVisitedHistory(view, url, isReload);
    }

    private void super$onReceivedLoginRequest(WebView view, String realm, String account, String loginArgs) {
        super.onReceivedLoginRequest(view, realm, account, loginArgs);
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private void super$onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        super.onTooManyRedirects(view, cancelMsg, continueMsg);
    }

    private void super$onUnhandledKeyEvent(WebView view, KeyEvent event) {
        super.onUnhandledKeyEvent(view, event);
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private void super$onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    private void super$onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    /**
     * A CloneNotSupportedException from clone leaves access$super through rethrow$.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
