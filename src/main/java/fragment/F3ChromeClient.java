/*
 * Watches a web view's load progress and dismisses the promptDialog of the F3 given to the
 * constructor once progress reaches 100, the last report of a load.
 */
package fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.tools.fd.runtime.IncrementalChange;

public class F3ChromeClient extends WebChromeClient {
    public static transient volatile IncrementalChange $change;
    public static final long serialVersionUID = 0;
    public final F3 owner;

    public F3ChromeClient(final F3 f3) {
        this.owner = f3;
    }

    @Override
    public void onProgressChanged(final WebView webView, final int n) {
        final IncrementalChange incrementalChange = $change;
        // A non-null $change takes over the call, getting n boxed as an Integer, and the dismiss
        // step is skipped; intermediate values such as 60 do nothing.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onProgressChanged.(Landroid/webkit/WebView;I)V", this, webView, new Integer(n));
        } else if (n == 100) {
            // Page fully loaded: hide the loading dialog.
            owner.promptDialog.dismiss();
        }
    }
}
