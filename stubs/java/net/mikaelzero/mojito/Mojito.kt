// Stand-in for Mojito (full-screen image viewer, not served; a host): keeps its loader and records what it was asked to show.
package net.mikaelzero.mojito

import android.content.Context
import net.mikaelzero.mojito.loader.ImageLoader
import net.mikaelzero.mojito.loader.ImageViewLoadFactory

class Mojito {
    companion object {
        var imageLoader: ImageLoader? = null
        var imageViewFactory: ImageViewLoadFactory? = null

        fun initialize(imageLoader: ImageLoader, imageViewLoadFactory: ImageViewLoadFactory) {
            this.imageLoader = imageLoader
            this.imageViewFactory = imageViewLoadFactory
        }

        var lastShown: MojitoBuilder? = null

        fun start(context: Context?, builder: MojitoBuilder.() -> Unit) {
            lastShown = MojitoBuilder().apply(builder)
        }
    }
}
