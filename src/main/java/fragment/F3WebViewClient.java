/*
 * Handles certificate errors for a web view by cancelling the request through the supplied
 * handler, so that load stops instead of going on past the error.
 */
package fragment;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.tools.fd.runtime.IncrementalChange;

public class F3WebViewClient extends WebViewClient {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    public final F3 owner;

    public F3WebViewClient(final F3 f3) {
        this.owner = f3;
    }

    @Override
    public void onReceivedSslError(final WebView webView, final SslErrorHandler handler, final SslError error) {
        final IncrementalChange incrementalChange = $change;
        // A non-null $change receives the call with all three arguments and the method's signature
        // string, so handler.cancel() is not reached on that path.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onReceivedSslError.(Landroid/webkit/WebView;Landroid/webkit/SslErrorHandler;Landroid/net/http/SslError;)V", this, webView, handler, error);
        } else {
            // Pages with an invalid certificate are not loaded.
            handler.cancel();
        }
    }
}
