/*
 * Holds the data for a forced update (an app version number, a store URL and a message) and lets
 * Android pass it between components as a Parcel.
 */
package com.lanlenia.android.splashscreen.entity

import android.os.Parcel
import android.os.Parcelable

data class ForceUpdate (
    private val appVersion: Int,
    val appStoreUrl: String?,
    var forceUpdateMessage: String? = ""
) : Parcelable {
    /**
     * Reads an int and then two strings, the same order writeToParcel writes them; changing one
     * order without the other would put values in the wrong fields.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(appVersion)
        writeString(appStoreUrl)
        writeString(forceUpdateMessage)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ForceUpdate> = object : Parcelable.Creator<ForceUpdate> {
            override fun createFromParcel(source: Parcel): ForceUpdate = ForceUpdate(source)

            override fun newArray(size: Int): Array<ForceUpdate?> = arrayOfNulls(size)
        }
    }
}
