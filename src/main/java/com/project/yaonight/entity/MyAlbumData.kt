/*
 * Pairs a Page with the album items in res and a photo status code.
 */
package com.project.yaonight.entity

data class MyAlbumData(
    val page: Page,
    val status_photo: Int,
    val res: List<MyAlbumItem>
)
