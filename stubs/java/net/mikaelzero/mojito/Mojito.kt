// Stand-in for Mojito (full-screen image viewer, not served): keeps the loader and view factory it is given.
package net.mikaelzero.mojito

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
    }
}
