// Stand-in for XPopup's com.lxj.xpopup.util.SmartGlideImageLoader: loads the image viewer's picture with
// Glide (a URL, Uri, File or drawable id).
package com.lxj.xpopup.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.lxj.xpopup.interfaces.XPopupImageLoader

open class SmartGlideImageLoader @JvmOverloads constructor(
    private val placeholderRes: Int = 0
) : XPopupImageLoader {

    override fun loadImage(position: Int, uri: Any?, imageView: ImageView) {
        if (uri == null) return
        var request = Glide.with(imageView).load(uri)
        if (placeholderRes != 0) request = request.placeholder(placeholderRes).error(placeholderRes)
        request.into(imageView)
    }
}
