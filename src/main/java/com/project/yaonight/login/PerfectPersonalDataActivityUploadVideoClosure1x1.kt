package com.project.yaonight.login

object PerfectPersonalDataActivityUploadVideoClosure1x1 : (Double) -> Unit {
    override fun invoke(progress: Double) {

    }
}
