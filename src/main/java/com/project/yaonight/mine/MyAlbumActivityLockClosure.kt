/*
 * When invoked, calls change on the activity with status 2.
 */
package com.project.yaonight.mine

internal class MyAlbumActivityLockClosure(
    private val activity: MyAlbumActivity
) : () -> Unit {

    override fun invoke() {
        activity.change(2)
    }
}
