/*
 * Shows a loading prompt, then asks the site for the article whose id came in the starting
 * intent's "id" extra. ArticleContentCallback receives the answer along with this activity, whose
 * public views and prompt are open to it.
 */
package com.example.com.myapplication;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import me.leefeng.promptlibrary.PromptDialog;

import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Article page: loads the article whose "id" came with the intent.
 */
public class NewsDetailActivity extends AppCompatActivity {
    @ViewInject(R.id.title)
    public TextView title;
    @ViewInject(R.id.content)
    public TextView content;
    @ViewInject(R.id.img)
    public ImageView img;
    @ViewInject(R.id.wb)
    public WebView wb;
    public PromptDialog promptDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        x.view().inject(this);
        promptDialog = new PromptDialog(this);
        promptDialog.showLoading("加载中");
        // The id goes into the query unchanged; ArticleTest expects id 2 to fill the page and id
        // 999 to leave it blank once the prompt closes.
        RequestParams params = new RequestParams("http://news.example/api.php?m=Article&a=content&id=" + getIntent().getStringExtra("id"));
        x.http().get(params, new ArticleContentCallback(this));
    }
}
