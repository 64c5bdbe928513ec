/*
 * Empty default bodies let a listener override only the button it needs.
 */
package com.dalrolix.yaqishi.ui.common

interface CommonConfirmCallback {
  fun onCancel() {}
  fun onYes() {}
}
