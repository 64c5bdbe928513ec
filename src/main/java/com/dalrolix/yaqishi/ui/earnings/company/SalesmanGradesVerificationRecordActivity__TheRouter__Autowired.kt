/*
 * Fills the salesmanId field of a SalesmanGradesVerificationRecordActivity by asking each parser
 * registered with TheRouter for a String value. Each parser is asked twice, with two different
 * AutowiredItem descriptions, and any non-null result overwrites the field, so the last parser's
 * last non-null answer wins. A parser that throws is skipped, and its stack trace is printed only
 * in debug mode.
 */
package com.dalrolix.yaqishi.ui.earnings.company

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object SalesmanGradesVerificationRecordActivity__TheRouter__Autowired {
    
    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"
    
    @JvmStatic
    val TAG = "Created by kymjs, and KSP Version is 1.3.0."

    @JvmStatic
    fun autowiredInject(obj: Any) {
        if (obj is SalesmanGradesVerificationRecordActivity) {
            val parserList = TheRouter.parserList
            for (parser in parserList) {
                try {
                    (parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "", 0, "", "com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesVerificationRecordActivity", "salesmanId", false, "")) as String?)?.let {
                        obj.salesmanId = it
                    }
                } catch (e : Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
                // This second lookup names the key "salesmanId" and marks it required, so a
                // non-null result here replaces whatever the first lookup stored.
                try {
                    (parser.parse("kotlin.String", obj, AutowiredItem("kotlin.String", "salesmanId", 0, "", "com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesVerificationRecordActivity", "salesmanId", true, "业务员ID")) as String?)?.let {
                        obj.salesmanId = it
                    }
                } catch (e : Exception) {
                    if (TheRouter.isDebug) {
                        e.printStackTrace()
                    }
                }
            }
            // The null check runs only in debug builds; in release builds salesmanId can stay null
            // with no error.
            if(obj.salesmanId == null && TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesVerificationRecordActivity.salesmanId is null")
            }
        }
    }
}
