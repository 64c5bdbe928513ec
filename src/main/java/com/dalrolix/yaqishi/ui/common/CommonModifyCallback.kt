/*
 * Receives the non-empty text a user confirmed in an input popup.
 */
package com.dalrolix.yaqishi.ui.common

interface CommonModifyCallback {
  fun onConfirm(data: String)
}
