package com.project.yaonight.mine

internal object MyAlbumActivityInitViewClosure2x1x3 : () -> Unit {

    override fun invoke() = Unit
}
