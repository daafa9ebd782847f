/*
 * Reacts to the phone number screen's state and effects. An error message in the state shows a
 * long toast, and each new effect runs inside a LaunchedEffect keyed on it, either popping the
 * back stack or opening the web view screen.
 */
package com.lanlenia.android.dorbetor.ui.screens.phonenumber

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import androidx.navigation.navOptions
import app.core.Screen
import app.core.UiState
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import phonenumber.PhoneNumberViewData

@Composable
internal fun PhoneNumberScreenStateListener(
    dataStates: UiState<PhoneNumberViewData>,
    effect: PhoneNumberEffect?,
    navController: NavController
) {
    val context: Context = LocalContext.current
    val errorMessage = dataStates.getErrorMessage()
    if (errorMessage != null) {
        Toast.makeText(context,errorMessage, Toast.LENGTH_LONG).show()

    }

    // The block reruns only when the effect changes by equality, so a repeated URL does not
    // navigate again; Dismissed and null do nothing.
    LaunchedEffect(effect) {
    when (effect) {
        PhoneNumberEffect.NavigateBack -> {
            navController.popBackStack()
        }
        is PhoneNumberEffect.NavigateToDorbeTorWebView -> {
            val encodeUrl = URLEncoder.encode(effect.url,StandardCharsets.UTF_8.name())
            navController.navigate(
                Screen.WebViewScreen.route + "/" + encodeUrl,
                navOptions {
                    launchSingleTop = true
                }
            )
        }
        else -> {}
    }
    }

}
