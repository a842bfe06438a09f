/*
 * Checks the article page two ways. Through the list, the second row must open id 2 and fill the
 * title, image and HTML content. Opened directly with an unknown id, the page must stay blank once
 * the loading prompt closes.
 */
package com.example.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import site.NewsServer;
import site.Phone;

public class ArticleTest extends AppCase {

    @Test
    public void tappingRowOpensThatArticle() throws Exception {
        NewsActivity news = (NewsActivity) start("2.0");
        titles(news, 3);
        // Child 1 is the second row, whose article id is "2" in the list the site returns for the
        // start category.
        news.mRecyclerView.getChildAt(1).performClick();
        NewsDetailActivity detail = follow(news, NewsDetailActivity.class);
        assertEquals("2", detail.getIntent().getStringExtra("id"));
        assertTrue(Phone.waitFor(() -> detail.title.getText().length() > 0 && detail.img.getDrawable() instanceof BitmapDrawable));
        assertEquals("本地新闻：地铁新线路试运行", detail.title.getText().toString());
        assertEquals("<p>地铁新线路本周开始试运行。</p>", detail.content.getText().toString());
        assertEquals("<p>地铁新线路本周开始试运行。</p>", shadowOf(detail.wb).getLastLoadData().data);
    }

    @Test
    public void unknownIdLeavesThePageAsItWas() throws Exception {
        site = NewsServer.start("2.0");
        Intent intent = new Intent().putExtra("id", "999");
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup().get();
        // No app launch happens here: the activity gets only the id extra, and waiting for the
        // prompt to close shows that the answer has been handled.
        assertTrue(Phone.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("", detail.title.getText().toString());
        assertEquals("", detail.content.getText().toString());
        assertNull(shadowOf(detail.wb).getLastLoadData());
        assertNull(detail.img.getDrawable());
    }
}
