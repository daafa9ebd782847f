/*
 * Implements RemoteConfigSource over Firebase. It fetches and activates remote config values and
 * maps them to a FirebaseRemoteConfigValue, and it reads the FCM registration token. Each
 * callback-based Firebase task becomes a suspend call through suspendCoroutine, which resumes when
 * the task completes.
 */
package com.lanlenia.android.common.thirdparty

import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.minor.pizzacompany.R
import com.lanlenia.android.usermanager.domain.models.FirebaseRemoteConfigValue
import app.extensions.remoteConfigValue
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FirebaseRemoteConfigSource : RemoteConfigSource {
    override suspend fun fetchRemoteConfig(): FirebaseRemoteConfigValue? =
        suspendCoroutine { continuation ->
            val remoteConfig = Firebase.remoteConfig
            // The defaults from the XML resource are set before fetching, but that task is not
            // awaited before fetchAndActivate starts.
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            // A failed fetch resumes with null instead of the default values.
            remoteConfig.fetchAndActivate()
                .addOnCompleteListener { task ->
                    continuation.resume(if (task.isSuccessful) loadConfigValue() else null)
                }
        }

    override suspend fun fetchToken(): String = suspendCoroutine { continuation ->
        Firebase.messaging.token.addOnCompleteListener {
            // A failed token lookup yields an empty string instead of an exception.
            continuation.resume(if (it.isSuccessful) it.result else "")
        }
    }

    /**
     * Reads the currently active values from the same Firebase singleton through
     * remoteConfigValue.
     */
    private fun loadConfigValue(): FirebaseRemoteConfigValue {
        val remoteConfig = Firebase.remoteConfig
        return remoteConfigValue(remoteConfig)
    }
}
