package com.project.yaonight.login

class PerfectPersonalDataActivityInitViewClosure5x1(private val activity: PerfectPersonalDataActivity) : () -> Unit {
    override fun invoke() {
        activity.pictureSelector(false)
    }
}
