// Stand-in for BRV's com.drake.brv.DefaultDecoration: the divider of a list or grid. It leaves gaps of the
// divider's size between rows (HORIZONTAL), columns (VERTICAL) or both (GRID), and on the outer edges
// too with includeVisible, and paints the drawable or colour into them. In a linear list the gaps
// follow the list's direction. Java, so callers may write both `includeVisible = true` and
// `setIncludeVisible(true)`.
package com.drake.brv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import com.drake.brv.annotaion.DividerOrientation;

public class DefaultDecoration extends RecyclerView.ItemDecoration {

    private final Context context;
    private DividerOrientation orientation = DividerOrientation.HORIZONTAL;
    private boolean includeVisible = false;
    private Drawable divider;
    private int size = 1;

    public DefaultDecoration(Context context) {
        this.context = context;
    }

    public DividerOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(DividerOrientation orientation) {
        this.orientation = orientation == null ? DividerOrientation.HORIZONTAL : orientation;
    }

    public boolean getIncludeVisible() {
        return includeVisible;
    }

    /** Also puts the gap before the first and after the last row / column. */
    public void setIncludeVisible(boolean includeVisible) {
        this.includeVisible = includeVisible;
    }

    /** Divider drawable; its intrinsic height (or width) becomes the gap size when it has one. */
    public void setDrawable(int drawableRes) {
        setDrawable(context.getDrawable(drawableRes));
    }

    public void setDrawable(Drawable drawable) {
        divider = drawable;
        if (drawable != null) {
            int intrinsic = Math.max(drawable.getIntrinsicHeight(), drawable.getIntrinsicWidth());
            if (intrinsic > 0) size = intrinsic;
        }
    }

    /** Gap size in px, or in dp when {@code dp} is true. */
    public void setDivider(int width, boolean dp) {
        size = dp ? Math.round(width * context.getResources().getDisplayMetrics().density) : width;
    }

    public void setDivider(int width) {
        setDivider(width, false);
    }

    public int getSize() {
        return size;
    }

    public void setColor(int color) {
        divider = new ColorDrawable(color);
    }

    public void setColorRes(int colorRes) {
        setColor(context.getColor(colorRes));
    }

    private boolean vertical(RecyclerView.LayoutManager lm) {
        if (lm instanceof LinearLayoutManager) return ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        if (lm instanceof StaggeredGridLayoutManager) return ((StaggeredGridLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
        return true;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (position == RecyclerView.NO_POSITION || adapter == null) return;
        int count = adapter.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        boolean verticalList = vertical(lm);

        int spanCount = 1;
        int column = 0;
        int row = position;
        int lastRow = count - 1;
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            spanCount = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            column = lookup.getSpanIndex(position, spanCount);
            row = lookup.getSpanGroupIndex(position, spanCount);
            lastRow = lookup.getSpanGroupIndex(count - 1, spanCount);
        }

        boolean rowGaps;
        boolean columnGaps;
        if (orientation == DividerOrientation.GRID) {
            rowGaps = true;
            columnGaps = spanCount > 1 || includeVisible;
        } else if (lm instanceof GridLayoutManager) {
            rowGaps = orientation == DividerOrientation.HORIZONTAL;
            columnGaps = orientation == DividerOrientation.VERTICAL;
        } else {
            // a linear list: the gaps run along its direction
            rowGaps = verticalList;
            columnGaps = !verticalList;
        }

        // along the list: gaps between successive rows (or columns of a horizontal list)
        int before = 0;
        int after = 0;
        if (rowGaps) {
            if (row == 0 && includeVisible) before = size;
            if (row < lastRow || includeVisible) after = size;
        }
        // across the list: spread the gaps between the spans so every cell keeps the same width
        int start = 0;
        int end = 0;
        if (columnGaps && spanCount > 1) {
            if (includeVisible) {
                start = size - column * size / spanCount;
                end = (column + 1) * size / spanCount;
            } else {
                start = column * size / spanCount;
                end = size - (column + 1) * size / spanCount;
            }
        } else if (columnGaps && includeVisible) {
            start = size;
            end = size;
        }
        boolean reverse = lm instanceof LinearLayoutManager && ((LinearLayoutManager) lm).getReverseLayout();
        if (reverse) {
            int t = before;
            before = after;
            after = t;
        }
        if (verticalList) {
            outRect.set(start, before, end, after);
        } else {
            outRect.set(before, start, after, end);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) return;
        Rect bounds = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(child, bounds);
            int left = child.getLeft();
            int top = child.getTop();
            int right = child.getRight();
            int bottom = child.getBottom();
            paint(canvas, bounds.left, bounds.top, bounds.right, top);       // above
            paint(canvas, bounds.left, bottom, bounds.right, bounds.bottom); // below
            paint(canvas, bounds.left, top, left, bottom);                   // left
            paint(canvas, right, top, bounds.right, bottom);                 // right
        }
    }

    private void paint(Canvas canvas, int left, int top, int right, int bottom) {
        if (right <= left || bottom <= top) return;
        divider.setBounds(left, top, right, bottom);
        divider.draw(canvas);
    }
}
