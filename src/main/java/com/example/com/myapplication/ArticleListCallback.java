/*
 * Receives the text reply of the article-list request, parses it with fastjson and writes the
 * result into the NewsActivity's list, adapter and RecyclerView. On errorCode "0", the nested
 * info.data array becomes a new list of ArticleList items. Otherwise, or if parsing throws, the
 * existing list is cleared. Either way a fresh MyAdapter is built on the list and set on the
 * RecyclerView. Each callback dismisses the activity's promptDialog.
 */
package com.example.com.myapplication;

import adapter.MyAdapter;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.xutils.common.Callback;

import utils.ArticleList;

/**
 * Handles the article-list request: fills the list and swaps in a new adapter on success, error
 * code or unreadable reply.
 */
public class ArticleListCallback implements Callback.CommonCallback<String> {
    final NewsActivity activity;

    public ArticleListCallback(NewsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String str) {
        this.activity.promptDialog.dismiss();
        Log.d("ansel", str);
        // Parse failures, including a missing errorCode, empty the list like an error code.
        try {
            JSONObject jsonObject = JSONObject.parseObject(str);
            if (jsonObject.getString("errorCode").equals("0")) {
                // info is read back as a string and parsed a second time to reach its data field.
                JSONObject info = JSONObject.parseObject(jsonObject.getString("info"));
                // The activity's list reference is replaced rather than filled, so the adapter
                // must be rebuilt around the new object.
                this.activity.list = JSONArray.parseArray(info.getString("data"), ArticleList.class);
                this.activity.mAdapter = new MyAdapter(this.activity.list, this.activity);
                this.activity.mRecyclerView.setAdapter(this.activity.mAdapter);
            } else {
                // Clearing in place empties the current list, so the new adapter shows no rows.
                this.activity.list.clear();
                this.activity.mAdapter = new MyAdapter(this.activity.list, this.activity);
                this.activity.mRecyclerView.setAdapter(this.activity.mAdapter);
            }
        } catch (Exception e) {
            Log.e("ansel", "article list reply not read", e);
            this.activity.list.clear();
            this.activity.mAdapter = new MyAdapter(this.activity.list, this.activity);
            this.activity.mRecyclerView.setAdapter(this.activity.mAdapter);
        }
    }

    public void onError(Throwable ex, boolean isOnCallback) {
        this.activity.promptDialog.dismiss();
    }

    public void onCancelled(Callback.CancelledException cancelledException) {
        this.activity.promptDialog.dismiss();
    }

    public void onFinished() {
        this.activity.promptDialog.dismiss();
    }
}
