/*
 * RecyclerView that can cap its own height. The two- and three-argument constructors read the cap
 * from the MaxHeightRecyclerView styleable. The one-argument constructor leaves maxHeight at 0,
 * which turns the cap off unless the public field is set before the view is measured.
 */
package com.dalrolix.yaqishi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrolix.yaqishi.R;

public class MyRecyclerView extends RecyclerView {
    public int maxHeight;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context,attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context,attrs);
    }

    public final void initAttributes(Context context,AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightRecyclerView);
        // Index 0 is the first attribute in the styleable, and the current maxHeight (0) is the
        // default. match_parent and wrap_content come back as negative values, which fail the
        // positive check in onMeasure and so set no cap.
        maxHeight = a.getLayoutDimension(0,
                maxHeight);
        a.recycle();
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // 设置了最大高度时，高度不超过 maxHeight
        int newHeighSpec = heightSpec;
        if (maxHeight > 0) {
            // The parent's spec is replaced with AT_MOST, capped by the parent's size when the
            // parent sets one.
            int limit = maxHeight;
            if (MeasureSpec.getMode(heightSpec) != MeasureSpec.UNSPECIFIED) {
                limit = Math.min(limit, MeasureSpec.getSize(heightSpec));
            }
            // With maxHeight 600, an EXACTLY 400 parent spec becomes AT_MOST 400 and an
            // UNSPECIFIED spec becomes AT_MOST 600. An exact parent height therefore becomes only
            // an upper bound, so the list can end up shorter than that height.
            newHeighSpec = MeasureSpec.makeMeasureSpec(limit,
                    MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, newHeighSpec);
    }
}
