/*
 * Copies the routed customerId into a GiftCouponActivity by trying every parser that TheRouter
 * holds. Each parser is asked twice, first with an empty key and then with the "customerId" key.
 * Any non-null result overwrites the field, so the last parser that returns a value wins.
 */
package com.dalrolix.yaqishi.ui.customer

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object GiftCouponActivity__TheRouter__Autowired {

  @JvmStatic
  val TAG: String = "Created by devname, and KSP Version is 1.3.0."
  @JvmStatic
  val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  fun autowiredInject(_instance: Any) {
    // Any other kind of object is left untouched.
    if (_instance !is GiftCouponActivity) return
    val _list = TheRouter.parserList
    for (_parser in _list) {
      try{
        val value = _parser.parse("kotlin.String", _instance, AutowiredItem("kotlin.String", "", 0, "", "com.dalrolix.yaqishi.ui.customer.GiftCouponActivity", "customerId", false, "")) as String?
        if (value != null) {
          _instance.customerId = value
        }
      } catch (e : Exception){
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
      try{
        val value = _parser.parse("kotlin.String", _instance, AutowiredItem("kotlin.String", "customerId", 0, "", "com.dalrolix.yaqishi.ui.customer.GiftCouponActivity", "customerId", true, "客户ID")) as String?
        if (value != null) {
          _instance.customerId = value
        }
      } catch (e : Exception){
        if (TheRouter.isDebug) {
          e.printStackTrace()
        }
      }
    }
    // The required check throws only in debug builds; in release a missing id leaves customerId
    // null.
    if(_instance.customerId == null && TheRouter.isDebug) {
      throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.customer.GiftCouponActivity.customerId is null")
    }
  }
}
