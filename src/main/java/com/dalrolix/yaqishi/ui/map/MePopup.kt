/*
 * Shows a side drawer with the user's avatar and a menu. All nine menu entries forward their
 * clicks to one listener supplied by the caller, which tells them apart by view. The salesman
 * entry is shown only when the stored user's is_default equals 1. While the drawer is shown it
 * subscribes to the default EventBus, so a ModifyUserInfoEvent reloads the avatar. It unsubscribes
 * on dismiss and again on destroy, so a destroy without a dismiss still leaves it unregistered.
 */
package com.dalrolix.yaqishi.ui.map

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ClickUtils
import com.lxj.xpopup.core.DrawerPopupView
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.app.UserManager
import com.dalrolix.yaqishi.databinding.PopupMeBinding
import com.dalrolix.yaqishi.event.ModifyUserInfoEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MePopup(context: Context, private val onClickListener: View.OnClickListener) :
    DrawerPopupView(context) {
    private val binding by lazy {
        PopupMeBinding.bind(popupImplView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_me
    }

    override fun onCreate() {
        val views = arrayOf(
            binding.tvExitLogin,
            binding.llMyCustomer,
            binding.llSalesman,
            binding.llFixOrder,
            binding.llMyGrades,
            binding.llMyEarnings,
            binding.llMyQrcode,
            binding.llTaskCenter,
            binding.llSetting
        )
        val userInfo = UserManager.getInstance().userInfo
        // A null user info compares as not equal to 1, so the salesman entry is hidden.
        if (userInfo?.is_default == 1) {
            //业务员
            binding.llSalesman.visibility = View.VISIBLE
        } else {
            binding.llSalesman.visibility = View.GONE
        }
        binding.ivHead.setImageURI(UserManager.getInstance().userInfo?.icon_url)
        // Debouncing drops rapid repeat taps so that one tap does not trigger the same action
        // twice.
        ClickUtils.applySingleDebouncing(views) { v -> onClickListener.onClick(v) }
    }

    override fun onShow() {
        // EventBus throws if the same subscriber registers twice, and onShow runs on every
        // opening, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDismiss() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loadUserInfo(event: ModifyUserInfoEvent) {
        // With no stored user, the avatar keeps its current image.
        UserManager.getInstance().userInfo?.let {
            binding.ivHead.setImageURI(it.icon_url)
        }
    }
}
