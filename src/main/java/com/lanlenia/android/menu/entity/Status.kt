package com.lanlenia.android.menu.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ze.c_2

/**
 * Not a data class, so equality is by reference; Parcelize builds parcelling from these three
 * nullable properties.
 */
@Parcelize
class Status(
    @c_2("id") val id: Int?,
    @c_2("name") val name: String?,
    @c_2("remark") val remark: String?
) : Parcelable
