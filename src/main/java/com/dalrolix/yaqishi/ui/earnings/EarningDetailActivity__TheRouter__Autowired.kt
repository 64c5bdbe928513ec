/*
 * Copies route parameters into an EarningDetailActivity: `type` is read as an Int and `orderId` as
 * a String. For each parser in TheRouter.parserList, each field is tried twice, first with an
 * empty key and not required, then with its named key and marked required. Any non-null result is
 * assigned, so a later attempt or parser overwrites an earlier value. After all parsers run, debug
 * mode throws if either field is still null.
 */
package com.dalrolix.yaqishi.ui.earnings

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

/**
 * 这里是自动生成的参数绑定注入器, 它被用来对 [com.dalrolix.yaqishi.ui.earnings.EarningDetailActivity] 进行参数注入<br>
 */
public object EarningDetailActivity__TheRouter__Autowired {
  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public val TAG: String = "Created by jdoe, and KSP Version is 1.3.0."

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    // Any object that is not an EarningDetailActivity is left untouched without error.
    if(obj is EarningDetailActivity) {
      for (parser in TheRouter.parserList) {
        // Exceptions from one parser or one item are caught so the remaining attempts still run;
        // stack traces are printed only when TheRouter.isDebug is true.
        try {
          val r = parser.parse<Any>("kotlin.Int", obj, AutowiredItem("kotlin.Int", "", 0, "", "com.dalrolix.yaqishi.ui.earnings.EarningDetailActivity", "type", false, ""))
          if (r != null) {
            obj.type = r as Int
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          val r = parser.parse<Any>("kotlin.Int", obj, AutowiredItem("kotlin.Int", "type", 0, "", "com.dalrolix.yaqishi.ui.earnings.EarningDetailActivity", "type", true, "类型"))
          if (r != null) {
            obj.type = r as Int
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          val r = parser.parse<Any>("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0, "", "com.dalrolix.yaqishi.ui.earnings.EarningDetailActivity", "orderId", false, ""))
          if (r != null) {
            obj.orderId = r as String
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
        try {
          val r = parser.parse<Any>("kotlin.String", obj, AutowiredItem("kotlin.String", "orderId", 0, "", "com.dalrolix.yaqishi.ui.earnings.EarningDetailActivity", "orderId", true, "订单ID"))
          if (r != null) {
            obj.orderId = r as String
          }
        } catch (e: Exception) {
          if (TheRouter.isDebug) {
            e.printStackTrace()
          }
        }
      }
      // These required checks run once, after every parser has had its turn; when isDebug is
      // false, a missing value leaves the field null and nothing is thrown.
      if(obj.type == null && TheRouter.isDebug) {
	    throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.earnings.EarningDetailActivity.type is null")
      }
      if(obj.orderId == null && TheRouter.isDebug) {
	    throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.earnings.EarningDetailActivity.orderId is null")
      }
    }
  }
}
