// Stand-in for XPopup's com.lxj.xpopup.enums.PopupPosition: which side a drawer opens from, or where an
// attached popup goes relative to its anchor view.
package com.lxj.xpopup.enums

enum class PopupPosition {
    Left,
    Right,
    Top,
    Bottom
}
