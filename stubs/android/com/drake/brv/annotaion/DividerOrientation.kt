// Stand-in for BRV's com.drake.brv.annotaion.DividerOrientation (the package name is spelled so by the
// callers): which gaps a DefaultDecoration fills — between rows (HORIZONTAL lines), between columns
// (VERTICAL lines) or both (GRID).
package com.drake.brv.annotaion

enum class DividerOrientation {
    VERTICAL,
    HORIZONTAL,
    GRID
}
