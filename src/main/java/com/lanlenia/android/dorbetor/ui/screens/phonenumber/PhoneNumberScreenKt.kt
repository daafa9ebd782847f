/*
 * Shows a phone-number entry screen that sends each edit to PhoneNumberViewModel as an intent, and
 * enables the send button only when the model's state marks the number valid. PhoneNumberScreen
 * passes the model's state and event flow to a listener composable and to stateless content. It
 * also watches the current back stack entry's saved state for a "verify_success" flag. When that
 * flag is true, it opens the process route with the model's checkout and clears the back stack.
 * The content lays out an icon, title, input, underline and a bottom-pinned button, and shows a
 * progress dialog while the state is loading.
 */
package com.lanlenia.android.dorbetor.ui.screens.phonenumber

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.navOptions
import com.lanlenia.android.dorbetor.R
import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorRequest
import app.ui.progress.ProgressDialog
import app.core.Screen
import app.core.UiState
import app.core.navigateToRoute
import ui.shadow.coloredShadow
import payment.PaymentData
import theme.AppTypography
import theme.ColorButton
import theme.ColorButtonDisabled
import theme.ColorDivider
import theme.ColorPrimary
import theme.ColorShadow
import theme.bold
import theme.semiBold

@Composable
internal fun PhoneNumberScreen(
    navController: NavController,
    request: CheckoutDorbeTorRequest?,
    model: PhoneNumberViewModel = viewModel()
) {
    val backStackEntry = navController.currentBackStackEntry
    // The saved state handle carries a result written back by a screen opened later; with no
    // current back stack entry, no listener is installed.
    backStackEntry?.savedStateHandle?.let { handle ->
        val verifySuccess by handle.getLiveData<Boolean>("verify_success").observeAsState()
        // Keyed on verifySuccess, so the effect runs again on each change of the flag; a null
        // value (not set yet) exits without navigating or removing anything.
        LaunchedEffect(verifySuccess) {
            val success = verifySuccess ?: return@LaunchedEffect
            if (success) {
                navController.navigateToRoute(
                    Screen.ProcessScreen.route,
                    bundleOf("checkout" to model.state.value.value?.checkout),
                    navOptions {
                        // Popping up to the start destination inclusively removes every entry,
                        // this screen included, so pressing back on the process screen does not
                        // return here.
                        popUpTo(navController.graph.findStartDestination().id) {
                            inclusive = true
                        }
                        launchSingleTop = true
                    }
                )
            }
            // The key is removed after both true and false results, so the same result is not
            // handled a second time.
            handle.remove<Boolean>("verify_success")
        }
    }
    // The listener gets the current state and the latest effect, with Dismissed standing in until
    // the event flow emits.
    PhoneNumberScreenStateListener(
        model.state.value,
        model.events.collectAsState(initial = PhoneNumberEffect.Dismissed).value,
        navController
    )
    // The content receives model::setIntent as a receiver lambda, so it sends intents without
    // holding the model itself.
    PhoneNumberScreenContent(
        navController,
        request,
        model.state.value,
        model.events.collectAsState(initial = PhoneNumberEffect.Dismissed).value,
        model::setIntent
    )
}

/**
 * Apart from the input's focus flag, everything drawn here derives from dataStates and effect, and
 * user actions leave only through intent.
 */
@Composable
internal fun PhoneNumberScreenContent(
    navController: NavController,
    request: CheckoutDorbeTorRequest?,
    dataStates: UiState<PaymentData>,
    effect: PhoneNumberEffect?,
    intent: PhoneNumberIntent.() -> Unit,
) {
    ConstraintLayout(
        modifier = Modifier
            .background(Color.White)
            .fillMaxSize()
    ) {
        val (icon, title, input, divider, button) = createRefs()
        // The top guideline sits at 10% of the layout height. The two side guidelines give the
        // title, input and underline 16dp margins.
        val topGuideline = createGuidelineFromTop(0.1f)
        val startGuideline = createGuidelineFromStart(16.dp)
        val endGuideline = createGuidelineFromEnd(16.dp)
        Image(
            painter = painterResource(R.drawable.ic_true_money_wallet),
            contentDescription = null,
            modifier = Modifier.constrainAs(icon) {
                top.linkTo(topGuideline)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )
        Text(
            text = stringResource(id = R.string.label_enter_your_number),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(icon.bottom, 32.dp)
                start.linkTo(startGuideline)
                end.linkTo(endGuideline)
                // fillToConstraints stretches the width between the guidelines instead of wrapping
                // the text.
                width = Dimension.fillToConstraints
            },
            color = ColorPrimary,
            style = AppTypography.title.bold()
        )
        var isFocused by remember { mutableStateOf(false) }
        // The shown text comes from the model's state, not local state, so an edit only appears
        // once the model stores it back; a null value or phone shows an empty field.
        BasicTextField(
            value = dataStates.value?.phone ?: "",
            onValueChange = { intent(PhoneNumberIntent.TextChangedIntent(it)) },
            modifier = Modifier
                .onFocusChanged { isFocused = it.isFocused }
                .constrainAs(input) {
                    top.linkTo(title.bottom, 8.dp)
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                    width = Dimension.fillToConstraints
                },
            textStyle = AppTypography.body.copy(color = ColorPrimary),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            singleLine = true,
            maxLines = 1,
            cursorBrush = SolidColor(ColorPrimary)
        )
        // Underline that takes the accent color while the input has focus
        Spacer(
            modifier = Modifier
                .background(if (isFocused) ColorPrimary else ColorDivider)
                .constrainAs(divider) {
                    // The underline sits 7dp below the input, is 1dp tall, and spans the same
                    // guidelines as the input.
                    top.linkTo(input.bottom, 7.dp)
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                    width = Dimension.fillToConstraints
                }
                .height(1.dp)
        )
        // The nested layout holds the shadowed button bar pinned to the bottom edge; its reference
        // is created inline because no other element links to it.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .coloredShadow(ColorShadow, cornerRadius = 8.dp, blurRadius = 3.dp)
                .background(Color.White)
                .constrainAs(createRef()) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }
        ) {
            // A missing value or a null or false isValid both leave the button disabled.
            val isEnabled = dataStates.value?.isValid == true
            Button(
                onClick = {
                    val request = request ?: return@Button
                    intent(PhoneNumberIntent.SubmitIntent(request))
                },
                modifier = Modifier
                    .height(54.dp)
                    .constrainAs(button) {
                        top.linkTo(parent.top, 10.dp)
                        start.linkTo(parent.start, 15.dp)
                        end.linkTo(parent.end, 15.dp)
                        bottom.linkTo(parent.bottom, 20.dp)
                        width = Dimension.fillToConstraints
                    },
                enabled = isEnabled,
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ColorButton,
                    disabledBackgroundColor = ColorButtonDisabled
                )
            ) {
                // The label is white on the enabled button color and ColorPrimary on the disabled
                // one.
                Text(
                    text = stringResource(id = R.string.label_send_otp_button),
                    color = if (isEnabled) Color.White else ColorPrimary,
                    style = AppTypography.body.semiBold()
                )
            }
        }
        // Comparing with true treats a null loading result as not loading, so the dialog stays
        // hidden.
        ProgressDialog(dataStates.isLoading() == true)
    }
}
