/*
 * Spaces out the news RecyclerView's rows by giving each item a bottom offset.
 */
package com.example.com.myapplication;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    final NewsActivity activity;

    public ItemSpacingDecoration(NewsActivity activity) {
        this.activity = activity;
    }

    // Leaves a 5px gap below every item
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Rect values are left, top, right, bottom, so only the bottom edge gets space.
        rect.set(0, 0, 0, 5);
    }
}
