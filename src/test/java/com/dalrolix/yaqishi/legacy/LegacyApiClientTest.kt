/*
 * Calls the old ApiClient with an ObservableCom around a recording callback and checks which
 * callback each reply reaches: a normal answer reaches onSucess, a refused login reaches onError
 * as an ApiException, and an unknown token reaches tokenDeadline alone. session sets the static
 * MyApp user and token that the requests use.
 */
package com.dalrolix.yaqishi.legacy

import com.dalrolix.yaqishi.AppTest
import com.dalrolix.yaqishi.MyApp
import com.dalrolix.yaqishi.callback.ApiException
import com.dalrolix.yaqishi.callback.ObservableCallback
import com.dalrolix.yaqishi.httpapi.ApiClient
import com.dalrolix.yaqishi.httpapi.ObservableCom
import com.dalrolix.yaqishi.pojo.BaseRP
import com.dalrolix.yaqishi.pojo.login.CustBean
import com.dalrolix.yaqishi.pojo.login.LoginBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The old Retrofit layer against the stub backend: ObservableCom sorts each answer into its callback. */
class LegacyApiClientTest : AppTest() {

    /**
     * Fields stay at their defaults for callbacks that are never called, which is what the null
     * checks rely on.
     */
    private class Outcome : ObservableCallback<Any?, Any?> {
        var reply: BaseRP<Any?, Any?>? = null
        var error: Throwable? = null
        var expired = false
        var done = false
        override fun onSucess(rp: BaseRP<Any?, Any?>) { reply = rp }
        override fun onError(e: Throwable) { error = e }
        override fun onDone() { done = true }
        override fun tokenDeadline() { expired = true }
    }

    /**
     * Overwrites the process-wide user and token, so the third case keeps the same user but sends
     * a token the server never issued.
     */
    private fun session(mobile: String, token: String) {
        MyApp.custInfoBean = LoginBean.LoginRP.CustInfoBean().apply { id = server.userIdOf(mobile) }
        MyApp.token = token
    }

    @Test
    fun successApiErrorAndExpiredToken() {
        session("13800000001", server.issueToken(server.userIdOf("13800000001")))
        val ok = Outcome()
        ApiClient.getCustInfo(ObservableCom(ok, null))
        waitFor("customer") { ok.done }
        assertEquals("13800000001", (ok.reply!!.attrs as CustBean).cust.mobile)

        val refused = Outcome()
        ApiClient.loginWithPassword(ObservableCom(refused, null), LoginBean.LoginRQ("13800000001", "000000"))
        // A wrong password comes back through onError carrying the server's message, and no reply
        // is recorded.
        waitFor("refusal") { refused.error != null }
        assertTrue(refused.error is ApiException)
        assertEquals("账号或密码错误", refused.error!!.message)
        assertNull(refused.reply)

        session("13800000001", "no-such-token")
        val expired = Outcome()
        ApiClient.getCustInfo(ObservableCom(expired, null))
        // The test waits on tokenDeadline rather than done, since an expired token reaches neither
        // onSucess nor onError.
        waitFor("token expiry") { expired.expired }
        assertNull(expired.reply)
        assertNull(expired.error)
    }
}
