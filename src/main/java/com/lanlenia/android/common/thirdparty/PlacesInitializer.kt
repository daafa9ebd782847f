/*
 * Starts the Google Places SDK with the API key read from the app manifest's meta-data.
 */
package com.lanlenia.android.common.thirdparty

import android.app.Application
import android.content.pm.PackageManager
import com.google.android.libraries.places.api.Places

fun initializePlaces(application: Application) {
    val ai =
        application.applicationContext.packageManager.getApplicationInfo(
            application.applicationContext.packageName,
            PackageManager.GET_META_DATA
        )
    val apiKey = ai.metaData["com.google.android.geo.API_KEY"].toString()

    // Only the first call initializes, so later calls keep the key that is already in use.
    if (!Places.isInitialized()) {
        Places.initializeWithNewPlacesApiEnabled(application, apiKey)
    }
}
