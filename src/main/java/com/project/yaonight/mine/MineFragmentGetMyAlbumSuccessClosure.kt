/*
 * Replaces the album adapter's data with a mutable copy of the res list, discarding any previous
 * items.
 */
package com.project.yaonight.mine

import com.project.yaonight.entity.MyAlbumData

internal class MineFragmentGetMyAlbumSuccessClosure(private val fragment: MineFragment) : (MyAlbumData) -> Unit {
    override fun invoke(it: MyAlbumData) {
        fragment.albumAdapter.setNewInstance(it.res.toMutableList())
    }
}
