/*
 * Keeps a background image over the player while a video prepares. It is shown when preparation
 * starts and hidden once the video is prepared or playback completes.
 */
package com.project.yaonight.home

import android.widget.ImageView
import com.bralaro.androidbaseframemvvm.base.ktx.invisible
import com.bralaro.androidbaseframemvvm.base.ktx.visible
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class HomeChildVideoFragmentVideoViewHolderBackgroundCallback(
    private val ivBg: ImageView
) : GSYSampleCallBack() {

    override fun onStartPrepared(url: String?, vararg objects: Any?) {
        super.onStartPrepared(url, *objects)
        ivBg.visible()
    }

    override fun onPrepared(url: String?, vararg objects: Any?) {
        // Unlike the other two overrides, this one does not call the superclass.
        ivBg.invisible()
    }

    override fun onAutoComplete(url: String?, vararg objects: Any?) {
        super.onAutoComplete(url, *objects)
        ivBg.invisible()
    }


}
