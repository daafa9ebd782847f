/*
 * Suspend contract for loading remote config values, which may be null, and the push token string.
 */
package com.lanlenia.android.common.thirdparty

import com.lanlenia.android.usermanager.domain.models.FirebaseRemoteConfigValue

interface RemoteConfigSource {
    suspend fun fetchRemoteConfig(): FirebaseRemoteConfigValue?
    suspend fun fetchToken(): String
}
