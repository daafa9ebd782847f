/*
 * Keeps the failed screen's button label as one composable row content, created once and reused.
 */
package failed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.lanlenia.android.dorbetor.R
import theme.AppTypography

// Button content of the failed screen.
internal object FailedScreenSingletons {
  /**
   * White change-payment-method label in the body style, left at its natural width.
   */
  val lambda_1: @Composable() RowScope.() -> Unit = { Text(
    style = AppTypography.body,
      text = stringResource(R.string.label_change_payment_method),
    color = Color.White
  ) }
}
