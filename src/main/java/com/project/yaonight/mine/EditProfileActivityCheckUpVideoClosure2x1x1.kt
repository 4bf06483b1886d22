package com.project.yaonight.mine

class EditProfileActivityCheckUpVideoClosure2x1x1(private val activity: EditProfileActivity) : () -> Unit {
    override operator fun invoke() {
        activity.videoSelector()
    }
}
