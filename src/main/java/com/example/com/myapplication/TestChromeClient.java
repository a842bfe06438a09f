/*
 * Closes the owning activity's prompt dialog once a page finishes loading, which it detects when
 * the reported load progress reaches 100. Every instance method first reads the static $change
 * hook. When that hook is set, the call goes to its _access$dispatch with a signature string and
 * the arguments, and the local body is skipped. Reloaded code reaches the WebChromeClient and
 * Object defaults through access$super. That method picks a private super$ forwarder by the hash
 * of a signature string and rethrows any failure unchecked through rethrow$.
 */
package com.example.com.myapplication;

import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class TestChromeClient extends WebChromeClient {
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
     * The activity is stored before the hook check, so the field is set whichever branch runs. The
     * hook is read once into a local, so both dispatch calls below use the same object even if the
     * volatile field changes in between.
     */
    public TestChromeClient(TestActivity activity) {
        IncrementalChange localIncrementalChange = $change;
        this.activity = activity;
        if (localIncrementalChange != null) {
            // The init$args dispatch receives a null placeholder, the activity and an empty array.
            // It returns an array whose first element is itself the argument array for the body
            // step.
            Object[] initArgs = (Object[]) localIncrementalChange
                    ._access$dispatch(
                            "init$args.([Lcom/example/com/myapplication/TestActivity$2;Lcom/example/com/myapplication/TestActivity;[Ljava/lang/Object;)Ljava/lang/Object;",
                            new Object[] { null, activity, new Object[0] });

            // The cast assumes the first element returned by init$args is an Object array; any
            // other value throws ClassCastException out of the constructor.
            Object[] bodyArgs = (Object[]) initArgs[0];
            // Slot 0 is overwritten with the new instance, so init$body runs against this object
            // rather than whatever init$args left there.
            bodyArgs[0] = this;
            localIncrementalChange
                    ._access$dispatch(
                            "init$body.(Lcom/example/com/myapplication/TestActivity$2;Lcom/example/com/myapplication/TestActivity;[Ljava/lang/Object;)V",
                            bodyArgs);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // The superclass version is not called from here. activity.promptDialog must already exist
        // when progress reaches 100, otherwise dismiss throws NullPointerException.
        IncrementalChange localIncrementalChange = $change;
        // When the hook is set, only the dispatched version runs and the dismissal below is
        // skipped. The progress value is boxed because the dispatch takes an Object array. Without
        // a hook, only exactly 100 acts: values such as 40 or 99 leave the dialog showing.
        if (localIncrementalChange != null) {
            localIncrementalChange._access$dispatch(
                    "onProgressChanged.(Landroid/webkit/WebView;I)V", new Object[] {
                            this, view, new Integer(newProgress) });
        }
        else if (newProgress == 100)
            // 网页加载完成
            activity.promptDialog.dismiss();
    }

    /**
     * Lets reloaded code call the superclass implementations, selected by method signature.
     */
    public static Object access$super(TestChromeClient instance, String methodSignature, Object... args) {
        // The try wraps the whole switch, so failed casts, missing arguments and exceptions from
        // the forwarders all end up in the catch below.
        try {
            Object result;
            // The switch works on methodSignature.hashCode(), so each case label is the hash of
            // one signature string. A signature with no matching label falls to the default
            // branch.
            switch (methodSignature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1906890964:
                    // Numeric arguments are read through Number and converted, so any boxed
                    // numeric type is accepted; for example, a boxed Integer 5 becomes 5L here.
                    instance.super$onExceededDatabaseQuota((String) args[0], (String) args[1],
                            ((Number) args[2]).longValue(), ((Number) args[3]).longValue(),
                            ((Number) args[4]).longValue(), (WebStorage.QuotaUpdater) args[5]);
                    // Forwarders without a return value leave result as null, and that null is
                    // what the caller of access$super receives.
                    result = null;
                    break;
                case -1829101419:
                    instance.super$onShowCustomView((View) args[0], (WebChromeClient.CustomViewCallback) args[1]);
                    result = null;
                    break;
                case -1713855694:
                    instance.super$onRequestFocus((WebView) args[0]);
                    result = null;
                    break;
                case -1684247213:
                    instance.super$onCloseWindow((WebView) args[0]);
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1322870400:
                    // Boolean returns are boxed with Boolean.valueOf so they fit the Object
                    // result.
                    result = Boolean.valueOf(instance.super$onJsAlert((WebView) args[0], (String) args[1],
                            (String) args[2], (JsResult) args[3]));
                    break;
                case -1257070524:
                    instance.super$onPermissionRequest((PermissionRequest) args[0]);
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -947229336:
                    instance.super$onReachedMaxAppCacheSize(((Number) args[0]).longValue(),
                            ((Number) args[1]).longValue(), (WebStorage.QuotaUpdater) args[2]);
                    result = null;
                    break;
                case -886172151:
                    // The Boolean cast is unboxed for the boolean parameter, so a null in args[2]
                    // throws NullPointerException, which is rethrown by the catch below.
                    instance.super$onReceivedTouchIconUrl((WebView) args[0], (String) args[1], (Boolean) args[2]);
                    result = null;
                    break;
                case -808898598:
                    result = Boolean.valueOf(instance.super$onJsPrompt((WebView) args[0], (String) args[1],
                            (String) args[2], (String) args[3], (JsPromptResult) args[4]));
                    break;
                case -677402261:
                    instance.super$onReceivedIcon((WebView) args[0], (Bitmap) args[1]);
                    result = null;
                    break;
                case -650605876:
                    instance.super$onReceivedTitle((WebView) args[0], (String) args[1]);
                    result = null;
                    break;
                case -634514222:
                    result = Boolean.valueOf(instance.super$onConsoleMessage((ConsoleMessage) args[0]));
                    break;
                case -502027620:
                    result = Boolean.valueOf(instance.super$onJsConfirm((WebView) args[0], (String) args[1],
                            (String) args[2], (JsResult) args[3]));
                    break;
                case -280149427:
                    instance.super$onConsoleMessage((String) args[0], ((Number) args[1]).intValue(),
                            (String) args[2]);
                    result = null;
                    break;
                case -277469302:
                    instance.super$onGeolocationPermissionsHidePrompt();
                    result = null;
                    break;
                case -77271164:
                    // This onShowCustomView overload takes an int orientation between the view and
                    // the callback. Its full signature differs from the two-argument one, so it
                    // has its own case label and forwarder.
                    instance.super$onShowCustomView((View) args[0], ((Number) args[1]).intValue(),
                            (WebChromeClient.CustomViewCallback) args[2]);
                    result = null;
                    break;
                case 14073824:
                    instance.super$onGeolocationPermissionsShowPrompt((String) args[0],
                            (GeolocationPermissions.Callback) args[1]);
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 212969838:
                    result = Boolean.valueOf(instance.super$onJsBeforeUnload((WebView) args[0],
                            (String) args[1], (String) args[2], (JsResult) args[3]));
                    break;
                case 384496945:
                    instance.super$onProgressChanged((WebView) args[0], ((Number) args[1]).intValue());
                    result = null;
                    break;
                case 554160478:
                    instance.super$onHideCustomView();
                    result = null;
                    break;
                case 690369593:
                    // The ValueCallback is cast as a raw type, so the type of value it will
                    // receive is not checked here.
                    result = Boolean.valueOf(instance.super$onShowFileChooser((WebView) args[0],
                            (ValueCallback) args[1], (WebChromeClient.FileChooserParams) args[2]));
                    break;
                case 1379123396:
                    result = Boolean.valueOf(instance.super$onJsTimeout());
                    break;
                case 1403628309:
                    // hashCode is boxed as an Integer to fit the Object result.
                    result = Integer.valueOf(instance.super$hashCode());
                    break;
                case 1418183997:
                    instance.super$onPermissionRequestCanceled((PermissionRequest) args[0]);
                    result = null;
                    break;
                case 1418530578:
                    result = instance.super$getVideoLoadingProgressView();
                    break;
                case 1791450956:
                    result = Boolean.valueOf(instance.super$onCreateWindow((WebView) args[0],
                            (Boolean) args[1], (Boolean) args[2], (Message) args[3]));
                    break;
                case 1814730534:
                    result = Boolean.valueOf(instance.super$equals(args[0]));
                    break;
                case 2020177794:
                    result = instance.super$getDefaultVideoPoster();
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                case 2041600269:
                    instance.super$getVisitedHistory((ValueCallback) args[0]);
                    result = null;
                    break;
                default:
                    // An unmatched signature raises InstantReloadException with the signature
                    // text, its hash and a class path in the message. It is thrown inside the try,
                    // so it also leaves through rethrow$.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()),
                            "com/example/com/myapplication/TestActivity$2"));
            }
            // result is null for void targets; otherwise it holds the returned object or the boxed
            // primitive.
            return result;
        } catch (Throwable throwable) {
            // Any Throwable, checked or not, is handed to rethrow$, which throws it as is. The
            // throw keyword here only means no return statement is needed after it, because
            // rethrow$ never returns normally.
            throw rethrow$(throwable);
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast to the type variable is
        // unchecked. A checked exception such as InterruptedException therefore passes out
        // unwrapped and undeclared.
        throw (T) thrown;
    }

    /**
     * Each super$ method is a private one-line forwarder to the inherited implementation. This
     * lets access$super reach the default behavior even for onProgressChanged, which this class
     * overrides.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$onExceededDatabaseQuota(String url, String databaseIdentifier, long quota,
            long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota,
                quotaUpdater);
    }

    private void super$onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
    }

    private void super$onRequestFocus(WebView view) {
        super.onRequestFocus(view);
    }

    private void super$onCloseWindow(WebView window) {
        super.onCloseWindow(window);
    }

    /**
     * finalize declares Throwable; anything it throws is caught in access$super and rethrown
     * unchanged.
     */
    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private boolean super$onJsAlert(WebView view, String url, String message, JsResult jsResult) {
        return super.onJsAlert(view, url, message, jsResult);
    }

    private void super$onPermissionRequest(PermissionRequest request) {
        super.onPermissionRequest(request);
    }

    /**
     * The timeout is in milliseconds, and 0 waits until notified. The caller must hold this
     * instance's monitor, otherwise IllegalMonitorStateException is thrown.
     */
    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$onReachedMaxAppCacheSize(long requiredStorage, long quota,
            WebStorage.QuotaUpdater quotaUpdater) {
        super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
    }

    private void super$onReceivedTouchIconUrl(WebView view, String url, boolean precomposed) {
        super.onReceivedTouchIconUrl(view, url, precomposed);
    }

    private boolean super$onJsPrompt(WebView view, String url, String message, String defaultValue,
            JsPromptResult jsResult) {
        return super.onJsPrompt(view, url, message, defaultValue, jsResult);
    }

    private void super$onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    private void super$onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }

    private boolean super$onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    private boolean super$onJsConfirm(WebView view, String url, String message, JsResult jsResult) {
        return super.onJsConfirm(view, url, message, jsResult);
    }

    private void super$onConsoleMessage(String message, int lineNumber, String sourceId) {
        super.onConsoleMessage(message, lineNumber, sourceId);
    }

    private void super$onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt();
    }

    private void super$onShowCustomView(View view, int requestedOrientation,
            WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, requestedOrientation, callback);
    }

    private void super$onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private boolean super$onJsBeforeUnload(WebView view, String url, String message, JsResult jsResult) {
        return super.onJsBeforeUnload(view, url, message, jsResult);
    }

    /**
     * This forwarder runs the inherited onProgressChanged, so calling it at 100 does not dismiss
     * the prompt dialog.
     */
    private void super$onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    private void super$onHideCustomView() {
        super.onHideCustomView();
    }

    private boolean super$onShowFileChooser(WebView webView, ValueCallback filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams) {
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    private boolean super$onJsTimeout() {
        return super.onJsTimeout();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private void super$onPermissionRequestCanceled(PermissionRequest request) {
        super.onPermissionRequestCanceled(request);
    }

    private View super$getVideoLoadingProgressView() {
        return super.getVideoLoadingProgressView();
    }

    private boolean super$onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Bitmap super$getDefaultVideoPoster() {
        return super.getDefaultVideoPoster();
    }

    /**
     * Any CloneNotSupportedException from clone reaches the caller of access$super through
     * rethrow$.
     */
    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * The callback is passed on as a raw ValueCallback to the inherited getVisitedHistory.
     */
    private void super$getVisitedHistory(ValueCallback callback) {
        super.getVisitedHistory(callback);
    }
}
