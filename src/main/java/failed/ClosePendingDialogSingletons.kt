/*
 * Holds the two button labels of the close-pending dialog as composable row contents, each centred
 * and stretched across the full button width.
 */
package failed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.lanlenia.android.dorbetor.R
import androidx.compose.foundation.layout.fillMaxWidth
import app.ui.theme.AppColors
import theme.AppTypography

// Button contents of the close-pending dialog.
internal object ClosePendingDialogSingletons {
  /**
   * Cancel label, drawn in the theme's primary text colour.
   */
  val lambda_1: @Composable() RowScope.() -> Unit = { Text(
    style = AppTypography.body,
      text = stringResource(R.string.label_cancel),
      color = AppColors.textPrimary(),
      modifier = Modifier.fillMaxWidth(),
    textAlign = TextAlign.Center
  ) }

  /**
   * Exit label, which differs from the cancel label only in its text and its white colour.
   */
  val lambda_2: @Composable() RowScope.() -> Unit = { Text(
    style = AppTypography.body,
      text = stringResource(R.string.label_dialog_exit),
      color = Color.White,
      modifier = Modifier.fillMaxWidth(),
    textAlign = TextAlign.Center
  ) }
}
