package com.project.yaonight.mine

class AuthUpPhotoActivityInitViewClosure3x1x1(private val activity: AuthUpPhotoActivity) : () -> Unit {
    override fun invoke() {
        activity.album(false)
    }
}
