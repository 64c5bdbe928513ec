/*
 * Turns each PictureSelector image request into a Glide call on the given context. It first checks
 * that an activity context is neither finishing nor destroyed, and if it is, the request is
 * silently skipped. Full images load at their natural size or within the caller's bounds, while
 * album covers and grid thumbnails are fixed at 180 and 200 pixels square, centre-cropped, with a
 * default picture shown while loading. The single instance is built lazily on the first call to
 * create.
 */
package com.dalrolix.yaqishi.base

import android.app.Activity
import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine
import com.dalrolix.yaqishi.R

/**
 * PictureSelector's image loader backed by Glide. One shared instance, from [create].
 */
class GlideEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (!isUsable(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!isUsable(context)) return
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        if (!isUsable(context)) return
        // asBitmap decodes a single still frame, so an animated cover appears as one image.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop()
            .placeholder(R.drawable.img_default_image).into(imageView)
    }

    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        if (!isUsable(context)) return
        Glide.with(context).load(url).override(200, 200).centerCrop()
            .placeholder(R.drawable.img_default_image).into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!isUsable(context)) return
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!isUsable(context)) return
        Glide.with(context).resumeRequests()
    }

    /** Glide refuses to load for an activity that is finishing or gone. */
    private fun isUsable(context: Context): Boolean =
        !(context is Activity && (context.isFinishing || context.isDestroyed))

    companion object {
        // Kotlin's lazy is synchronized by default, so concurrent first calls still build only one
        // instance.
        private val instance by lazy { GlideEngine() }

        fun create(): GlideEngine = instance
    }
}
