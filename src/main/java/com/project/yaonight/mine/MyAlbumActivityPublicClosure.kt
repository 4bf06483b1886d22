/*
 * When invoked, calls change on the activity with status 1.
 */
package com.project.yaonight.mine

internal class MyAlbumActivityPublicClosure(
    private val activity: MyAlbumActivity
) : () -> Unit {

    override fun invoke() {
        activity.change(1)
    }
}
