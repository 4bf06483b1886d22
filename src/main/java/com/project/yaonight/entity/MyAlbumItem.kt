/*
 * Describes one album entry that Android can pass through a Parcel and that a multi-type list
 * adapter can render. The Parcel constructor reads the fields in the exact order writeToParcel
 * writes them, so both must change together.
 */
package com.project.yaonight.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class MyAlbumItem(
    val file_cover: String,
    val file_type: Int,
    val file_url: String,
    val id: Int,
    val is_fire: Int,
    val is_self: Int,
    val is_view: Boolean,
    val temp_url: String
):Parcelable,MultiItemEntity {
    /**
     * Chosen by a substring test on file_url, not on file_type: "x.mp4" gives 2, "x.jpg" gives 1.
     */
    override val itemType : Int
        get() = if (!file_url.contains("mp4")){1}else{2}
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(file_cover)
        parcel.writeInt(file_type)
        parcel.writeString(file_url)
        parcel.writeInt(id)
        parcel.writeInt(is_fire)
        parcel.writeInt(is_self)
        // The Boolean is stored as one byte, and the constructor reads any nonzero byte back as
        // true.
        parcel.writeByte(if (is_view) 1 else 0)
        parcel.writeString(temp_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable machinery can rebuild items.
     */
    companion object CREATOR : Parcelable.Creator<MyAlbumItem> {
        override fun createFromParcel(parcel: Parcel): MyAlbumItem {
            return MyAlbumItem(parcel)
        }

        override fun newArray(size: Int): Array<MyAlbumItem?> {
            return arrayOfNulls(size)
        }
    }


}
