// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnTimeSelectListener (not served).
package com.bigkoo.pickerview.listener;

import android.view.View;
import java.util.Date;

public interface OnTimeSelectListener {
    /** Confirm was tapped with {@code date} selected; {@code v} is the confirm button. */
    void onTimeSelect(Date date, View v);
}
