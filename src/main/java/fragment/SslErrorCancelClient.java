/*
 * Handles WebView SSL certificate errors by cancelling the load rather than proceeding, so a page
 * with a bad certificate does not load. The F1 passed to the constructor is kept in owner.
 */
package fragment;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.tools.fd.runtime.IncrementalChange;

/**
 * 描述: SSL证书错误时取消加载
 */
public class SslErrorCancelClient extends WebViewClient {

    // Instant Run 通过反射按名称设置此字段
    public static transient volatile IncrementalChange $change;

    final F1 owner;

    /**
     * 构造方法传入外部类
     */
    public SslErrorCancelClient(F1 parent) {
        this.owner = parent;
        // owner is assigned before any replacement in $change runs, so it is set on both paths.
        if ($change != null) {
            Object[] args = (Object[]) $change._access$dispatch("init$args.([Lfragment/F1$1;Lfragment/F1;[Ljava/lang/Object;)Ljava/lang/Object;", new Object[]{null, parent, new Object[0]});
            Object[] thiz = (Object[]) args[0];
            thiz[0] = this;
            $change._access$dispatch("init$body.(Lfragment/F1$1;Lfragment/F1;[Ljava/lang/Object;)V", thiz);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // A non-null $change receives the call with its arguments, and the cancel below is
        // skipped.
        if ($change != null) {
            $change._access$dispatch("onReceivedSslError.(Landroid/webkit/WebView;Landroid/webkit/SslErrorHandler;Landroid/net/http/SslError;)V", new Object[]{this, view, handler, error});
            return;
        }
        //证书错误时不继续加载
        handler.cancel();
    }

}
