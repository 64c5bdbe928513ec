// Stand-in for XPopup's com.lxj.xpopup.interfaces.XPopupCallback: the life-cycle events a caller can
// listen to with XPopup.Builder.setPopupCallback. Written in Java so callers may declare the popup
// parameter nullable or not.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
    /** Once, after the content is inflated and the popup's own onCreate ran. */
    void onCreated(BasePopupView popupView);

    /** On every show, before the popup becomes visible. */
    void beforeShow(BasePopupView popupView);

    /** On every show, once the popup is visible. */
    void onShow(BasePopupView popupView);

    /** Once the popup is gone. */
    void onDismiss(BasePopupView popupView);

    /** When a dismiss starts, before the popup leaves the screen. */
    void beforeDismiss(BasePopupView popupView);

    /** Back pressed while showing; return true to keep the popup (the event is consumed). */
    boolean onBackPressed(BasePopupView popupView);

    /** The popup's EditText focus opened (height > 0) or closed (0) the soft keyboard. */
    void onKeyBoardStateChanged(BasePopupView popupView, int height);

    /** A tap landed outside the popup's content. */
    void onClickOutside(BasePopupView popupView);
}
