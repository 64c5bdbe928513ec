/*
 * Immutable data holder wrapping one integer count, with generated equality and copy.
 */
package com.dalrolix.yaqishi.http.res

data class ActivitySubscribeAttr(val sub_Count: Int) {
}
