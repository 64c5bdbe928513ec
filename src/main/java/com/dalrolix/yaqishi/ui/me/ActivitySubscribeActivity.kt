/*
 * Shows a paged list of activities and lets the user subscribe to or unsubscribe from each one.
 * initView sets up the list adapter and the refresh layout. Each refresh or load-more calls
 * getProductList with the shared page counter, which either replaces or appends rows. Tapping a
 * row's button calls subOrUnSubActivity, which posts the flipped status and, on success, starts a
 * full refresh so the rows and the count are reloaded from the server.
 */
package com.dalrolix.yaqishi.ui.me

import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.drake.brv.utils.addModels
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.rxjava.rxlife.RxLife
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.base.BaseActivity
import com.dalrolix.yaqishi.databinding.ActivityActivitySubscribeBinding
import com.dalrolix.yaqishi.databinding.ItemActivitySubscribeBinding
import com.dalrolix.yaqishi.http.getErrorMsg
import com.dalrolix.yaqishi.http.HttpResult
import com.dalrolix.yaqishi.http.res.ActivitySubscribe
import com.dalrolix.yaqishi.http.res.ActivitySubscribeAttr
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import rxhttp.wrapper.param.RxHttp

/**
 * 活动订阅
 */
@Deprecated("活动订阅已弃用")
class ActivitySubscribeActivity : BaseActivity<ActivityActivitySubscribeBinding>() {
    /**
     * Page requested by getProductList, starting at 1. Load-more raises it before the request, and
     * failures roll it back.
     */
    private var page = 1

    override fun getViewBinding(): ActivityActivitySubscribeBinding =
        ActivityActivitySubscribeBinding.inflate(layoutInflater)

    override fun initView() {
        // Rows are laid out vertically with a 10dp gap, and each model is an ActivitySubscribe
        // bound to item_activity_subscribe.
        binding.rvActivity.linear().dividerSpace(SizeUtils.dp2px(10f)).setup {
            addType<ActivitySubscribe>(R.layout.item_activity_subscribe)
            // Passes the tapped row's model. The row is not restyled here; the refresh after a
            // successful save redraws it.
            onClick(R.id.tv_subscribe) {
                subOrUnSubActivity(getModel())
            }
            onBind {
                getBinding<ItemActivitySubscribeBinding>().apply {
                    val activitySubscribe: ActivitySubscribe = getModel()
                    ivCover.setImageURI(activitySubscribe.acitvity_img_url)
                    tvName.text = activitySubscribe.activity_name
                    // off == 1 is drawn as subscribed, with the status label visible and a grey
                    // cancel button. Any other value shows the blue subscribe button and makes the
                    // label INVISIBLE, so it still takes up layout space.
                    if (activitySubscribe.off == 1) {
                        tvSubscribeStatus.visibility = View.VISIBLE
                        tvSubscribe.apply {
                            shapeDrawableBuilder.setStrokeColor(ColorUtils.getColor(R.color.cd9dee3)).intoBackground()
                            textColorBuilder.setTextColor(ColorUtils.getColor(R.color.c9297a5)).intoTextColor()
                            text = getString(R.string.cancel_subscribe)
                        }
                    } else {
                        tvSubscribeStatus.visibility = View.INVISIBLE
                        tvSubscribe.apply {
                            shapeDrawableBuilder.setStrokeColor(ColorUtils.getColor(R.color.c0085fe))
                                .intoBackground()
                            textColorBuilder.setTextColor(ColorUtils.getColor(R.color.c0085fe))
                                .intoTextColor()
                            text = getString(R.string.add_subscribe)
                        }
                    }
                }
            }
        }

        // Pull-to-refresh resets to page 1. The trailing refresh() starts the first load as soon
        // as the view is set up.
        binding.refreshLayout.onRefresh {
            page = 1
            getProductList()
        }.onLoadMore {
            page++
            getProductList()
        }.refresh()
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun getProductList() {
        // On success, page 1 replaces the whole list or shows the empty state, and later pages are
        // appended.
        RxHttp.get("service/api/yqs/subscribe/activity/list")
            .addQuery("page", page)
            .toObservable<HttpResult<List<ActivitySubscribe>, ActivitySubscribeAttr>>(
                typeOf<HttpResult<List<ActivitySubscribe>, ActivitySubscribeAttr>>().javaType
            )
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                if (result.isOk) {
                    binding.tvSubscribeCount.text = "订阅数量：" + result.attrs.sub_Count
                    if (page == 1) {
                        if (result.content.isEmpty()) {
                            binding.refreshLayout.showEmpty()
                        } else {
                            binding.refreshLayout.showContent()
                            binding.rvActivity.models = result.content
                        }
                    } else {
                        binding.refreshLayout.showContent()
                        binding.rvActivity.addModels(result.content)
                    }
                    // A short page ends paging: with pageSize 10 and 7 items returned, 7 < 10
                    // turns load-more off.
                    binding.refreshLayout.setNoMoreData(result.content.size < result.pageSize)
                } else {
                    // Undoes the load-more increment so the next attempt asks for the same page;
                    // page 1 is never lowered. finish() stops the refresh or load indicator
                    // because no content state is set.
                    if (page > 1) page--
                    binding.refreshLayout.finish()
                    showMessage(result.msg)
                }
            }) {
                // Same rollback for network or parsing errors.
                if (page > 1) page--
                binding.refreshLayout.finish()
                showMessage(it.getErrorMsg())
            }
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun subOrUnSubActivity(activity: ActivitySubscribe) {
        showLoading()
        // Flips the current state: a subscribed row (1) sends 0, and any other value sends 1.
        val submitOff = if (activity.off == 1) {
            0
        } else {
            1
        }
        RxHttp.postForm("service/api/yqs/subscribe/activity/save")
            .addQuery("subscribeActivityId", activity.id)
            .addQuery("status", submitOff)
            .toObservable<HttpResult<Any, Any>>(typeOf<HttpResult<Any, Any>>().javaType)
            .to(RxLife.toMain(this))
            .subscribe({ result ->
                hideLoading()
                if (result.isOk) {
                    // submitOff is the state just requested, so 1 means a subscription was added.
                    if (submitOff == 1) {
                        showMessage("订阅成功")
                    } else {
                        showMessage("已取消")
                    }
                    // Reloads from page 1 so the row style and the subscription count match the
                    // server.
                    binding.refreshLayout.refresh()
                } else {
                    showMessage(result.msg)
                }
            }, {
                hideLoading()
                showMessage(it.getErrorMsg())
            })
    }
}
