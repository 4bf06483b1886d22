/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package com.project.yaonight.mine

internal object MyAlbumActivityCancelClosure : () -> Unit {

    override fun invoke() = Unit
}
