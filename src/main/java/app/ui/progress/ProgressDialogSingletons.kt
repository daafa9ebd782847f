/*
 * Holds the progress dialog's body as one shared composable: a 100dp white box with 8dp rounded
 * corners, centering a circular progress indicator tinted by the app theme color.
 */
package app.ui.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

internal object ProgressDialogSingletons {
    /**
     * Kept as an object property so every ProgressDialog passes this same lambda instance rather
     * than building a new one.
     */
    val content: @Composable () -> Unit = {
        Box(
            Modifier
                .size(100.dp)
                .background(
                    color = Color.White,
                    shape = RoundedCornerShape(8.dp)
                ),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(color = AppColors.progressIndicatorColor())
        }
    }
}
