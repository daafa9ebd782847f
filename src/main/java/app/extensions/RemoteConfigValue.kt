package app.extensions

import app.remoteconfig.getConfigValue
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lanlenia.android.usermanager.domain.models.FirebaseRemoteConfigValue

/**
 * Reads the app's remote config keys into the app's own value holder.
 */
fun remoteConfigValue(remoteConfig: FirebaseRemoteConfig): FirebaseRemoteConfigValue =
    FirebaseRemoteConfigValue(
        recommendedProductsOnTop = remoteConfig.getConfigValue("recommendedProductsOnTop").asBoolean()
    )
