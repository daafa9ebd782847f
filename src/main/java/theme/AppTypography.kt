package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors

/** The text styles of the Compose screens. */
object AppTypography {
    val title = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Medium)
    val body = TextStyle(fontSize = 16.sp)
}

fun TextStyle.bold() = copy(fontWeight = FontWeight.Bold)

fun TextStyle.semiBold() = copy(fontWeight = FontWeight.SemiBold)

/** The Compose screens' colours, taken from the app theme's ([AppColors]). */
val ColorPrimary = AppColors.primary()
val ColorButton = AppColors.button()
val ColorButtonDisabled = Color(0xFFE0E0E0)
val ColorDivider = Color(0xFFBDBDBD)
val ColorShadow = AppColors.shadow()

/** The Material theme of a Compose screen, in the app's colours. */
@Composable
fun AppScaffold(content: @Composable () -> Unit) {
    MaterialTheme(colors = lightColors(primary = ColorPrimary, secondary = AppColors.accent()), content = content)
}
