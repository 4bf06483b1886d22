/*
 * Success callback that replaces the album adapter's list with at most the first three entries of
 * the response; a two-item response gives two.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.MyAlbumData

internal class UserHomeActivityGetAlbumSuccessClosure(
    private val activity: UserHomeActivity
) : (MyAlbumData) -> Unit {
    override fun invoke(it: MyAlbumData) {
        activity.albumAdapter.setNewInstance(it.res.take(3).toMutableList())
    }
}
