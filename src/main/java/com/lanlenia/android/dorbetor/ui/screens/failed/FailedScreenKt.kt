/*
 * Shows a failure screen for a confirmation result, made of a picture, a title, a body text and a
 * full-width button at the bottom. FailedScreen sends the result to FailedViewModel as an intent
 * once. It then hands the model's current state, its latest event and its intent function to
 * FailedScreenContent. The content places everything in one ConstraintLayout, reading the title
 * and body from the state's view data and falling back to string resources when that data has
 * none. Pressing the button only calls the onFailedResult callback supplied by the caller.
 */
package com.lanlenia.android.dorbetor.ui.screens.failed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.core.UiState
import com.lanlenia.android.dorbetor.R
import com.lanlenia.android.dorbetor.data.model.ConfirmDorbeTorResult
import app.ui.theme.AppColors
import theme.AppTypography
import ui.shadow.coloredShadow
import failed.FailedViewData

@Composable
internal fun FailedScreen(
    navController: NavController,
    confirmDorbeTorResult: ConfirmDorbeTorResult?,
    model: FailedViewModel = viewModel(),
    onFailedResult: () -> Unit
) {
    // Runs once when the screen enters composition, not on each recomposition, so a later change
    // to confirmDorbeTorResult is not sent. A null result sends no intent, and the texts keep
    // their string-resource fallbacks.
    LaunchedEffect(Unit) {
        confirmDorbeTorResult?.let {
            model.setIntent(FailedIntent.OnSetupDorbeTorReason(it))
        }
    }
    // The events flow is collected with FailedEvent.ConfirmEvent as its starting value, so the
    // content gets an event even before the model emits one.
    FailedScreenContent(
        navController,
        model.state.value,
        model.events.collectAsState(FailedEvent.ConfirmEvent).value,
        model::setIntent,
        onFailedResult
    )
}

@Composable
internal fun FailedScreenContent(
    navController: NavController,
    dataState: UiState<FailedViewData>,
    viewEffect: FailedEvent,
    intent: (FailedIntent) -> Unit,
    onFailedResult: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // The refs from createRefs are destructured by position, so reordering the names changes
        // which composable each ref is bound to.
        val (image, title, body, button) = createRefs()
        val changePaymentResultContainer = createRef()
        // This guideline sits at 40% of the layout's height. On an 800dp tall screen it is at
        // 320dp, and because the image's bottom links to it, the picture extends upward from
        // there.
        val topGuideline = createGuidelineFromTop(0.4f)
        val startGuideline = createGuidelineFromStart(16.dp)
        val endGuideline = createGuidelineFromEnd(16.dp)
        Image(
            painter = painterResource(id = R.drawable.ic_payment_failed),
            contentDescription = null,
            modifier = Modifier.constrainAs(image) {
                bottom.linkTo(topGuideline)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )
        // The fallback applies per field: if unwrap yields null, or the result, its reason or the
        // title is null, the resource string is shown instead.
        Text(
            text = dataState.unwrap()?.confirmDorbeTorResult?.reason?.title
                ?: stringResource(id = R.string.label_true_money_failed_title),
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(image.bottom, 30.dp)
                    // Start and end link to the 16dp guidelines with a further 32dp margin, so the
                    // text begins 48dp from each edge. With fillToConstraints it wraps within that
                    // width.
                    start.linkTo(startGuideline, 32.dp)
                    end.linkTo(endGuideline, 32.dp)
                    width = Dimension.fillToConstraints
                },
            color = AppColors.title(),
            textAlign = TextAlign.Center,
            style = AppTypography.title
        )
        Text(
            text = dataState.unwrap()?.confirmDorbeTorResult?.reason?.body
                ?: stringResource(id = R.string.label_true_money_failed_body),
            modifier = Modifier
                .constrainAs(body) {
                    // The body hangs 5dp under the title, so a title that wraps onto more lines
                    // pushes the body down.
                    top.linkTo(title.bottom, 5.dp)
                    start.linkTo(startGuideline, 32.dp)
                    end.linkTo(endGuideline, 32.dp)
                    width = Dimension.fillToConstraints
                },
            color = AppColors.body(),
            textAlign = TextAlign.Center,
            style = AppTypography.body
        )
        // The inner layout is pinned to the bottom of the screen at full width. Its height comes
        // from the button and its margins: 10dp + 54dp + 20dp = 84dp.
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .coloredShadow(
                color = AppColors.shadow(),
                cornerRadius = 8.dp,
                offsetX = 3.dp
            )
            .background(Color.White)
            .constrainAs(changePaymentResultContainer) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            }) {
            // The button is placed with a reference created by the outer layout
            Button(
                onClick = {
                    onFailedResult()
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
                shape = RoundedCornerShape(6.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = AppColors.button()
                )
            ) { }
        }
    }
}
