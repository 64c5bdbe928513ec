/*
 * Adds spacing around RecyclerView items in one of two modes, chosen by whether left is positive.
 * In four-sided mode every item gets left, right and bottom offsets, and every item except the
 * first also gets a top offset. In the single-space mode only a top gap is added, and never above
 * the first item.
 */
package com.dalrolix.yaqishi.utlis;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView间隔分割线
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

	private int space;
	private int left, right, top, bottom;

	public SpacesItemDecoration(int left, int right, int top, int bottom) {
		this.right = right;
		this.left = left;
		this.top = top;
		this.bottom = bottom;
	}

	public SpacesItemDecoration(int space) {
		this.space = space;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		// The four-value constructor with left 0 falls into the other branch, where space is still
		// 0, so no offsets are applied.
		if (left > 0) {
			outRect.left = left;
			outRect.right = right;
			outRect.bottom = bottom;
			// 第一个条目之外才加上顶部间距
			if (parent.getChildPosition(view) != 0) {
				outRect.top = top;
			}
		} else {
			if (parent.getChildPosition(view) != 0) {
				outRect.top = space;
			}
		}
	}
}
