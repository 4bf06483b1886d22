package com.project.yaonight.login

class PerfectPersonalDataActivityInitViewClosure2x1(private val activity: PerfectPersonalDataActivity) : () -> Unit {
    override fun invoke() {
        activity.pictureSelector(true)
    }
}
