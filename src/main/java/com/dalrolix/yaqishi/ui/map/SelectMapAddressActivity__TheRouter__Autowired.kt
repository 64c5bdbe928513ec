/*
 * Fills SelectMapAddressActivity's latitude, longitude and cityName by asking each parser in
 * TheRouter.parserList for them. For each parser and field it makes two lookups: one with an empty
 * key and required false, then one with the field's own name and required true. Any non-null
 * result is written, so a later lookup or a later parser overwrites an earlier value. After all
 * parsers have run, a field that is still null throws only in debug mode.
 */
package com.dalrolix.yaqishi.ui.map

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser

import kotlin.jvm.JvmStatic

object SelectMapAddressActivity__TheRouter__Autowired {
    /**
     * Fixed identification strings that autowiredInject never reads.
     */
    @JvmStatic
    val TAG: String = "Created by routerdev, and KSP Version is 1.3.0."
    @JvmStatic
    val THEROUTER_APT_VERSION: String = "1.3.0"

    /**
     * Does nothing for objects that are not SelectMapAddressActivity. Example: if the first parser
     * gives latitude 30.5 and a later one gives 31.2, latitude ends as 31.2; a parser that returns
     * null leaves the earlier value in place.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun autowiredInject(obj: Any) {
        if (obj is SelectMapAddressActivity) {
            val target: SelectMapAddressActivity = obj
            for (parser in TheRouter.parserList) {
                try {
                    // The unnamed lookup comes first, so the named lookup for the same field below
                    // can overwrite it within the same parser.
                    val value = parser.parse("kotlin.Double",obj,AutowiredItem("kotlin.Double","",0,"","com.dalrolix.yaqishi.ui.map.SelectMapAddressActivity","latitude",false,"")) as Double?
                    if (value != null) {
                        target.latitude = value
                    }
                } catch (e: Exception) {
                    // Parse failures are swallowed, and the stack trace is printed only when
                    // TheRouter.isDebug is true.
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    // A value of another type makes the cast throw, and the catch handles that
                    // like a parse failure, leaving longitude unchanged.
                    val value = parser.parse("kotlin.Double",obj,AutowiredItem("kotlin.Double","",0,"","com.dalrolix.yaqishi.ui.map.SelectMapAddressActivity","longitude",false,"")) as Double?
                    if (value != null) {
                        target.longitude = value
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    // Named lookup with the key "latitude" and required true; a non-null result
                    // replaces the value from the unnamed lookup above.
                    val value = parser.parse("kotlin.Double",obj,AutowiredItem("kotlin.Double","latitude",0,"","com.dalrolix.yaqishi.ui.map.SelectMapAddressActivity","latitude",true,"地图默认镜头中心点经度")) as Double?
                    if (value != null) {
                        target.latitude = value
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val value = parser.parse("kotlin.Double",obj,AutowiredItem("kotlin.Double","longitude",0,"","com.dalrolix.yaqishi.ui.map.SelectMapAddressActivity","longitude",true,"地图默认镜头中心点纬度")) as Double?
                    if (value != null) {
                        target.longitude = value
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    // cityName follows the same two-step order as the coordinates, first unnamed
                    // and then named "cityName".
                    val value = parser.parse("kotlin.String",obj,AutowiredItem("kotlin.String","",0,"","com.dalrolix.yaqishi.ui.map.SelectMapAddressActivity","cityName",false,"")) as String?
                    if (value != null) {
                        target.cityName = value
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                try {
                    val value = parser.parse("kotlin.String",obj,AutowiredItem("kotlin.String","cityName",0,"","com.dalrolix.yaqishi.ui.map.SelectMapAddressActivity","cityName",true,"搜索城市")) as String?
                    if (value != null) {
                        target.cityName = value
                    }
                } catch (e: Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
            // The required check throws only when TheRouter.isDebug is true. Otherwise the field
            // stays null, and initMap then skips the camera move and the pin.
            if (target.latitude == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.map.SelectMapAddressActivity.latitude is null")
            }
            if (target.longitude == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.map.SelectMapAddressActivity.longitude is null")
            }
            if (target.cityName == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.map.SelectMapAddressActivity.cityName is null")
            }
        }
    }
}
