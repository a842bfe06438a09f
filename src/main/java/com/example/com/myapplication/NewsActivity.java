/*
 * Shows a news list in a RecyclerView, with seven category tabs above it and a login/logout
 * button. Tapping a tab moves a visible indicator to that tab and fetches that category's articles
 * through an asynchronous xUtils GET, which goes to an ArticleListCallback built with this
 * activity. The "isLogin" preference, read again in each onStart, sets the person button's label
 * and decides whether tapping it opens a logout dialog or LoginActivity. onCreate must inject
 * views and install the layout manager before the first request for category 2.
 */
package com.example.com.myapplication;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import utils.ArticleList;
import utils.SharedPreferencesUtils;

public class NewsActivity extends AppCompatActivity {
    public RecyclerView mRecyclerView;
    RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Replaced with a new empty list at the start of every request, so code holding an older list
     * reference no longer sees this field's contents.
     */
    public List<ArticleList> list = new ArrayList<>();
    private RequestParams params;
    /**
     * l1 to l7 are the category tabs; in click, tab n requests category id n + 1, so l1 maps to 2
     * and l7 maps to 8.
     */
    @ViewInject(R.id.l1)
    public LinearLayout l1;
    @ViewInject(R.id.l2)
    public LinearLayout l2;
    @ViewInject(R.id.l3)
    public LinearLayout l3;
    @ViewInject(R.id.l4)
    public LinearLayout l4;
    @ViewInject(R.id.l5)
    public LinearLayout l5;
    @ViewInject(R.id.l6)
    public LinearLayout l6;
    @ViewInject(R.id.l7)
    public LinearLayout l7;

    /**
     * v1 to v7 are the tab indicators, in the same order as l1 to l7; change leaves exactly one of
     * them visible.
     */
    @ViewInject(R.id.v1)
    public View v1;
    @ViewInject(R.id.v2)
    public View v2;
    @ViewInject(R.id.v3)
    public View v3;
    @ViewInject(R.id.v4)
    public View v4;
    @ViewInject(R.id.v5)
    public View v5;
    @ViewInject(R.id.v6)
    public View v6;
    @ViewInject(R.id.v7)
    public View v7;
    @ViewInject(R.id.t1)
    public TextView t1;
    @ViewInject(R.id.t2)
    public TextView t2;
    @ViewInject(R.id.t3)
    public TextView t3;
    @ViewInject(R.id.t4)
    public TextView t4;
    @ViewInject(R.id.t5)
    public TextView t5;
    @ViewInject(R.id.t6)
    public TextView t6;
    @ViewInject(R.id.t7)
    public TextView t7;
    @ViewInject(R.id.person)
    public TextView person;
    /**
     * Created lazily on the first http call, not in onCreate.
     */
    public PromptDialog promptDialog;
    @ViewInject(R.id.setting)
    public ImageView setting;
    /**
     * Cached copy of the "isLogin" preference, refreshed in onStart and read when the person
     * button is clicked.
     */
    public boolean isLogin = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        // Must run before any @ViewInject field is used; it fills those fields and binds the
        // @Event click method, so without it the tabs would be null and clicks would not be
        // handled.
        x.view().inject(this);

        // The list view is looked up directly rather than injected.
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // initData must come first, because initView hands mLayoutManager to the RecyclerView and
        // it would still be null otherwise.
        initData();
        initView();
        // Loads category 2, the id tied to l1; change is not called here, so the starting
        // indicator is whatever the layout declares.
        http(2);

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart also runs on returning from LoginActivity or the logout flow, so the label ("注销"
        // when logged in, "登录" when not) is refreshed each time the activity becomes visible. The
        // preference defaults to false when unset.
        isLogin = (boolean) SharedPreferencesUtils.getParam(this, "isLogin", false);

        if (isLogin) {
            person.setText("注销");
        } else person.setText("登录");
    }

    /**
     * Click handler for the listed ids, bound by the inject call in onCreate. The l1–l3 cases
     * switch the indicator before requesting and l4–l7 after; since the request is asynchronous,
     * both orders give the same result on screen.
     */
    @Event(value = {R.id.person_center, R.id.l1, R.id.l2, R.id.l3, R.id.l4, R.id.l5, R.id.l6, R.id.l7, R.id.setting, R.id.person})
    private void click(View v) {
        switch (v.getId()) {
            case R.id.person_center:
                skipActivity();
                break;
            case R.id.l1:
                change(l1);
                http(2);
                break;
            case R.id.l2:
                change(l2);
                http(3);
                break;
            case R.id.l3:
                change(l3);
                http(4);
                break;
            case R.id.l4:
                http(5);
                change(l4);
                break;
            case R.id.l5:
                http(6);
                change(l5);
                break;
            case R.id.l6:
                http(7);
                change(l6);
                break;
            case R.id.l7:
                http(8);
                change(l7);
                break;
            case R.id.setting:
                Intent i = new Intent(this, SettingActivity.class);
                startActivity(i);
                break;
            case R.id.person:
                // Uses the value cached in onStart rather than rereading the preference.
                if (isLogin) {
                    final View view = LayoutInflater.from(this).inflate(R.layout.alert_dialog, null);
                    // The dialog takes its look from the alert_dialog style, and the inflated view
                    // becomes its content.
                    final Dialog dialog = new Dialog(this, R.style.alert_dialog);
                    dialog.setContentView(view);
                    dialog.show();
                    TextView cancel = (TextView) view.findViewById(R.id.cancel);
                    TextView confirm = (TextView) view.findViewById(R.id.confirm);
                    // Both listeners get the dialog so they can act on it. Cancel and confirm use
                    // different listener classes.
                    cancel.setOnClickListener(new LogoutCancelListener(this, dialog));
                    confirm.setOnClickListener(new LogoutConfirmListener(this, dialog));

                } else {
                    Intent lo = new Intent(this, LoginActivity.class);
                    startActivity(lo);
                }
                break;
        }
    }


    private void initData() {
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    private void initView() {
        // Setup recycler view
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addItemDecoration(new ItemSpacingDecoration(this));
    }

    /**
     * The first call creates the PromptDialog; each call with a network shows the loading prompt.
     */
    public void http(int i) {
        // Kept across calls, so every category switch reuses one prompt dialog.
        if (promptDialog == null) promptDialog = new PromptDialog(this);
        // Without an active network only a toast appears; no loading prompt is shown, no request
        // is made, and list keeps its previous contents.
        if (netWork()) {
            promptDialog.showLoading("加载中");
            list = new ArrayList<>();
            // Example: http(5), from tab l4, requests the fixed URL ending in "&cid=5".
            params = new RequestParams("http://news.example/api.php?m=Article&a=clist&p=5&cid=" + i);
            // Returns at once; the result is delivered later to the callback, which is given this
            // activity.
            x.http().get(params, new ArticleListCallback(this));
        }
    }

    /**
     * Reports a network only when getActiveNetworkInfo returns non-null; it does not check
     * isConnected, and it shows the "无网络连接！" toast as a side effect when there is none.
     */
    private boolean netWork() {
        boolean net = false;
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mNetwork = manager.getActiveNetworkInfo();
        if (mNetwork == null) {
            Toast.makeText(this, "无网络连接！", Toast.LENGTH_LONG).show();
        } else net = true;
        return net;
    }

    /**
     * Matches the tab by reference against l1 to l7; any other layout leaves every indicator
     * unchanged. For example, change(l3) hides v1, v2 and v4 to v7 and shows v3. The l5 branch
     * sets v5 last, but the end state is the same.
     */
    public void change(LinearLayout l) {
        if (l == l1) {
            v1.setVisibility(View.VISIBLE);
            v2.setVisibility(View.GONE);
            v3.setVisibility(View.GONE);
            v4.setVisibility(View.GONE);
            v5.setVisibility(View.GONE);
            v6.setVisibility(View.GONE);
            v7.setVisibility(View.GONE);
        } else if (l == l2) {
            v1.setVisibility(View.GONE);
            v2.setVisibility(View.VISIBLE);
            v3.setVisibility(View.GONE);
            v4.setVisibility(View.GONE);
            v5.setVisibility(View.GONE);
            v6.setVisibility(View.GONE);
            v7.setVisibility(View.GONE);
        } else if (l == l3) {
            v1.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);
            v3.setVisibility(View.VISIBLE);
            v4.setVisibility(View.GONE);
            v5.setVisibility(View.GONE);
            v6.setVisibility(View.GONE);
            v7.setVisibility(View.GONE);
        } else if (l == l4) {
            v1.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);
            v3.setVisibility(View.GONE);
            v4.setVisibility(View.VISIBLE);
            v5.setVisibility(View.GONE);
            v6.setVisibility(View.GONE);
            v7.setVisibility(View.GONE);
        } else if (l == l5) {
            v1.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);
            v3.setVisibility(View.GONE);
            v4.setVisibility(View.GONE);
            v6.setVisibility(View.GONE);
            v7.setVisibility(View.GONE);
            v5.setVisibility(View.VISIBLE);
        } else if (l == l6) {
            v1.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);
            v3.setVisibility(View.GONE);
            v4.setVisibility(View.GONE);
            v5.setVisibility(View.GONE);
            v6.setVisibility(View.VISIBLE);
            v7.setVisibility(View.GONE);
        } else if (l == l7) {
            v1.setVisibility(View.GONE);
            v2.setVisibility(View.GONE);
            v3.setVisibility(View.GONE);
            v4.setVisibility(View.GONE);
            v5.setVisibility(View.GONE);
            v6.setVisibility(View.GONE);
            v7.setVisibility(View.VISIBLE);
        }
    }


    public void skipActivity() {
        // This local shadows the field isLogin and reads the preference fresh, so it does not
        // depend on onStart having run.
        boolean isLogin = (boolean) SharedPreferencesUtils.getParam(this, "isLogin", false);
        // Logged-in users go to PersonActivity and everyone else to LoginActivity, so the person
        // centre is never opened without the preference set.
        if (isLogin) {
            Intent person_center = new Intent(this, PersonActivity.class);
            startActivity(person_center);
        } else {
            Intent login = new Intent(this, LoginActivity.class);
            startActivity(login);
        }
    }
}
