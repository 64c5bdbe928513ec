/*
 * Shows clinic search results in a popup attached to an anchor view, with a link for adding a
 * clinic when none of the results fits. The list and its row binding are set up once in onCreate.
 * refreshData runs on every show: it picks the empty or content state and rebinds the rows. The
 * search key is read from a shared reference each time a row is bound, so the caller can store a
 * new key and call refreshData to re-highlight the names. Both click paths close the popup first
 * and call the callback only after it is dismissed.
 */
package com.dalrolix.yaqishi.ui.map

import android.content.Context
import com.blankj.utilcode.util.ColorUtils
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.drake.spannable.movement.ClickableMovementMethod
import com.drake.spannable.replaceSpan
import com.drake.spannable.replaceSpanFirst
import com.drake.spannable.span.ColorSpan
import com.drake.spannable.span.HighlightSpan
import com.lxj.xpopup.core.AttachPopupView
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.ItemDentalSearchResultBinding
import com.dalrolix.yaqishi.databinding.PopupDentalSearchBinding
import com.dalrolix.yaqishi.http.res.Dental
import java.util.concurrent.atomic.AtomicReference

class DentalSearchPopup(
    context: Context,
    private val searchResult: List<Dental>,
    private val searchKey: AtomicReference<String?>,
    private val callback: Callback
) : AttachPopupView(context) {

    private val binding by lazy {
        PopupDentalSearchBinding.bind(popupImplView)
    }

    override fun getImplLayoutId() = R.layout.popup_dental_search

    override fun onCreate() {
        // Without a movement method, the clickable span in this text receives no touches.
        binding.tvAddDental.movementMethod = ClickableMovementMethod.getInstance()
        // Only the trailing "去添加>>" part gets the colored, clickable span, and the question before
        // it stays plain.
        binding.tvAddDental.text = "未找到诊所？去添加>>".replaceSpan("去添加>>") {
            HighlightSpan(ColorUtils.getColor(R.color.c00a1e9)) {
                dismissWith {
                    callback.onClickAddDental()
                }
            }
        }
        binding.rvDental.linear().setup {
            addType<Dental>(R.layout.item_dental_search_result)
            onClick(R.id.cl_root) {
                dismissWith {
                    val dental = getModel<Dental>()
                    callback.onClickDental(dental)
                }
            }
            onBind {
                val itemBinding = getBinding<ItemDentalSearchResultBinding>()
                val dental = getModel<Dental>()
                // The key is read here rather than captured when the popup is built, so each
                // rebind uses whatever the caller stored last.
                val key = searchKey.get()
                // With no key the name is shown plain; otherwise only the first match of the key
                // in the name is colored.
                if (key != null)
                    itemBinding.tvDentalName.text = dental.dental_name.replaceSpanFirst(key) {
                        ColorSpan(ColorUtils.getColor(R.color.c0085fe))
                    }
                else
                    itemBinding.tvDentalName.text = dental.dental_name
                itemBinding.tvDentalAddress.text = dental.addr
            }
        }.models = searchResult
    }

    override fun onShow() {
        refreshData()
    }

    fun refreshData() {
        if (searchResult.isEmpty()) {
            binding.stateLayout.showEmpty()
        } else {
            binding.stateLayout.showContent()
            // Rebinding is needed even when the list is unchanged, because a new key changes the
            // highlight in each row.
            binding.rvDental.bindingAdapter.notifyDataSetChanged()
        }
    }

    interface Callback {
        //点击添加诊所按钮的回调
        fun onClickAddDental()

        //点击诊所item的回调
        fun onClickDental(dental: Dental)
    }


}
