package com.dalrolix.yaqishi.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds the text of a list row whose layout differs from screen to screen. */
final class TextRows {
    private TextRows() {
    }

    /** The first TextView of the row, depth first (the row itself when it is one), or null. */
    static TextView firstText(View row) {
        if (row instanceof TextView) return (TextView) row;
        if (row instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) row;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
