/*
 * No-argument callback that always calls the held activity's pictureSelector with true.
 */
package com.project.yaonight.login

class PerfectPersonalDataActivitySelectAvatarClosure(private val activity: PerfectPersonalDataActivity) : () -> Unit {
    override fun invoke() {
        activity.pictureSelector(true)
    }
}
