// Stand-in for Mojito's MojitoBuilder (image viewer, not served): what the viewer is asked to show.
package net.mikaelzero.mojito

import android.view.View

class MojitoBuilder {
    var imageUrls: List<String> = emptyList()
    var startPosition = 0
    var sourceView: View? = null

    fun urls(urls: List<String>) = apply { imageUrls = urls }

    fun position(position: Int) = apply { startPosition = position }

    fun views(view: View) = apply { sourceView = view }
}
