// Stand-in for TitleBar's com.hjq.bar.OnTitleBarListener: taps on the bar's left, title and right views.
// Java with default methods, so implementers override only what they need and may declare the
// TitleBar parameter nullable or not.
package com.hjq.bar;

public interface OnTitleBarListener {
    default void onLeftClick(TitleBar titleBar) { }

    default void onTitleClick(TitleBar titleBar) { }

    default void onRightClick(TitleBar titleBar) { }
}
