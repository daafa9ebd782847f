/*
 * Shows a full-screen waiting view while a checkout result is confirmed. ProcessScreen hands the
 * incoming result to ProcessViewModel, collects the model's one-off events (starting as Idle) and
 * its state, and passes both with the NavController and the success callback to
 * ProcessScreenStateListener, which reacts to them. ProcessScreenContent draws only a looping
 * animation and a caption and reads nothing from the model.
 */
package com.lanlenia.android.dorbetor.ui.screens.process

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.lanlenia.android.dorbetor.R
import com.lanlenia.android.dorbetor.data.model.CheckoutDorbeTorWalletResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import theme.AppTypography
import app.ui.theme.AppColors

@Composable
fun ProcessScreen(
    navController: NavController,
    result: CheckoutDorbeTorWalletResult?,
    model: ProcessViewModel = viewModel(),
    onBack: () -> Unit,
    onSuccessResult: (CheckoutDorbeTorWalletResult) -> Unit,
) {
    // Keyed on Unit, so the result is dispatched once when the screen enters composition, not on
    // each recomposition; a null result dispatches nothing and no confirmation starts.
    LaunchedEffect(Unit) {
        result?.let {
            model.dispatch(ProcessIntent.ResultReceived(it))
        }
    }

    val screenState by model.events.collectAsState(ProcessScreenState.Idle)
    val state by model.state

    ProcessScreenStateListener(state,
        state = screenState,
        navController,
        onSuccessResult
    )

    ProcessScreenContent(onBack)
}

@Composable
fun ProcessScreenContent(
    onBack: () -> Unit
) {
    // With enabled set to false this handler does not intercept back presses, so onBack is not
    // called from here.
    BackHandler(onBack = onBack, enabled = false)
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        val (indicator, text) = createRefs()
        // The middle guideline sits at half the height; the side guidelines are inset 16dp from
        // each edge.
        val midGuide = createGuidelineFromTop(0.5f)
        val startGuide = createGuidelineFromStart(16.dp)
        val endGuide = createGuidelineFromEnd(16.dp)
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(R.raw.process)
        )

        // IterateForever keeps the animation looping as long as the screen is shown.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = LottieConstants.IterateForever
        )
        LottieAnimation(
            composition = composition,
            progress = progress,
            modifier = Modifier
                .aspectRatio(1f)
                .constrainAs(indicator) {
                    // Centred vertically, so its middle sits on the middle guideline.
                    top.linkTo(midGuide)
                    bottom.linkTo(midGuide)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Height is 60% of the layout's height and aspectRatio(1f) makes the width
                    // match, e.g. a 1000px tall layout gives a 600px square centred on the 500px
                    // line.
                    height = Dimension.percent(0.6f)
                }
        )
        Text(
            text = stringResource(R.string.label_dorbetor_payment_process),
            style = AppTypography.body,
            color = AppColors.textColor(),
            textAlign = TextAlign.Center,
            modifier = Modifier
                .constrainAs(text) {
                    top.linkTo(indicator.bottom)
                    // The 40dp margins add to the 16dp guidelines, so the caption's edges sit 56dp
                    // in from each side, just below the animation.
                    start.linkTo(startGuide, 40.dp)
                    end.linkTo(endGuide, 40.dp)
                    height = Dimension.wrapContent
                }
        )

    }
}
