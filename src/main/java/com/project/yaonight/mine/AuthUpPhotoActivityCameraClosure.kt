/*
 * No-argument callback that calls the held activity's camera with false.
 */
package com.project.yaonight.mine

class AuthUpPhotoActivityCameraClosure(private val activity: AuthUpPhotoActivity) : () -> Unit {
    override fun invoke() {
        activity.camera(false)
    }
}
