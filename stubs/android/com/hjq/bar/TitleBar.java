// Stand-in for the TitleBar library's com.hjq.bar.TitleBar: a 48dp bar with a back arrow on the left, a
// centred title and an optional right text, plus a thin bottom line. Taps go to the
// OnTitleBarListener. From XML it reads app:title (AppCompat's attribute) and, when the app declares
// them (stubs/android-res does), app:leftTitle, app:rightTitle, app:leftIcon, app:rightIcon and
// app:lineVisible.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Draws the back button as a text arrow glyph, where the library's TitleBar shows a drawable icon,
 * and reads only six XML attributes, looked up by name at run time, where the library ships its
 * own, larger attribute set.
 */
public class TitleBar extends FrameLayout {

    private static final String[] ATTR_NAMES = {"title", "leftTitle", "rightTitle", "leftIcon", "rightIcon", "lineVisible"};

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private final View lineView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int barHeight = dp(48);
        int padding = dp(12);

        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, 0, padding, 0);
        leftView.setTextColor(Color.parseColor("#222222"));
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        leftView.setText("\u2039");
        leftView.setContentDescription("返回");
        leftView.setMinHeight(barHeight);
        leftView.setSingleLine(true);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.parseColor("#222222"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.getPaint().setFakeBoldText(true);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMinHeight(barHeight);

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setPadding(padding, 0, padding, 0);
        rightView.setTextColor(Color.parseColor("#666666"));
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        rightView.setMinHeight(barHeight);
        rightView.setSingleLine(true);
        rightView.setVisibility(GONE);

        lineView = new View(context);
        lineView.setBackgroundColor(Color.parseColor("#ECECEC"));

        LayoutParams titleLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        titleLp.leftMargin = dp(64);
        titleLp.rightMargin = dp(64);
        addView(titleView, titleLp);
        addView(leftView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        addView(rightView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
        addView(lineView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
        setMinimumHeight(barHeight);

        leftView.setOnClickListener(v -> { if (listener != null) listener.onLeftClick(this); });
        titleView.setOnClickListener(v -> { if (listener != null) listener.onTitleClick(this); });
        rightView.setOnClickListener(v -> { if (listener != null) listener.onRightClick(this); });

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (attrs == null) return;
        // Attribute ids are looked up by name, so the bar works whether or not the app declares them.
        String pkg = context.getPackageName();
        int[] ids = new int[ATTR_NAMES.length];
        int count = 0;
        for (String name : ATTR_NAMES) {
            int id = context.getResources().getIdentifier(name, "attr", pkg);
            if (id != 0) ids[count++] = id;
        }
        if (count == 0) return;
        int[] sorted = java.util.Arrays.copyOf(ids, count);
        java.util.Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            for (int i = 0; i < sorted.length; i++) {
                if (!a.hasValue(i)) continue;
                String name = context.getResources().getResourceEntryName(sorted[i]);
                switch (name) {
                    case "title": setTitle(a.getText(i)); break;
                    case "leftTitle": setLeftTitle(a.getText(i)); break;
                    case "rightTitle": setRightTitle(a.getText(i)); break;
                    case "leftIcon": setLeftIcon(a.getDrawable(i)); break;
                    case "rightIcon": setRightIcon(a.getDrawable(i)); break;
                    case "lineVisible": setLineVisible(a.getBoolean(i, true)); break;
                    default: break;
                }
            }
        } finally {
            a.recycle();
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    public CharSequence getTitle() {
        return titleView.getText();
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setTitle(int stringId) {
        setTitle(getResources().getText(stringId));
    }

    public CharSequence getLeftTitle() {
        return leftView.getText();
    }

    /** Replaces the back arrow with {@code title}; empty hides the left view unless it has an icon. */
    public void setLeftTitle(CharSequence title) {
        leftView.setText(title);
        // The 14sp size replaces the 24sp used for this stub's arrow glyph, so a left title reads
        // like the right text.
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        updateVisibility(leftView);
    }

    public CharSequence getRightTitle() {
        return rightView.getText();
    }

    /** Shows {@code title} on the right; null or empty hides the right view unless it has an icon. */
    public void setRightTitle(CharSequence title) {
        rightView.setText(title);
        updateVisibility(rightView);
    }

    public TitleBar setLeftIcon(Drawable drawable) {
        leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        // Removes this stub's arrow glyph so it does not sit beside the icon; a left title set
        // earlier is kept.
        if (drawable != null && "\u2039".contentEquals(leftView.getText())) leftView.setText(null);
        updateVisibility(leftView);
        return this;
    }

    public TitleBar setLeftIcon(int drawableId) {
        return setLeftIcon(drawableId == 0 ? null : getContext().getDrawable(drawableId));
    }

    public TitleBar setRightIcon(Drawable drawable) {
        rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
        updateVisibility(rightView);
        return this;
    }

    public TitleBar setRightIcon(int drawableId) {
        return setRightIcon(drawableId == 0 ? null : getContext().getDrawable(drawableId));
    }

    public TitleBar setLineVisible(boolean visible) {
        lineView.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    public TitleBar setTitleColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public TitleBar setRightTitleColor(int color) {
        rightView.setTextColor(color);
        return this;
    }

    public TextView getLeftView() {
        return leftView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getRightView() {
        return rightView;
    }

    public View getLineView() {
        return lineView;
    }

    private static void updateVisibility(TextView view) {
        boolean hasIcon = false;
        for (Drawable d : view.getCompoundDrawablesRelative()) {
            if (d != null) hasIcon = true;
        }
        view.setVisibility(hasIcon || !TextUtils.isEmpty(view.getText()) ? VISIBLE : GONE);
    }
}
