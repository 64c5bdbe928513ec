// Stand-in for XPopupExt's com.lxj.xpopupext.listener.CommonPickerListener: what CommonPickerPopup reports.
package com.lxj.xpopupext.listener;

public interface CommonPickerListener {
    /** Confirm was tapped with row {@code index} ({@code data}) selected. */
    void onItemSelected(int index, String data);

    /** Cancel was tapped. */
    default void onCancel() { }
}
