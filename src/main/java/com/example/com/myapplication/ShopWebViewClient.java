/*
 * Refuses any page whose certificate check fails.
 */
package com.example.com.myapplication;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Every other WebViewClient callback keeps its default behaviour.
 */
public class ShopWebViewClient extends WebViewClient {

    final ShopActivity activity;

    public ShopWebViewClient(ShopActivity shopActivity) {
        this.activity = shopActivity;
    }

    /**
     * Cancelling drops the load instead of proceeding.
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // pages with an invalid certificate are not loaded
        sslErrorHandler.cancel();
    }
}
