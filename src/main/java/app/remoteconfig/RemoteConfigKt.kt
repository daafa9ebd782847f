/*
 * Two Kotlin extension shortcuts: one reads a Remote Config value by key, and the other returns
 * the default FirebaseRemoteConfig instance.
 */
package app.remoteconfig

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue

fun FirebaseRemoteConfig.getConfigValue(key: String): FirebaseRemoteConfigValue = this.getValue(key)

fun Firebase.getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
