/*
 * Shows a modal confirmation with a title, a description and two equal-width buttons, all texts
 * taken from string resources. ClosePendingDialog wraps ClosePendingDialogUI in a Dialog, and both
 * share the caller's openDialogCustom flag. A back press, an outside tap or either button sets
 * that flag to false, and only the second button also calls onExitListener. Neither composable
 * reads the flag, so the caller must compose the dialog only while it is true.
 */
package failed

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.lanlenia.android.dorbetor.R
import app.ui.theme.AppColors
import theme.AppTypography

@Composable
fun ClosePendingDialog(
    openDialogCustom: MutableState<Boolean>,
    onExitListener: () -> Unit,
) {
    // A back press or a tap outside closes the dialog without calling onExitListener, the same as
    // the cancel button.
    Dialog(
        onDismissRequest = {
            openDialogCustom.value = false
        },
    ) {
        // Passes the same state and listener down so the buttons can close the dialog themselves.
        ClosePendingDialogUI(
            openDialogCustom = openDialogCustom,
            onExitListener = onExitListener,
        )
    }
}

/**
 * The modifier argument styles the inner Column, not the Surface, so callers cannot change the 15
 * dp outer margin or the card shape through it.
 */
@Composable
fun ClosePendingDialogUI(
    modifier: Modifier = Modifier,
    openDialogCustom: MutableState<Boolean>,
    onExitListener: () -> Unit,
) {
    // The padding comes before the shape in the modifier chain, so the 15 dp margin lies outside
    // the rounded, elevated card and keeps it off the dialog window edges.
    Surface(
        modifier = Modifier.padding(15.dp),
        shape = RoundedCornerShape(10.dp),
        elevation = 8.dp,
    ) {
        // The white fill is applied before the 25 dp padding, so the padded area is white as well.
        Column(
            modifier =
            modifier
                .background(Color.White)
                .padding(25.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Groups the two texts and leaves 25 dp between them and the button row.
            Column(
                modifier =
                Modifier
                    .padding(bottom = 25.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The title is capped at two lines and ends with an ellipsis if it runs longer.
                Text(
                    text = stringResource(R.string.label_payment_pending_exit_processing_title),
                    modifier =
                    Modifier
                        .fillMaxWidth(),
                    color = AppColors.primary(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTypography.title,
                )

                // The description has no line limit, so a long text makes the dialog taller.
                Text(
                    text = stringResource(R.string.label_payment_pending_exit_processing_description),
                    modifier =
                    Modifier
                        .padding(top = 10.dp)
                        .fillMaxWidth(),
                    color = AppColors.secondary(),
                    textAlign = TextAlign.Center,
                    style = AppTypography.body,
                )
            }

            // Both buttons take weight 0.5, so each gets half the row width; their 5 dp end and
            // start paddings leave a 10 dp gap between them.
            Row(
                modifier =
                Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Cancel only clears the flag; onExitListener is not called.
                Button(
                    onClick = {
                        openDialogCustom.value = false
                    },
                    modifier =
                    Modifier
                        .weight(0.5f)
                        .padding(end = 5.dp)
                        .height(44.dp),
                    shape = CircleShape,
                    border = BorderStroke(1.dp, AppColors.primary()),
                    colors =
                    ButtonDefaults.outlinedButtonColors(backgroundColor = Color.Transparent),
                ) {
                    Text(
                        text = stringResource(R.string.cancel_v1),
                        fontWeight = FontWeight.Medium,
                        color = AppColors.primary(),
                    )
                }

                // Clears the flag first, so the listener already sees openDialogCustom as false,
                // and then runs the exit action.
                Button(
                    onClick = {
                        openDialogCustom.value = false
                        onExitListener()
                    },
                    modifier =
                    Modifier
                        .weight(0.5f)
                        .padding(start = 5.dp)
                        .height(44.dp),
                    shape = CircleShape,
                    colors =
                    ButtonDefaults.outlinedButtonColors(
                        backgroundColor = AppColors.accent(),
                    ),
                ) {
                    // Uses the same primary text color as the cancel button, drawn on the accent
                    // fill.
                    Text(
                        text = stringResource(R.string.label_payment_exit_button),
                        fontWeight = FontWeight.Medium,
                        color = AppColors.primary(),
                    )
                }
            }
        }
    }
}
