/*
 * Fills the `salesman` field of a SalesmanGradesVerificationActivity by asking each parser
 * registered with TheRouter for a CompanyEarningSalesman value. Each parser is asked twice: first
 * with an empty key and not required, then with the key "salesman" and marked required. After all
 * parsers have run, a still-null field raises an error, but only in debug mode.
 */
package com.dalrolix.yaqishi.ui.earnings.company

import com.therouter.TheRouter
import com.therouter.router.AutowiredItem
import com.therouter.router.interceptor.AutowiredParser
import com.dalrolix.yaqishi.http.res.CompanyEarningSalesman

public object SalesmanGradesVerificationActivity__TheRouter__Autowired {

  @JvmStatic
  public val TAG: String = "Created by routerdev, and KSP Version is 1.3.0."

  @JvmStatic
  public val THEROUTER_APT_VERSION: String = "1.3.0"

  @JvmStatic
  public fun autowiredInject(obj: Any) {
    // Any other object is ignored without error, so callers may pass any instance.
    if (obj !is SalesmanGradesVerificationActivity) {
      return
    }
    val instance = obj
    // A later non-null result overwrites an earlier one, so the last parser that returns a value
    // decides the field.
    for (parser in TheRouter.parserList) {
      try {
         val result =
            parser.parse("com.dalrolix.yaqishi.http.res.CompanyEarningSalesman", instance,
            AutowiredItem("com.dalrolix.yaqishi.http.res.CompanyEarningSalesman", "", 0, "",
            "com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesVerificationActivity", "salesman",
            false, "")) as CompanyEarningSalesman?
        if (result != null) {
          instance.salesman = result
        }
      } catch (e: Exception) {
        // Exceptions are swallowed so one failing parser does not stop the rest; they are printed
        // only in debug mode.
        if (TheRouter.isDebug) e.printStackTrace()
      }
      try {
         val result =
            parser.parse("com.dalrolix.yaqishi.http.res.CompanyEarningSalesman", instance,
            AutowiredItem("com.dalrolix.yaqishi.http.res.CompanyEarningSalesman", "salesman", 0, "",
            "com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesVerificationActivity", "salesman",
            true, "业务员信息")) as CompanyEarningSalesman?
        if (result != null) {
          instance.salesman = result
        }
      } catch (e: Exception) {
        if (TheRouter.isDebug) e.printStackTrace()
      }
    }
    // The required check only throws in debug mode; in release the activity keeps a null
    // `salesman`.
    if (instance.salesman == null) {
      if (TheRouter.isDebug) {
        throw NullPointerException("@Autowired(required = true) com.dalrolix.yaqishi.ui.earnings.company.SalesmanGradesVerificationActivity.salesman is null")
      }
    }
  }
}
