/*
 * Shows a web page inside a fragment. onCreateView injects the WebView, opens a loading dialog and
 * loads the URL saved under "kc_url". The dialog closes once progress reaches 100. The hosting
 * activity then steers the page through transfermsg1, and onAttach keeps that activity as
 * mbtnListener.
 */
package fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.com.myapplication.R;

import me.leefeng.promptlibrary.PromptDialog;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import utils.IBtnCallListener;
import utils.SharedPreferencesUtils;

public class F2 extends Fragment implements IBtnCallListener {

    public View view;
    public IBtnCallListener mbtnListener;
    @ViewInject(R.id.wv_fb)
    public WebView webview;
    public PromptDialog promptDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.f1_fb, null);
        // Has to run before webview is used, or the annotated field is still null.
        x.view().inject(this,view);
        promptDialog = new PromptDialog(getActivity());
        promptDialog.showLoading("加载中");
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true); // 支持JavaScrip 使JavaScript有效
        webSettings.setAllowFileAccess(true);
        webSettings.setBuiltInZoomControls(false); // 不显示缩放按钮
        // Falls back to an empty string when no URL has been saved.
        String url = (String)SharedPreferencesUtils.getParam(getActivity(),"kc_url","");
        webview.loadUrl(url); // 加载URL
        // An empty WebViewClient makes clicked links open inside this WebView.
        webview.setWebViewClient(new WebViewClient() {
        });
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // This one listener also serves reloads started from transfermsg1, so a "2" reload
                // closes its own dialog on completion.
                if (newProgress == 100) {
                    promptDialog.dismiss();
                }
            }
        });
        return view;
    }

    @Override
    public void transfermsg(int[] msg) {}

    @Override
    public void transfermsg1(String msg1) {
        // Any string other than "2" or "22" does nothing.
        if (msg1.equals("2")) {
            webview.reload();
            promptDialog.showLoading("加载中");
        }else if(msg1.equals("22")){
            webview.goBack();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        try {
            mbtnListener=(IBtnCallListener)activity;
        }catch(Exception e) {
            // A failed cast becomes a ClassCastException naming the activity.
            throw new ClassCastException(activity.toString()+"must implement mbtnListener");
        }
        super.onAttach(activity);
    }
}
