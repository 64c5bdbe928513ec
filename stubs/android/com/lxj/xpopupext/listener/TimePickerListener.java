// Stand-in for XPopupExt's com.lxj.xpopupext.listener.TimePickerListener: what TimePickerPopup reports.
// Java, so implementers may take the Date as nullable or not.
package com.lxj.xpopupext.listener;

import android.view.View;
import java.util.Date;

public interface TimePickerListener {
    /** The wheels moved to {@code date}. */
    default void onTimeChanged(Date date) { }

    /** Confirm was tapped with {@code date} selected; {@code view} is the confirm button. */
    void onTimeConfirm(Date date, View view);

    /** Cancel was tapped. */
    default void onCancel() { }
}
