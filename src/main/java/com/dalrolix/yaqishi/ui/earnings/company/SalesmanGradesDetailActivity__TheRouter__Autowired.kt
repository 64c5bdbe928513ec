/*
 * Copies the routed "salesmanId" and "salesmanName" string values into a
 * SalesmanGradesDetailActivity. autowiredInject asks every parser in TheRouter.parserList to
 * resolve each field twice: first with an item that has an empty key, then with one keyed by the
 * field name and marked required. A later non-null result overwrites an earlier one. After all
 * parsers have run, a field that is still null throws NullPointerException only in debug mode;
 * otherwise the field is left null.
 */
package com.dalrolix.yaqishi.ui.earnings.company

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem

object SalesmanGradesDetailActivity__TheRouter__Autowired {
    @JvmStatic
    fun autowiredInject(target: Any) {
        // Any other object is ignored, so a call with the wrong target does nothing.
        if (target !is SalesmanGradesDetailActivity) {
            return
        }
        // Parsers run in list order, so for each field the last parser that returns non-null
        // decides the value.
        for (parser in TheRouter.parserList) {
            // Each lookup has its own try, so one failing parser or field does not stop the
            // remaining lookups or parsers.
            try {
                parser.parse<String>("kotlin.String", target, AutowiredItem("kotlin.String", "", 0, "", "com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesDetailActivity", "salesmanId", false, ""))
                    ?.let { target.salesmanId = it }
            } catch (e: Exception) {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }

            try {
                parser.parse<String>("kotlin.String", target, AutowiredItem("kotlin.String", "", 0, "", "com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesDetailActivity", "salesmanName", false, ""))
                    ?.let { target.salesmanName = it }
            } catch (e: Exception) {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }

            try {
                // This second lookup for the same field uses the field name as its key and is
                // marked required.
                parser.parse<String>("kotlin.String", target, AutowiredItem("kotlin.String", "salesmanId", 0, "", "com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesDetailActivity", "salesmanId", true, "业务员ID"))
                    ?.let { target.salesmanId = it }
            } catch (e: Exception) {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }

            try {
                parser.parse<String>("kotlin.String", target, AutowiredItem("kotlin.String", "salesmanName", 0, "", "com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesDetailActivity", "salesmanName", true, "业务员姓名"))
                    ?.let { target.salesmanName = it }
            } catch (e: Exception) {
                if (TheRouter.isDebug) {
                    e.printStackTrace()
                }
            }

        }
        // The required checks run only after every parser has been tried; outside debug nothing is
        // thrown, so the activity can still receive null here.
        if (target.salesmanId == null) {
            if (TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesDetailActivity.salesmanId is null")
            }
        }

        if (target.salesmanName == null) {
            if (TheRouter.isDebug) {
                throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesDetailActivity.salesmanName is null")
            }
        }
    }

    @JvmStatic
    val TAG = "Created by kymjs, and KSP Version is 1.3.0."

    @JvmStatic
    val THEROUTER_APT_VERSION = "1.3.0"
}
