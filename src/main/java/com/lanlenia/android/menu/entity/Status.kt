/*
 * Gson fills this nullable id, name and remark record, and @Parcelize generates its Parcelable
 * code.
 */
package com.lanlenia.android.menu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
class Status(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("remark") val remark: String?
) : Parcelable
