/*
 * Bottom sheet popup that inflates popup_filter and turns four grids of option chips into
 * single-choice groups. When onCreate runs, initView looks up each grid, its chips and a label. A
 * debounced click on a chip clears the selection on every child of its grid, selects the clicked
 * chip and copies the chip's text into that grid's label. Only the first grid starts with a chip
 * already selected.
 */
package com.dalrolix.yaqishi.activity.popup;

import android.content.Context;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hjq.shape.view.ShapeTextView;
import com.lxj.xpopup.core.BottomPopupView;
import com.dalrolix.yaqishi.R;

import com.blankj.utilcode.util.ClickUtils;

public class FilterPopup extends BottomPopupView {


    public FilterPopup(@NonNull Context context) {
        super(context);
    }

    private void initView() {
        GridLayout gridLayout = findViewById(R.id.att);
        ShapeTextView att1 = findViewById(R.id.att1);
        ShapeTextView att2 = findViewById(R.id.att2);
        ShapeTextView att3 = findViewById(R.id.att3);
        ShapeTextView att4 = findViewById(R.id.att4);
        ShapeTextView att5 = findViewById(R.id.att5);

        TextView attTv = findViewById(R.id.att_tv);

        // The loop clears every child of the grid, not just the listed chips, so any other child
        // in it is deselected too. The cast below holds because only these five ShapeTextViews get
        // the listener.
        ClickUtils.applySingleDebouncing(new View[]{att1, att2, att3, att4, att5}, v -> {
            int childCount = gridLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                gridLayout.getChildAt(i).setSelected(false);
            }
            v.setSelected(true);
            attTv.setText(((ShapeTextView) v).getText());
        });

        // This preselects the first chip without touching attTv, so the label keeps the layout's
        // own text until a chip is clicked.
        att1.setSelected(true);

        GridLayout gridLayout2 = findViewById(R.id.type);
        ShapeTextView type1 = findViewById(R.id.type1);
        ShapeTextView type2 = findViewById(R.id.type2);
        ShapeTextView type3 = findViewById(R.id.type3);
        ShapeTextView type4 = findViewById(R.id.type4);
        ShapeTextView type5 = findViewById(R.id.type5);
        ShapeTextView type6 = findViewById(R.id.type6);

        TextView typeTv = findViewById(R.id.type_tv);


        // This grid follows the same pattern as the first one, but none of its chips is
        // preselected, so nothing starts out selected here.
        ClickUtils.applySingleDebouncing(new View[]{type1, type2, type3, type4, type5, type6}, v -> {
            int childCount = gridLayout2.getChildCount();
            for (int i = 0; i < childCount; i++) {
                gridLayout2.getChildAt(i).setSelected(false);
            }
            v.setSelected(true);
            typeTv.setText(((ShapeTextView) v).getText());
        });

        GridLayout gridLayout3 = findViewById(R.id.make);
        ShapeTextView make1 = findViewById(R.id.make1);
        ShapeTextView make2 = findViewById(R.id.make2);
        ShapeTextView make3 = findViewById(R.id.make3);
        ShapeTextView make4 = findViewById(R.id.make4);

        TextView makeTv = findViewById(R.id.make_tv);


        ClickUtils.applySingleDebouncing(new View[]{make1, make2, make3, make4}, v -> {
            int childCount = gridLayout3.getChildCount();
            for (int i = 0; i < childCount; i++) {
                gridLayout3.getChildAt(i).setSelected(false);
            }
            v.setSelected(true);
            makeTv.setText(((ShapeTextView) v).getText());
        });

        GridLayout gridLayout4 = findViewById(R.id.cat);
        ShapeTextView cat1 = findViewById(R.id.cat1);
        ShapeTextView cat2 = findViewById(R.id.cat2);
        ShapeTextView cat3 = findViewById(R.id.cat3);

        TextView catTv = findViewById(R.id.cat_tv);


        ClickUtils.applySingleDebouncing(new View[]{cat1, cat2, cat3}, v -> {
            int childCount = gridLayout4.getChildCount();
            for (int i = 0; i < childCount; i++) {
                gridLayout4.getChildAt(i).setSelected(false);
            }
            v.setSelected(true);
            catTv.setText(((ShapeTextView) v).getText());
        });

    }

    @Override
    public void onCreate() {
        // XPopup calls this after the implementation layout is inflated, so findViewById in
        // initView can resolve the chips.
        initView();
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_filter;
    }
}
