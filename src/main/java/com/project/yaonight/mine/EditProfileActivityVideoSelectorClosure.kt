/*
 * Function object that starts the activity's video selection when invoked.
 */
package com.project.yaonight.mine

class EditProfileActivityVideoSelectorClosure(private val activity: EditProfileActivity) : () -> Unit {
    override operator fun invoke() {
        activity.videoSelector()
    }
}
