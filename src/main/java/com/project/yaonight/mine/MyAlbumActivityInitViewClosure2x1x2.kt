package com.project.yaonight.mine

internal class MyAlbumActivityInitViewClosure2x1x2(
    private val activity: MyAlbumActivity
) : () -> Unit {

    override fun invoke() {
        activity.change(2)
    }
}
