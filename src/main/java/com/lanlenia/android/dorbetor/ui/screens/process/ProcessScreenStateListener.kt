/*
 * Turns process-screen state into side effects: a toast for any error in the data state, and
 * navigation driven by the screen event. LaunchedEffect restarts only when the event changes, so
 * re-sending the same event object does not run it again. Idle and null do nothing. Success passes
 * the checkout to the caller, and failure navigates with the result and the checkout bundled
 * together.
 */
package com.lanlenia.android.dorbetor.ui.screens.process

import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions
import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorWalletResult
import app.core.Screen
import app.core.UiState
import app.core.navigateToRoute
import state.ProcessState

@Composable
fun ProcessScreenStateListener(
    dataStates: UiState<ProcessState>,
    state: ProcessScreenState?,
    navController: NavController,
    onSuccessResult: (CheckoutDorbeTorWalletResult) -> Unit,
) {
    // The toast runs in composition, not in an effect, so it repeats on every recomposition
    // with the same inputs; navigation runs once per state.
    val context = LocalContext.current
    val errorMessage = dataStates.getErrorMessage()
    if (errorMessage != null) {
        Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
    }
    LaunchedEffect(state) {
    if (state == ProcessScreenState.NavigateBack) {
        navController.popBackStack()
    } else if (state == ProcessScreenState.SuccessResult) {
        // Nothing is reported when the data state has no value or its checkout is null.
        dataStates.unwrap()?.checkout?.let(onSuccessResult)
    } else if (state is ProcessScreenState.NavigateToFailedScreen) {
        val dataState = dataStates.unwrap()
        // Both values go under the keys "result" and "checkout", and either may be null.
        navController.navigateToRoute(
            route = Screen.FailedScreen.route,
            args = bundleOf(
                "result" to state.result,
                "checkout" to dataState?.checkout,
            ),
            navOptions = navOptions {
                // Clear the back stack up to and including the graph's start destination.
                popUpTo(navController.graph.findStartDestination().id) {
                    inclusive = true
                }
                // Avoids stacking a second failure screen if one is already on top.
                launchSingleTop = true
            },
        )
    }
    }
}
