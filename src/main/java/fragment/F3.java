/*
 * Inflates the service page, shows a loading prompt on the host activity, and loads the
 * "service_url" preference in a JavaScript-enabled WebView. Its page and Chrome events go to
 * F3WebViewClient and F3ChromeClient, both given this fragment. Each onCreateView repeats all of
 * this, making a new prompt and reloading the page.
 */
package fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.example.com.myapplication.R;

import me.leefeng.promptlibrary.PromptDialog;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import utils.SharedPreferencesUtils;

/**
 * The site's service page; its clients are F3WebViewClient and F3ChromeClient.
 */
public class F3 extends Fragment {

    @ViewInject(R.id.wv_service)
    public WebView webview;
    public PromptDialog promptDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f3, null);
        x.view().inject(this, view);
        promptDialog = new PromptDialog(getActivity());
        promptDialog.showLoading("加载中");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new F3WebViewClient(this));
        webview.setWebChromeClient(new F3ChromeClient(this));
        webview.loadUrl((String) SharedPreferencesUtils.getParam(getActivity(), "service_url", ""));
        return view;
    }
}
