/*
 * Token data deserialized by Gson from snake_case JSON keys, and parcelable so it can move through
 * Android bundles and intents.
 */
package com.lanlenia.android.usermanager.domain.models

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class AccessToken(
    @SerializedName("access_token") val accessToken: String,
    @SerializedName("token_type") val tokenType: String,
    @SerializedName("created_at") val createdAt: Date,
) : Parcelable
