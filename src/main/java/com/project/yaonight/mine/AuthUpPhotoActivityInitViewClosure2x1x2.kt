package com.project.yaonight.mine

class AuthUpPhotoActivityInitViewClosure2x1x2(private val activity: AuthUpPhotoActivity) : () -> Unit {
    override fun invoke() {
        activity.camera(false)
    }
}
