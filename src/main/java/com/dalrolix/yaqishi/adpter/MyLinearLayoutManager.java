/*
 * Layout manager that, on each layout pass, scraps the children and places every adapter item in
 * one left-aligned column, stacking items by decorated height from the top.
 */
package com.dalrolix.yaqishi.adpter;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyLinearLayoutManager extends LinearLayoutManager {

    public int offset = 0;

    public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    public final void layoutItems(RecyclerView.Recycler recycler) {
        offset = 0;
        for (int i = 0; i < getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);

            Rect decorationRect = new Rect();
            calculateItemDecorationsForChild(child, decorationRect);
            // Each item spans from x 0 to its own decorated width. With heights 40 and 60, the
            // items occupy 0–40 and 40–100, and offset ends at 100.
            layoutDecorated(child, 0, offset, width, offset + height);
            offset += height;

        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // Detaching after the base layout throws away its placement, so only layoutItems positions
        // the views.
        detachAndScrapAttachedViews(recycler);
        layoutItems(recycler);
    }
}
