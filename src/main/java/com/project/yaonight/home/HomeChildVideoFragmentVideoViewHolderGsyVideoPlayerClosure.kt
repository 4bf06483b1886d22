/*
 * Finds the gsy_video EmptyControlVideo in the holder's view on every call, with no caching of the
 * result.
 */
package com.project.yaonight.home

import com.project.yaonight.R
import com.project.yaonight.widget.EmptyControlVideo

class HomeChildVideoFragmentVideoViewHolderGsyVideoPlayerClosure(
    private val holder: HomeChildVideoFragment.VideoViewHolder
) : Function0<EmptyControlVideo> {
    override fun invoke(): EmptyControlVideo {
        return holder.view.findViewById(R.id.gsy_video)
    }

}
