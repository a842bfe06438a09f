/*
 * Checks the news list on NewsActivity after a full start. It covers the rows of the start
 * category, switching categories through the tab views, an empty category, a tap while offline,
 * and two quick tabs. Each check waits through AppCase.titles until the RecyclerView holds the
 * expected number of rows.
 */
package com.example.com.myapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import site.Phone;
import utils.ArticleList;

public class NewsTest extends AppCase {

    @Test
    public void startShowsCategoryTwoSpacedRows() throws Exception {
        NewsActivity news = (NewsActivity) start("2.0");
        assertEquals(Arrays.asList("本地新闻：城市公园今日开放", "本地新闻：地铁新线路试运行", "本地新闻：图书馆延长开放时间"), titles(news, 3));
        View first = news.mRecyclerView.getChildAt(0);
        // Adjacent rows must be 5 pixels apart: the second row's top equals the first row's bottom
        // plus 5.
        assertEquals(first.getBottom() + 5, news.mRecyclerView.getChildAt(1).getTop());
    }

    @Test
    public void tabLoadsItsCategoryAndMovesTheIndicator() throws Exception {
        NewsActivity news = (NewsActivity) start("2.0");
        titles(news, 3);
        tap(news.l3);
        assertEquals(Arrays.asList("科技：新款手机发布", "科技：开源项目发布新版本"), titles(news, 2));
        View[] indicators = {news.v1, news.v2, news.v3, news.v4, news.v5, news.v6, news.v7};
        // Only v3 may be visible among the seven after tapping l3; the same must hold for v5 after
        // l5.
        for (View v : indicators) {
            assertEquals(v == news.v3, v.getVisibility() == View.VISIBLE);
        }
        tap(news.l5);
        assertEquals(Arrays.asList("体育：足球联赛开幕"), titles(news, 1));
        assertEquals(View.VISIBLE, news.v5.getVisibility());
        assertEquals(View.GONE, news.v3.getVisibility());
    }

    @Test
    public void categoryWithoutArticlesEmptiesTheList() throws Exception {
        NewsActivity news = (NewsActivity) start("2.0");
        titles(news, 3);
        tap(news.l7);
        assertTrue(titles(news, 0).isEmpty());
        assertTrue(news.list.isEmpty());
        assertEquals(View.VISIBLE, news.v7.getVisibility());
    }

    @Test
    public void offlineShowsToastAndSendsNoRequest() throws Exception {
        NewsActivity news = (NewsActivity) start("2.0");
        titles(news, 3);
        ConnectivityManager manager = (ConnectivityManager) news.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the next tap counts as offline.
        shadowOf(manager).setActiveNetworkInfo(null);
        List<ArticleList> shown = news.list;
        tap(news.l2);
        assertEquals("无网络连接！", ShadowToast.getTextOfLatestToast());
        // The same list object means the tap replaced nothing, and the count of showing prompts
        // must stay at zero.
        assertSame(shown, news.list);
        assertEquals(3, titles(news, 3).size());
        assertEquals(0, promptsShowing());
    }

    @Test
    public void quickTabsLeaveNoPromptShowing() throws Exception {
        NewsActivity news = (NewsActivity) start("2.0");
        titles(news, 3);
        tap(news.l2);
        tap(news.l3);
        // tap sleeps 350 ms, so the second tab can arrive while the first request is still
        // running; every prompt must still close.
        assertTrue(Phone.waitFor(() -> promptsShowing() == 0));
    }
}
