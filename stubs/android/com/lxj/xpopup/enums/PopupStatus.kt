// Stand-in for XPopup's com.lxj.xpopup.enums.PopupStatus: the show/dismiss state of a popup.
package com.lxj.xpopup.enums

enum class PopupStatus {
    Showing,
    Show,
    Dismissing,
    Dismiss
}
