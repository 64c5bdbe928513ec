/*
 * Account-deletion screen whose only action opens the dialer with a fixed number. The debounce
 * stops quick repeated taps from opening it more than once.
 */
package com.dalrolix.yaqishi.ui.me

import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.PhoneUtils
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityDestroyAccountBinding

class DestroyAccountActivity : BaseActivity<ActivityDestroyAccountBinding>() {
    override fun getViewBinding(): ActivityDestroyAccountBinding =
        ActivityDestroyAccountBinding.inflate(layoutInflater)

    override fun initView() {
        ClickUtils.applySingleDebouncing(binding.clCall) {
            PhoneUtils.dial("4001234567")
        }
    }
}
