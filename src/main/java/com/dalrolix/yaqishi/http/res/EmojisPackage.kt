/*
 * One named emoji theme and the emojis in it.
 */
package com.dalrolix.yaqishi.http.res

data class EmojisPackage(val theme_name: String, val emoInfoList: List<Emojis>) {

    /**
     * Outside the constructor, so equals ignores it.
     */
    var isSelect: Boolean = false

}
