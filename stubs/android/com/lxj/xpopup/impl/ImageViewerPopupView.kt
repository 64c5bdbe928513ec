// Stand-in for XPopup's com.lxj.xpopup.impl.ImageViewerPopupView: a full-window black viewer showing one
// picture. It starts from the source ImageView's drawable and loads the URL with the image loader; a
// tap on the picture closes it.
package com.lxj.xpopup.impl

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.lxj.xpopup.interfaces.XPopupImageLoader

open class ImageViewerPopupView(context: Context) : FullScreenPopupView(context) {

    private var srcView: ImageView? = null
    private var url: Any? = null
    private var imageLoader: XPopupImageLoader? = null
    private var showSaveButton = true

    lateinit var imageView: ImageView
        private set

    fun setSingleSrcView(srcView: ImageView?, url: Any?): ImageViewerPopupView {
        this.srcView = srcView
        this.url = url
        return this
    }

    fun setXPopupImageLoader(loader: XPopupImageLoader?): ImageViewerPopupView {
        imageLoader = loader
        return this
    }

    /**
     * This stub only stores the flag and draws no save button, unlike XPopup, whose viewer shows
     * one unless this is set to false.
     */
    fun isShowSaveButton(show: Boolean): ImageViewerPopupView {
        showSaveButton = show
        return this
    }

    fun getImageUrl(): Any? = url

    override fun createPopupImplView(container: ViewGroup): View {
        val frame = FrameLayout(context)
        frame.setBackgroundColor(Color.BLACK)
        imageView = ImageView(context)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.adjustViewBounds = true
        frame.addView(imageView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        frame.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return frame
    }

    override fun onCreate() {
        super.onCreate()
        srcView?.drawable?.constantState?.newDrawable()?.let { imageView.setImageDrawable(it) }
        imageView.setOnClickListener { dismiss() }
        popupImplView.setOnClickListener { dismiss() }
    }

    override fun onShow() {
        super.onShow()
        imageLoader?.loadImage(0, url, imageView)
    }
}
