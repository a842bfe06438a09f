/*
 * Handles the text reply of an xUtils request for one article and shows it on the detail screen.
 * The reply's "info" field, when errorCode is "0", becomes an ArticleListContent whose title,
 * text, picture and HTML fill the activity's views. Every end path closes the activity's prompt
 * dialog.
 */
package com.example.com.myapplication;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import org.xutils.common.Callback;
import org.xutils.x;

import utils.ArticleListContent;

public class ArticleContentCallback implements Callback.CommonCallback<String> {

    /**
     * The callback writes straight into this activity's dialog and views, so they must exist
     * before the reply arrives.
     */
    final NewsDetailActivity activity;

    public ArticleContentCallback(NewsDetailActivity newsDetailActivity) {
        this.activity = newsDetailActivity;
    }

    @Override
    public void onSuccess(String str) {
        // Closing the dialog before parsing keeps it from staying open when the reply is bad.
        this.activity.promptDialog.dismiss();
        Log.d("yuan", str);
        try {
            JSONObject jsonObject = JSONObject.parseObject(str);
            // Only an errorCode of "0" fills the page; a missing errorCode throws here and is
            // logged below.
            if (jsonObject.getString("errorCode").equals("0")) {
                Log.d("yuan", jsonObject.getString("info"));
                // "info" holds JSON text and is parsed a second time.
                ArticleListContent articleListContent = JSONObject.parseObject(jsonObject.getString("info"), ArticleListContent.class);
                this.activity.title.setText(articleListContent.getTitle());
                this.activity.content.setText(articleListContent.getContent());
                x.image().bind(this.activity.img, articleListContent.getPic());
                // The same content string is also rendered as HTML here.
                this.activity.wb.loadData(articleListContent.getContent(), "text/html; charset=UTF-8", null);
            }
        } catch (Exception e) {
            // a malformed response leaves the page unchanged
            Log.e("yuan", "article reply not read", e);
        }
    }

    /**
     * Failure and cancellation close the dialog too.
     */
    public void onError(Throwable throwable, boolean isOnCallback) {
        this.activity.promptDialog.dismiss();
    }

    public void onCancelled(Callback.CancelledException cancelledException) {
        this.activity.promptDialog.dismiss();
    }

    public void onFinished() {
        this.activity.promptDialog.dismiss();
    }
}
