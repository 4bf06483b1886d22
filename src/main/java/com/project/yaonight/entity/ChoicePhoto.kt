/*
 * Photo entry made Parcelable so chosen photos can be passed between Android components. The
 * parcel constructor and writeToParcel must handle is_fire, file_url and file_type in the same
 * order, or fields are read into the wrong slots.
 */
package com.project.yaonight.entity

import android.os.Parcel
import android.os.Parcelable

data class ChoicePhoto(
    val is_fire: Int,
    val file_url: String,
    val file_type: Int
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(is_fire)
        parcel.writeString(file_url)
        parcel.writeInt(file_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ChoicePhoto> {
        override fun createFromParcel(parcel: Parcel): ChoicePhoto {
            return ChoicePhoto(parcel)
        }

        override fun newArray(size: Int): Array<ChoicePhoto?> {
            return arrayOfNulls(size)
        }
    }
}
