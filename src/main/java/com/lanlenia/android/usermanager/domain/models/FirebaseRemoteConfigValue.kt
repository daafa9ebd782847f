/*
 * Holds one boolean read from remote configuration.
 */
package com.lanlenia.android.usermanager.domain.models

data class FirebaseRemoteConfigValue(
    val recommendedProductsOnTop: Boolean,
)
