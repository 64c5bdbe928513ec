/*
 * Shows a popup the full width of the screen that holds a permission explanation, with its title
 * pushed down below the status bar.
 */
package com.dalrolix.yaqishi.ui.common

import android.content.Context

import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.core.PositionPopupView
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.PopupPermissionDescriptionBinding

class PermissionDescPopup(context: Context, private val permissionDesc: String) : PositionPopupView(context) {
  private val binding by lazy { PopupPermissionDescriptionBinding.bind(popupImplView) }

  override fun getImplLayoutId(): Int {
    return R.layout.popup_permission_description
  }

  /**
   * Overrides the popup width so it spans the whole screen width.
   */
  override fun getPopupWidth(): Int {
    return ScreenUtils.getScreenWidth()
  }

  override fun onCreate() {
    binding.apply {
      // Keeps the title from sitting under the status bar.
      BarUtils.addMarginTopEqualStatusBarHeight(tvTitle)
      tvPermissionDesc.text = permissionDesc
    }
  }
}
