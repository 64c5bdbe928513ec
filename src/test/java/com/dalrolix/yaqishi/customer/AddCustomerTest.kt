/*
 * Walks the add-customer form opened from the customer list. A wrong captcha is tried first, then
 * the real SMS code, then the password rules in order: empty, too short, containing a space, and
 * finally valid. After saving, the form finishes and the list still open beneath it refreshes its
 * total and top row.
 */
package com.dalrolix.yaqishi.customer

import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.http.res.Customer
import com.dalrolix.yaqishi.ui.customer.AddCustomerActivity
import com.dalrolix.yaqishi.ui.customer.CustomerListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode

/** 新增客户 from the customer list: captcha, SMS code, password rules; the list refreshes. Drawn as a device does, so the captcha popup asks for its picture. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AddCustomerTest : CustomerScreens() {

    @Test
    fun aNewCustomerNeedsTheCodesAndAPasswordAndShowsInTheList() {
        loginAs("13800000001")
        val list = route(CustomerListActivity::class.java, "yaqishi/customer_list")
        waitFor("list") { models(list.binding.rvCustomer).isNotEmpty() }
        val before = list.binding.tvCustomerCount.text.toString()
        list.binding.llNewCustomer.performClick()
        val add = follow(list, AddCustomerActivity::class.java)

        add.binding.etPhone.setText("13900000099")
        add.binding.tvGetVerifyCode.performClick()
        // Appending "9" to the captcha read from the popup makes the entry wrong on purpose.
        typeInPopup(R.id.et_verify_code, readCaptcha() + "9")
        popupView(R.id.tv_yes).performClick()
        waitForToast("图形验证码错误")
        later()
        // The code smsCode returns for this number is typed into the form below.
        val code = smsCode(add.binding.tvGetVerifyCode, "13900000099")
        waitForToast("短信验证码发送成功，请注意查收")
        add.binding.etVerifyCode.setText(code)
        add.binding.etNickname.setText("新客户-测试")

        add.binding.tvSave.performClick()
        waitForToast("密码不能为空")
        add.binding.etPassword.setText("12345")
        later()
        add.binding.tvSave.performClick()
        waitForToast("密码不能小于6位")
        // "abc 1234" has 8 characters and passes the length rule, so only the space can reject it.
        add.binding.etPassword.setText("abc 1234")
        later()
        add.binding.tvSave.performClick()
        waitForToast("密码须为6-20位字母、数字或符号，不能含空格")
        // "abc1234" has 7 characters with no space, inside the 6 to 20 range.
        add.binding.etPassword.setText("abc1234")
        later()
        add.binding.tvSave.performClick()
        waitForToast("保存成功")
        assertTrue(add.isFinishing)

        waitFor("refreshed list") { list.binding.tvCustomerCount.text.toString() != before }
        // The total must rise by exactly one; for example, 总客户数量：12 before must read 总客户数量：13
        // after.
        assertEquals("总客户数量：${before.removePrefix("总客户数量：").toInt() + 1}", list.binding.tvCustomerCount.text.toString())
        // The new customer must appear as the first row.
        waitFor("new row") { (models(list.binding.rvCustomer).first() as Customer).nick_name == "新客户-测试" }
        assertEquals("13900000099", (models(list.binding.rvCustomer).first() as Customer).mobile)
    }
}
