package com.project.yaonight.login

object PerfectPersonalDataActivityUploadImageClosure1x1 : (Double) -> Unit {
    override fun invoke(progress: Double) {

    }
}
