package com.lanlenia.android.dorbetor

import android.app.Activity
import android.content.Intent
import app.core.Screen
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorRequest
import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorWalletResult
import com.lanlenia.android.dorbetor.data.model.ConfirmDorbeTorResult
import com.lanlenia.android.dorbetor.ui.screens.failed.FailedScreen
import com.lanlenia.android.dorbetor.ui.screens.failed.FailedViewModel
import com.lanlenia.android.dorbetor.ui.screens.phonenumber.PhoneNumberScreen
import com.lanlenia.android.dorbetor.ui.screens.phonenumber.PhoneNumberViewModel
import com.lanlenia.android.dorbetor.ui.screens.process.ProcessScreen
import com.lanlenia.android.dorbetor.ui.screens.process.ProcessViewModel
import failed.ClosePendingDialog
import androidx.compose.ui.graphics.Color
import app.core.WebViewScreen

/**
 * This is an extension on DorbeTorActivity, so intent, setResult and finish below act on that
 * activity.
 */
@Composable
internal fun DorbeTorActivity.AppContent() {
    val activity = this

    // Make a NavController to keep track of the navigation and the current screen the user is at
    val navController = rememberNavController()
    // Keep a State for showing the Dialog of "Closing Pending Tasks"
    val showDialog = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                // Show the title
                title = DorbeTorActivityComposables.titleContent,
                navigationIcon = {
                    IconButton(
                        onClick = {
                            // Get the current Screen (Route) of the Navigation
                            val route = navController.currentDestination?.route
                            if (route == Screen.ProcessScreen.route) {
                                // If the current Screen is the Processing Screen, show the closing dialog
                                showDialog.value = true
                            } else if (route == Screen.FailedScreen.route) {
                                // If the user is on the failed screen, then exit
                                setResult(Activity.RESULT_CANCELED)
                                // Leaving from the failed screen finishes the activity rather than
                                // popping back to an earlier screen.
                                finish()
                            } else {
                                // Otherwise, go back if possible
                                if (navController.previousBackStackEntry != null)
                                    // A back step pops only when an earlier entry exists. At the
                                    // start destination it cancels instead, so the caller always
                                    // gets a result.
                                    navController.popBackStack()
                                else {
                                    setResult(Activity.RESULT_CANCELED)
                                    // Finish this activity if the user can't go back
                                    finish()
                                }
                            }
                        },
                        // Back Button to navigate the Screen
                        content = DorbeTorActivityComposables.backIconContent
                    )
                },
                // Set the Actionbar Color
                backgroundColor = Color.White
            )
        },
    ) {
        // Create Cancellation Action for the Failed Screen
        val onCancel: () -> Unit = {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        // Create Complete Action for the Process Screen
        val onComplete: (CheckoutDorbeTorWalletResult) -> Unit = {
            // Return the checkout result to the caller with Result Code "OK"
            val intent = Intent()
            intent.putExtra("true_money_checkout_object", it)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }

        NavHost(
            navController = navController,
            startDestination = Screen.PhoneNumberScreen.route
        ) {
            composable(route = Screen.PhoneNumberScreen.route) {
                // The launch request and the returned result share the key
                // "true_money_checkout_object", though they carry different types.
                val request = intent.getParcelableExtra<CheckoutDorbeTorRequest>("true_money_checkout_object")

                val viewModel = hiltViewModel<PhoneNumberViewModel>()

                PhoneNumberScreen(
                    navController = navController,
                    request = request,
                    model = viewModel
                )
            }
            composable(route = Screen.ProcessScreen.route) {
                val checkout =
                    it.arguments?.getParcelable<CheckoutDorbeTorWalletResult>("checkout")

                val viewModel = hiltViewModel<ProcessViewModel>()

                ProcessScreen(
                    navController = navController,
                    result = checkout,
                    model = viewModel,
                    onBack = {
                        // Show the "Close with Pending" Dialog
                        showDialog.value = true
                    },
                    onSuccessResult = onComplete
                )

                // The dialog is drawn only inside the process destination, so the back button's
                // showDialog flag shows nothing on other routes. The state lives at AppContent
                // level, so it survives recomposition of this destination.
                if (showDialog.value)
                // If the state shows the dialog, show it
                    ClosePendingDialog(showDialog) {
                        // If the user submit closing the dialog
                        // Set the Result Code to "OK" and flag the pending exit
                        val intent = Intent()
                        // This reuses the same extra key as a completed checkout, so the caller
                        // reads one key for either outcome.
                        intent.putExtra("true_money_checkout_object", checkout)
                        // Both exits return RESULT_OK, so the caller tells a pending exit from a
                        // completed one only by this flag.
                        intent.putExtra("true_money_exit_pending", true)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
            }
            composable(route = Screen.FailedScreen.route) {
                val result = it.arguments?.getParcelable<ConfirmDorbeTorResult>("result")

                val viewModel = hiltViewModel<FailedViewModel>()

                FailedScreen(
                    navController = navController,
                    confirmDorbeTorResult = result,
                    model = viewModel,
                    onFailedResult = onCancel
                )
            }
            // The "{url}" placeholder makes "url" a path argument. Callers must navigate with the
            // URL appended as a segment after the WebView route.
            composable(route = Screen.WebViewScreen.route + "/{url}") {
                var argument = it.arguments?.getString("url")
                // A missing argument falls back to an empty string, so WebViewScreen always
                // receives a non-null url.
                argument = argument ?: ""
                WebViewScreen(navController = navController, url = argument)
            }
        }
    }
}
