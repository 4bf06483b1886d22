/*
 * An item to publish in a post, made Parcelable so it can move between screens, and a
 * MultiItemEntity so a multi-type list adapter can pick its layout. The item type comes from the
 * link text. Parceling writes and reads its four fields in one fixed order.
 */
package com.project.yaonight.entity

import android.os.Parcel
import android.os.Parcelable
import com.chad.library.adapter.base.entity.MultiItemEntity

data class CommunityPublish(
    var linkUrl: String,
    var isFire: Int,
    var scale: Float = 0f,
    var cover: String = ""
) : Parcelable, MultiItemEntity {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readString() ?: ""
    ) {
    }

    override val itemType: Int get() {
        // Any link containing mp4 anywhere gives type 1, e.g. a path ending in .mp4. Every other
        // link, including an empty one, gives type 0.
        return if (linkUrl.contains("mp4")) {
            1
        } else {
            0
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(linkUrl)
        // The write order here must match the read order in the parcel constructor: linkUrl,
        // isFire, scale, cover.
        parcel.writeInt(isFire)
        parcel.writeFloat(scale)
        parcel.writeString(cover)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CommunityPublish> {
        override fun createFromParcel(parcel: Parcel): CommunityPublish {
            return CommunityPublish(parcel)
        }

        override fun newArray(size: Int): Array<CommunityPublish?> {
            return arrayOfNulls(size)
        }
    }
}
