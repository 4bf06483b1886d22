/*
 * Loads images for the PictureSelector picker through Glide. Folder and grid thumbnails go to the
 * plain loader. The preview loader decodes a bitmap for the long-image view when that view is
 * visible, and otherwise falls back to the plain loader. Every path ends in a Glide request scoped
 * to the given context.
 */
package com.bralaro.androidbaseframemvvm.common.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/** PictureSelector 的 Glide 图片加载引擎 */
class GlideEngine : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
    ) {
        // 长图由预览页显示在 longImageView 中
        if (longImageView == null || longImageView.visibility != View.VISIBLE) return loadImage(context, url, imageView)
        // The bitmap goes to the long-image view instead of the ImageView, so the ImageView is
        // left untouched on this path.
        Glide.with(context).asBitmap().load(url).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) = longImageView.setImage(ImageSource.bitmap(resource))
            // Left empty, so the long-image view keeps its image when Glide clears the request.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) = loadImage(context, url, imageView)

    companion object {
        // Returns a new engine on each call.
        fun createGlideEngine() = GlideEngine()
    }
}
