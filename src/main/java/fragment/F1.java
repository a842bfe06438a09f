/*
 * Hosts a web page in a fragment and steers it with string commands. onAttach keeps the host
 * activity as the listener, and onCreateView injects the view, shows a loading dialog and sets up
 * the WebView. The WebViewClient reopens the dialog on each link and dismisses it when a page
 * finishes. transfermsg1 relies on fields set in onCreateView, so it must not run before it.
 */
package fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.com.myapplication.R;
import com.example.com.myapplication.Utils;

import me.leefeng.promptlibrary.PromptDialog;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import utils.IBtnCallListener;
import utils.SharedPreferencesUtils;

@SuppressLint({"InlinedApi", "NewApi"})
public class F1 extends Fragment implements IBtnCallListener {

    public IBtnCallListener mbtnListener;
    @ViewInject(R.id.webview)
    public WebView webview;
    // Holds the "home_url" preference read in onCreateView, and stays empty until then.
    public String url = "";
    public View view;
    public PromptDialog promptDialog;

    /**
     * 测试 fragment回调
     * */
    public void transfermsg(int[] msg) {

    }

    /**
     * 按收到的指令刷新、后退或重新加载首页地址
     * */
    public void transfermsg1(String msg) {
        Utils.toast(getActivity(), msg);
        // Commands are matched exactly: "1" reloads the page and shows the loading dialog, "11"
        // goes back, and "111" loads the saved home address. Any other text only shows the toast.
        if (msg.equals("1")) {
            webview.reload();
            promptDialog.showLoading("加载中");
        } else if (msg.equals("11")) {
            webview.goBack();
        } else if (msg.equals("111")) {
            webview.loadUrl(url);
        }
    }


    @Override
    public void onAttach(Activity activity) {

        try {
            // A host that does not implement IBtnCallListener is reported as a ClassCastException
            // naming the activity.
            mbtnListener = (IBtnCallListener) activity;
        } catch (Exception e) {
            throw new ClassCastException(activity.toString() + "must implement mbtnListener");
        }

        super.onAttach(activity);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.f1, null);
        // Injection fills webview from R.id.webview, so it must come before getSettings below.
        x.view().inject(this, this.view);
        promptDialog = new PromptDialog(getActivity());
        promptDialog.showLoading("加载中");
        WebSettings w = webview.getSettings();
        w.setJavaScriptEnabled(true);
        w.setAllowFileAccess(true);
        w.setBuiltInZoomControls(false);


        url = (String) SharedPreferencesUtils.getParam(getActivity(), "home_url", "");
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                promptDialog.dismiss();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the link here keeps navigation inside this WebView.
                promptDialog.showLoading("加载中");
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                handler.cancel(); // Reject pages with invalid certificates
            }


        });
        webview.setWebChromeClient(new ProgressDismissChromeClient(this));
        webview.loadUrl("https://www.baidus.com");
        return this.view;
    }
}
