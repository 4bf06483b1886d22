/*
 * No-argument callback like the avatar one, but it passes false to pictureSelector.
 */
package com.project.yaonight.login

class PerfectPersonalDataActivitySelectBackgroundClosure(private val activity: PerfectPersonalDataActivity) : () -> Unit {
    override fun invoke() {
        activity.pictureSelector(false)
    }
}
