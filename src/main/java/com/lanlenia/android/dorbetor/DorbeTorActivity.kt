/*
 * Hosts a Hilt-injected screen that keeps the app's stored language in effect and shows Compose
 * content. The base context is passed through applyStoredLanguage before the activity attaches,
 * and the same call runs again after each configuration change. onCreate then sets a white status
 * bar with dark icons. It places AppContent inside AppScaffold and a full-size Surface using the
 * theme background.
 */
package com.lanlenia.android.dorbetor

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.ui.Modifier
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import dagger.hilt.android.AndroidEntryPoint
import app.locale.applyStoredLanguage
import theme.AppScaffold

@AndroidEntryPoint
class DorbeTorActivity : Hilt_DorbeTorActivity() {

    override fun attachBaseContext(newBase: Context?) {
        // A null base context reaches super unchanged, so no stored language is applied to it.
        super.attachBaseContext(newBase?.let { it.applyStoredLanguage() })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Runs after super has applied the new configuration; its return value is ignored here.
        applyStoredLanguage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        // Light appearance gives dark status-bar icons, which keeps them visible on the white bar
        // set above.
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        setContent {
            AppScaffold {
                Surface(
                    modifier = Modifier.fillMaxSize(),
                    color = MaterialTheme.colors.background
                ) {
                    AppContent()
                }
            }
        }
    }

    companion object {}
}
