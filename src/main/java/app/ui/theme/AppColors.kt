package app.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The colours of the Compose screens, the same as the app theme's (res/values/colors_uikit.xml).
 */
object AppColors {
    fun primary() = Color(0xFFC8102E)
    fun secondary() = Color(0xFF616161)
    fun accent() = Color(0xFF006491)
    fun button() = primary()
    fun title() = Color(0xFF212121)
    fun body() = Color(0xFF616161)
    fun textColor() = Color(0xFF212121)
    fun textPrimary() = Color(0xFF212121)
    fun progressIndicatorColor() = primary()
    fun shadow() = Color(0x33000000)
}
