/*
 * Receives image upload progress and ignores it; nothing is displayed.
 */
package com.project.yaonight.login

object PerfectPersonalDataActivityUploadImageProgressClosure : (Double) -> Unit {
    override fun invoke(progress: Double) {

    }
}
