// Stand-in for Firebase Remote Config's value type (firebase-config is not served by the registry):
// one active value as read from the defaults.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue internal constructor(private val value: String) {
    fun asBoolean(): Boolean = value.equals("true", ignoreCase = true) || value == "1"
}
