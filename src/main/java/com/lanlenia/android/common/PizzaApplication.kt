/*
 * Application entry point on a Hilt-generated base class. It applies the stored language to the
 * base context and again after each configuration change. In onCreate it initializes OneSignal,
 * vector resource support, the FCM manager, places and AppSetup, in that order.
 */
package com.lanlenia.android.common

import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import com.lanlenia.android.common.thirdparty.OneSignalManager
import com.lanlenia.android.common.thirdparty.PamFcmManager
import com.lanlenia.android.common.thirdparty.initializePlaces
import app.locale.applyStoredLanguage
import setup.AppSetup

class PizzaApplication : Hilt_PizzaApplication() {

    override fun attachBaseContext(base: Context?) {
        // If base is null, the safe call passes null on unchanged.
        super.attachBaseContext(base?.applyStoredLanguage())
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyStoredLanguage()
    }

    override fun onCreate() {
        super.onCreate()

        OneSignalManager.initialize(this)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        PamFcmManager.init(this)
        initializePlaces(this)

        AppSetup.initialize(this)
    }
}
