/*
 * Passes the starting card between screens as a Parcelable that holds only its function id.
 */
package com.bp.xx.common.data.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * The home card a flow was started from, handed from screen to screen; [functionId] is the id the
 * card reports (30003, 30005...).
 */
class CardItemInfo(val functionId: Int) : Parcelable {
    /**
     * Writes only the id, and createFromParcel reads it back in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(functionId)

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardItemInfo> {
            override fun createFromParcel(source: Parcel) = CardItemInfo(source.readInt())
            override fun newArray(size: Int) = arrayOfNulls<CardItemInfo>(size)
        }
    }
}
