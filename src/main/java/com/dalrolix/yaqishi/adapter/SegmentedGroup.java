/*
 * Radio group that draws its child buttons as one segmented control. Each constructor sets the
 * colours, border width and corner radius, either from resources or from XML attributes with
 * resource fallbacks, and then builds a CornerHelper with that radius. After inflation, and again
 * on every setTintColor, updateChildren walks the children. styleChild gives each child a
 * pressed/checked text colour list and a state background whose corners CornerHelper picks by the
 * child's position, and every child except the last gets a negative trailing margin so
 * neighbouring borders overlap.
 */
package com.dalrolix.yaqishi.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dalrolix.yaqishi.R;

public class SegmentedGroup extends RadioGroup {
    public Float cornerRadius;
    public int checkedTextColor = Color.WHITE;
    public int tintColor;
    public int borderWidth;

    public CornerHelper cornerHelper;

    public Resources resources;

    public SegmentedGroup(Context context) {
        super(context);

        resources = getResources();

        tintColor = resources.getColor(R.color.segment);

        borderWidth = (int) getResources().getDimension(R.dimen.sgBorderMinSize);

        cornerRadius = getResources().getDimension(R.dimen.sgCornerSize);

        cornerHelper = new CornerHelper(cornerRadius);
    }

    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        resources = getResources();

        cornerRadius = getResources().getDimension(R.dimen.sgCornerSize);
        // This must run before CornerHelper is built, because the helper fills its radius arrays
        // once from cornerRadius in its constructor.
        readAttributes(attrs);

        cornerHelper = new CornerHelper(cornerRadius);
    }

    public final void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SegmentedGroup, 0, 0);
        try {
            borderWidth = (int) typedArray.getDimension(R.styleable.SegmentedGroup_borderWidth,
                    getResources().getDimension(R.dimen.sgBorderMinSize));
            cornerRadius = typedArray.getDimension(R.styleable.SegmentedGroup_corner_radius,
                    getResources().getDimension(R.dimen.sgCornerSize));

            tintColor = typedArray.getColor(R.styleable.SegmentedGroup_tint_color_segment,
                    getResources().getColor(R.color.segment));
            checkedTextColor = typedArray.getColor(R.styleable.SegmentedGroup_checked_text_color_segment,
                    getResources().getColor(android.R.color.white));
        } finally {
            typedArray.recycle();
        }
    }

    public void updateChildren() {
        int count = super.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);

            styleChild(child);

            // The last child gets no negative margin and keeps its own layout params, so nothing
            // hangs past the end of the group.
            if (i == count - 1) {
                break;
            }

            // Negative margin lets neighbouring buttons share one border line
            LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
            // Only width, height and weight are copied, so any margins the child already had are
            // replaced by the single negative margin.
            LayoutParams newLayoutParams = new LayoutParams(layoutParams.width, layoutParams.height, layoutParams.weight);
            if (getOrientation() == LinearLayout.HORIZONTAL) {
                // With borderWidth 2 and three horizontal buttons, the first two get a right
                // margin of -2, and each one overlaps the next by 2px.
                newLayoutParams.setMargins(0, 0, -borderWidth, 0);
            } else {
                newLayoutParams.setMargins(0, 0, 0, -borderWidth);
            }
            child.setLayoutParams(newLayoutParams);
        }
    }

    @SuppressWarnings("deprecation")
    public final void styleChild(View child) {
        // The colours pair with the states by index, and a ColorStateList returns the first
        // matching entry. Pressed therefore shows gray before the checked tests, unchecked shows
        // tintColor and checked shows checkedTextColor. Every child must be a Button for the cast
        // below.
        int[] colors = new int[]{Color.GRAY, tintColor, checkedTextColor};
        int[][] states = new int[][]{
                {android.R.attr.state_pressed},
                {-android.R.attr.state_pressed, -android.R.attr.state_checked},
                {-android.R.attr.state_pressed, android.R.attr.state_checked}
        };

        Drawable checkedDrawable;
        Drawable uncheckedDrawable;

        int checked = cornerHelper.getCheckedDrawableRes();
        int unchecked = cornerHelper.getUncheckedDrawableRes();

        ColorStateList colorStateList = new ColorStateList(states, colors);
        ((Button) child).setTextColor(colorStateList);

        // mutate gives each drawable its own state, so the colour, stroke and radii set below
        // don't reach other drawables loaded from the same resource. The casts that follow need
        // both resources to be GradientDrawables.
        checkedDrawable = resources.getDrawable(checked).mutate();
        uncheckedDrawable = resources.getDrawable(unchecked).mutate();

        ((GradientDrawable) checkedDrawable).setColor(tintColor);
        ((GradientDrawable) checkedDrawable).setStroke(borderWidth, tintColor);

        ((GradientDrawable) uncheckedDrawable).setStroke(borderWidth, tintColor);

        ((GradientDrawable) checkedDrawable).setCornerRadii(cornerHelper.getCornerRadii(child));
        ((GradientDrawable) uncheckedDrawable).setCornerRadii(cornerHelper.getCornerRadii(child));

        StateListDrawable stateDrawable = new StateListDrawable();
        // The two state sets exclude each other, so their order in the StateListDrawable does not
        // change which background shows.
        stateDrawable.addState(new int[]{-android.R.attr.state_checked}, uncheckedDrawable);
        stateDrawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            child.setBackground(stateDrawable);
        } else {
            child.setBackgroundDrawable(stateDrawable);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Children declared in XML exist only once inflation finishes, so styling happens here and
        // not in the constructors.
        updateChildren();
    }

    public void setTintColor(int tintColor) {
        this.tintColor = tintColor;
        // Restyling every child carries the new tint into both the text colours and the
        // backgrounds.
        updateChildren();
    }



    /**
     * This is an inner class because it reads the group's children and orientation. It remembers
     * the last count and index, so repeated lookups for the same position skip the recomputation.
     */
    public class CornerHelper {
        public float radius;

        /**
         * This is a near-zero radius for inner corners, converted from 0.1dp to pixels; on a
         * screen with density 3.0 it comes to 0.3px.
         */
        public final float minRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.1f, getResources().getDisplayMetrics());

        public final float[] firstHorizontalRadii;
        public final float[] lastHorizontalRadii;
        public final float[] middleRadii;

        public final float[] singleRadii;

        public final float[] firstVerticalRadii;
        public final float[] lastVerticalRadii;

        public int childCount = -1;
        public int childIndex = -1;
        public float[] cornerRadii;

        public CornerHelper(float radius) {
            this.radius = radius;
            // Each array holds x,y pairs for the top-left, top-right, bottom-right and bottom-left
            // corners, as GradientDrawable.setCornerRadii expects. This one rounds only the left
            // side, the last-horizontal array rounds only the right, and the two vertical arrays
            // round the top and the bottom.
            firstHorizontalRadii = new float[]{radius, radius, minRadius, minRadius, minRadius, minRadius, radius, radius};
            lastHorizontalRadii = new float[]{minRadius, minRadius, radius, radius, radius, radius, minRadius, minRadius};
            middleRadii = new float[]{minRadius, minRadius, minRadius, minRadius, minRadius, minRadius, minRadius, minRadius};
            singleRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
            firstVerticalRadii = new float[]{radius, radius, radius, radius, minRadius, minRadius, minRadius, minRadius};
            lastVerticalRadii = new float[]{minRadius, minRadius, minRadius, minRadius, radius, radius, radius, radius};
        }

        public int getCheckedDrawableRes() {
            return R.drawable.sg_item_first_selected;
        }

        public int getUncheckedDrawableRes() {
            return R.drawable.sg_item_first_unselected;
        }

        public final int getChildIndex(View child) {
            return indexOfChild(child);
        }

        public float[] getCornerRadii(View child) {
            updateRadii(countChildren(), getChildIndex(child));
            return cornerRadii;
        }

        public final int countChildren() {
            return getChildCount();
        }

        public final void updateRadii(int count, int index) {
            // The method returns early when it sees the same count and index as last time, as
            // happens when styleChild asks twice for one child.
            if (childCount == count && childIndex == index)
                return;

            childCount = count;
            childIndex = index;

            // A single child is rounded on all four corners. Otherwise the position picks the
            // array: with count 3, index 0 is first, index 2 is last and index 1 is middle.
            if (count == 1) {
                cornerRadii = singleRadii;
            } else if (index == 0) {
                cornerRadii = getOrientation() == RadioGroup.HORIZONTAL ? firstHorizontalRadii : firstVerticalRadii;
            } else if (index == count - 1) {
                cornerRadii = getOrientation() == RadioGroup.HORIZONTAL ? lastHorizontalRadii : lastVerticalRadii;
            } else {
                cornerRadii = middleRadii;
            }
        }
    }
}
