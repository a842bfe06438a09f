/*
 * Opens the page saved under the "kc_url" preference in a WebView with JavaScript on, and passes
 * page events to a ShopWebViewClient built with this activity. The views must be injected before
 * the web view is configured.
 */
package com.example.com.myapplication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import utils.SharedPreferencesUtils;

/**
 * Shop page: the site's kc_url in a web view.
 */
public class ShopActivity extends AppCompatActivity {
    @ViewInject(R.id.wv_shop)
    public WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop);
        x.view().inject(this);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new ShopWebViewClient(this));
        webview.loadUrl((String) SharedPreferencesUtils.getParam(this, "kc_url", ""));
    }
}
