/*
 * An id and name pair that can travel in a Bundle or Intent through Parcelable.
 */
package com.project.yaonight.entity

import android.os.Parcel
import android.os.Parcelable

data class TagType(
    val id: Int,
    val name: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * It is named CREATOR so the Parcelable machinery finds it as the static creator.
     */
    companion object CREATOR : Parcelable.Creator<TagType> {
        override fun createFromParcel(parcel: Parcel): TagType {
            return TagType(parcel)
        }

        override fun newArray(size: Int): Array<TagType?> {
            return arrayOfNulls(size)
        }
    }
}
