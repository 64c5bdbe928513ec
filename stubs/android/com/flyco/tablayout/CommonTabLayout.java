// Stand-in for FlycoTabLayout's (not served) com.flyco.tablayout.CommonTabLayout: a row of tabs (icon over
// title, the selected or unselected icon), reports taps to its OnTabSelectListener and shows a
// message count (or a dot for 0) at a tab's corner.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * An empty list just leaves the row without tabs, and a null one fails in addAll, unlike
     * FlycoTabLayout, which throws IllegalStateException for a null or empty list.
     */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        tabs.clear();
        tabs.addAll(tabEntities);
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            FrameLayout tab = new FrameLayout(getContext());
            LinearLayout column = new LinearLayout(getContext());
            column.setOrientation(VERTICAL);
            column.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            column.addView(icon, new LinearLayout.LayoutParams(dp(22), dp(22)));
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            column.addView(title);
            tab.addView(column, new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER));
            TextView msg = new TextView(getContext());
            msg.setTextColor(Color.WHITE);
            msg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            msg.setGravity(Gravity.CENTER);
            GradientDrawable red = new GradientDrawable();
            red.setColor(Color.RED);
            red.setCornerRadius(dp(9));
            msg.setBackground(red);
            msg.setVisibility(GONE);
            tab.addView(msg, new FrameLayout.LayoutParams(-2, dp(18), Gravity.TOP | Gravity.CENTER_HORIZONTAL));
            tab.setOnClickListener(v -> {
                if (currentTab == position) {
                    if (listener != null) {
                        listener.onTabReselect(position);
                    }
                } else {
                    setCurrentTab(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                }
            });
            addView(tab, new LinearLayout.LayoutParams(0, -1, 1));
        }
        updateTabs();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
        updateTabs();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    /** Shows num at the tab's corner, a dot when num is 0 or less. */
    public void showMsg(int position, int num) {
        TextView msg = msgView(position);
        if (msg != null) {
            msg.setText(num > 0 ? String.valueOf(num) : "");
            msg.setMinWidth(num > 0 ? dp(18) : dp(8));
            msg.getLayoutParams().height = num > 0 ? dp(18) : dp(8);
            msg.setVisibility(VISIBLE);
        }
    }

    public void hideMsg(int position) {
        TextView msg = msgView(position);
        if (msg != null) {
            msg.setVisibility(GONE);
        }
    }

    /** Moves the tab's message view by (leftPadding, bottomPadding) dp from the tab's top centre. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        TextView msg = msgView(position);
        if (msg != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) msg.getLayoutParams();
            lp.leftMargin = dp(leftPadding) + dp(11);
            lp.topMargin = Math.max(0, dp(4) - dp(bottomPadding) + dp(4));
            msg.setLayoutParams(lp);
        }
    }

    private TextView msgView(int position) {
        // A position past the last tab gives null here, so showMsg, hideMsg and setMsgMargin do
        // nothing, unlike FlycoTabLayout, which moves such a position to the last tab.
        if (position < 0 || position >= getChildCount()) {
            return null;
        }
        return (TextView) ((FrameLayout) getChildAt(position)).getChildAt(1);
    }

    private void updateTabs() {
        for (int i = 0; i < getChildCount() && i < tabs.size(); i++) {
            LinearLayout column = (LinearLayout) ((FrameLayout) getChildAt(i)).getChildAt(0);
            boolean selected = i == currentTab;
            ((ImageView) column.getChildAt(0)).setImageResource(selected ? tabs.get(i).getTabSelectedIcon() : tabs.get(i).getTabUnselectedIcon());
            ((TextView) column.getChildAt(1)).setTextColor(selected ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            getChildAt(i).setSelected(selected);
        }
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
