/*
 * No-argument callback that calls the held activity's album with false.
 */
package com.project.yaonight.mine

class AuthUpPhotoActivityAlbumClosure(private val activity: AuthUpPhotoActivity) : () -> Unit {
    override fun invoke() {
        activity.album(false)
    }
}
