/*
 * Holds one app-wide string constant, read as Constants.BUGLY_APP_ID.
 */
package com.dalrolix.yaqishi.app

/**
 * @description 常量
 */
object Constants {

    const val BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"

}
