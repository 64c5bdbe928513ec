/*
 * Full-screen splash ad popup that shows the ad image and a skip label tinted with the ad's color.
 * A per-second Interval tied to the popup's lifecycle rewrites the label each tick and dismisses
 * the popup when it finishes. Tapping skip cancels the countdown and dismisses at once.
 */
package com.dalrolix.yaqishi.ui.common

import android.content.Context
import com.blankj.utilcode.util.ColorUtils
import com.drake.interval.Interval
import com.dalrolix.yaqishi.R
import com.dalrolix.yaqishi.databinding.PopupSplashAdBinding
import com.dalrolix.yaqishi.http.res.AD
import com.lxj.xpopup.impl.FullScreenPopupView
import java.util.concurrent.TimeUnit

class SplashADPopup(context: Context, private val ad: AD) : FullScreenPopupView(context) {
    private val binding by lazy { PopupSplashAdBinding.bind(popupImplView) }

    override fun getImplLayoutId(): Int = R.layout.popup_splash_ad

    override fun onCreate() {
        binding.ivAdImage.setImageURI(ad.img_url)

        // jump_font_color is parsed as a color string and used for both the skip label's stroke
        // and its text.
        val fontColor = ColorUtils.string2Int(ad.jump_font_color)
        binding.tvSkip.shapeDrawableBuilder.setStrokeColor(fontColor).intoBackground()
        binding.tvSkip.textColorBuilder.setTextColor(fontColor).intoTextColor()
        // Counts down from ads_time to 0 seconds
        val interval = Interval(0, 1, TimeUnit.SECONDS, ad.ads_time).life(this).subscribe { seconds ->
            binding.tvSkip.text = "${seconds}s|跳过"
        }.finish {
            dismiss()
        }
        interval.start()
        binding.tvSkip.setOnClickListener {
            // Cancelling first stops further ticks from writing to the label before the popup is
            // dismissed.
            interval.cancel()
            dismiss()
        }
    }
}
