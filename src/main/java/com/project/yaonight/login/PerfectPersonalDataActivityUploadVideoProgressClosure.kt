/*
 * Singleton progress handler for video uploads whose body is empty, so every progress value is
 * dropped.
 */
package com.project.yaonight.login

object PerfectPersonalDataActivityUploadVideoProgressClosure : (Double) -> Unit {
    override fun invoke(progress: Double) {

    }
}
