// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.TimePickerView (not served): shows the
// XPopupExt TimePickerPopup stand-in (one wheel per field of the builder's type, within its date
// range, starting at its date); confirming reports the date to the builder's OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopupext.listener.TimePickerListener;
import com.lxj.xpopupext.popup.TimePickerPopup;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private final TimePickerBuilder options;
    private TimePickerPopup popup;
    private Calendar date;

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        this.date = options.date;
    }

    /** The date selected the next time the picker opens. */
    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        if (isShowing()) return;
        popup = new TimePickerPopup(options.context)
                .setMode(mode(options.type))
                .setDateRange(options.startDate, options.endDate)
                .setDefaultDate(date)
                .setTitle(options.titleText)
                .setShowLabel(options.labels != null)
                .setTimePickerListener(new TimePickerListener() {
                    @Override
                    public void onTimeConfirm(Date selected, View view) {
                        Calendar c = Calendar.getInstance();
                        c.setTime(selected);
                        date = c;
                        if (options.listener != null) options.listener.onTimeSelect(selected, view);
                    }
                });
        new XPopup.Builder(options.context)
                .dismissOnTouchOutside(options.outSideCancelable)
                .asCustom(popup)
                .show();
    }

    public boolean isShowing() {
        return popup != null && popup.isShow();
    }

    public void dismiss() {
        if (popup != null) popup.dismiss();
    }

    /** The wheels shown are the leading true fields of type (year first). */
    private static TimePickerPopup.Mode mode(boolean[] type) {
        int n = 0;
        while (type != null && n < type.length && n < 6 && type[n]) n++;
        switch (n) {
            case 1: return TimePickerPopup.Mode.Y;
            case 2: return TimePickerPopup.Mode.YM;
            case 4: return TimePickerPopup.Mode.YMDH;
            case 5: return TimePickerPopup.Mode.YMDHM;
            case 6: return TimePickerPopup.Mode.YMDHMS;
            default: return TimePickerPopup.Mode.YMD;
        }
    }
}
