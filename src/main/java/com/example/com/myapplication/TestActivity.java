/*
 * Hosts a web page from the "home_url" preference and four buttons whose labels come from the
 * comma-separated "buttonArr" preference. The first three buttons show F1, F2 or F3 in the frame
 * through show(), which hides the previous fragment and records the new one in shown; the fourth
 * opens ShopActivity. Tapping the shown fragment's button again, long-pressing the first button,
 * or pressing back while F1 or F2 is on top sends a string code to that fragment through
 * transfermsg1. That method forwards only to a fragment implementing IBtnCallListener.
 */
package com.example.com.myapplication;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import fragment.F1;
import fragment.F2;
import fragment.F3;
import me.leefeng.promptlibrary.PromptDialog;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import utils.IBtnCallListener;
import utils.SharedPreferencesUtils;

/**
 * Web version: its own page under the fragments F1, F2 and F3, which the buttons show and command.
 */
public class TestActivity extends AppCompatActivity implements IBtnCallListener {
    @ViewInject(R.id.webview)
    public WebView webview;
    @ViewInject(R.id.b1)
    public Button b1;
    @ViewInject(R.id.b2)
    public Button b2;
    @ViewInject(R.id.b3)
    public Button b3;
    @ViewInject(R.id.b4)
    public Button b4;
    public PromptDialog promptDialog;
    /**
     * Each fragment is created once per activity and reused, so after its first add, show() only
     * hides it and shows it again.
     */
    private final F1 f1 = new F1();
    private final F2 f2 = new F2();
    private final F3 f3 = new F3();
    // The fragment on top of the page, null while none is
    private Fragment shown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        x.view().inject(this);
        promptDialog = new PromptDialog(this);
        promptDialog.showLoading("加载中");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new TestWebViewClient(this));
        webview.setWebChromeClient(new TestChromeClient(this));
        webview.loadUrl((String) SharedPreferencesUtils.getParam(this, "home_url", ""));
        // Labels fill the buttons in order and stop at whichever runs out first: "a,b,c,d,e" sets
        // four and drops e, while "a,b" leaves the third and fourth buttons with their layout
        // text.
        String[] labels = ((String) SharedPreferencesUtils.getParam(this, "buttonArr", "")).split(",");
        Button[] buttons = {b1, b2, b3, b4};
        for (int i = 0; i < labels.length && i < buttons.length; i++) {
            buttons[i].setText(labels[i]);
        }
    }

    @Event(value = {R.id.b1, R.id.b2, R.id.b3, R.id.b4})
    private void click(View v) {
        switch (v.getId()) {
            case R.id.b1:
                show(f1, "1");
                break;
            case R.id.b2:
                show(f2, "2");
                break;
            case R.id.b3:
                show(f3, null);
                break;
            case R.id.b4:
                startActivity(new Intent(this, ShopActivity.class));
                break;
        }
    }

    @Event(value = R.id.b1, type = View.OnLongClickListener.class)
    private boolean home(View v) {
        transfermsg1("111");
        // Returning true consumes the long press, so the click handler does not also run for it.
        return true;
    }

    /**
     * Shows the fragment over the page, or sends it its reload code when it is already shown.
     */
    private void show(Fragment f, String reload) {
        if (f == shown) {
            transfermsg1(reload);
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shown != null) {
            transaction.hide(shown);
        }
        if (f.isAdded()) {
            transaction.show(f);
        } else {
            transaction.add(R.id.frame, f);
        }
        // commitNow applies the change before returning, so shown matches the screen when the next
        // tap or back press reads it.
        transaction.commitNow();
        shown = f;
    }

    @Override
    public void onBackPressed() {
        if (shown == f1) {
            transfermsg1("11");
        } else if (shown == f2) {
            transfermsg1("22");
        } else {
            super.onBackPressed();
        }
    }

    public void transfermsg(int[] msg) {
        if (shown instanceof IBtnCallListener) {
            ((IBtnCallListener) shown).transfermsg(msg);
        }
    }

    public void transfermsg1(String msg) {
        if (shown instanceof IBtnCallListener) {
            ((IBtnCallListener) shown).transfermsg1(msg);
        }
    }
}
