/*
 * Closes the owning F1's prompt dialog once the page in the WebView reports full load progress.
 * The constructor keeps the F1 in owner, and onProgressChanged reads owner.promptDialog, so that
 * dialog must exist before progress events arrive.
 */
package fragment;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.android.tools.fd.runtime.IncrementalChange;

/**
 * 描述: 关闭进度条
 */
public class ProgressDismissChromeClient extends WebChromeClient {

    // Instant Run 通过反射按名称设置此字段
    public static transient volatile IncrementalChange $change;

    final F1 owner;

    public ProgressDismissChromeClient(F1 parent) {
        this.owner = parent;
        // When a replacement is set in $change, the arguments go to it after owner is already
        // assigned.
        if ($change != null) {
            Object[] args = (Object[]) $change._access$dispatch("init$args.([Lfragment/F1$2;Lfragment/F1;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, parent, new Object[0]});
            Object[] thiz = (Object[]) args[0];
            thiz[0] = this;
            $change._access$dispatch("init$body.(Lfragment/F1$2;Lfragment/F1;[Ljava/lang/Object;)V", thiz);
        }
    }


    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // A non-null $change takes the whole call and skips the local check.
        if ($change != null) {
            $change._access$dispatch("onProgressChanged.(Landroid/webkit/WebView;I)V", new Object[]{this, view, new Integer(newProgress)});
            return;
        }
        // Only exactly 100 dismisses; 99 leaves the dialog showing, and each later 100 report
        // calls dismiss again.
        if (newProgress == 100) {
            owner.promptDialog.dismiss();
        }
    }

}
