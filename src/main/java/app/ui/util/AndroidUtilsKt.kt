/*
 * Context extensions for toasts, color lookups, theme-derived sizes, connectivity and drawables,
 * each stateless and reading only from the context, its system services, resources or theme.
 */
package app.ui.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.TypedValue
import android.view.Display
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.google.android.material.color.MaterialColors as ThemeColors
import androidx.appcompat.content.res.AppCompatResources as DrawableLoader
import com.minor.pizzacompany.R.dimen as Dimens

/**
 * Returns the toast even when show is false, so the caller can show it later.
 */
fun Context.makeToast(text: String, isShort: Boolean = true, show: Boolean = true): Toast {
    val toast = Toast.makeText(this, text, if (isShort) Toast.LENGTH_SHORT else Toast.LENGTH_LONG)
    if (show) toast.show()
    return toast
}

fun Context.toColorStateList(@ColorInt color: Int) = ColorStateList.valueOf(color)
fun Context.getColorWithContext(context: Context, id: Int) = ContextCompat.getColor(context, id)
fun Context.getColor(id: Int) = ContextCompat.getColor(this, id)

fun Context?.getColorOrBlack(@ColorRes color: Int): Int {
    // Reads the id as a theme attribute through MaterialColors and uses black when it is
    // unresolved; a null receiver also yields black.
    return this?.let { context -> ThemeColors.getColor(context, color, Color.BLACK) }
        ?: Color.BLACK
}

fun Context.getColorValue(@ColorRes color: Int): Int = ContextCompat.getColor(this, color)

val Context.actionBarHeight: Int
    @SuppressLint("ObsoleteSdkInt", "PrivateResource")
    get() {
        val tv = TypedValue()
        // With resolveRefs true, references are followed so tv.data holds a complex dimension,
        // which is converted here to whole pixels.
        val height = if (applicationContext.theme.resolveAttribute(
                android.R.attr.actionBarSize,
                tv,
                true
            )) {
            TypedValue.complexToDimensionPixelSize(
                tv.data,
                applicationContext.resources.displayMetrics
            )
        } else applicationContext.resources.getDimension(Dimens.abc_action_bar_default_height_material).toInt()
        return height
    }

@get:SuppressLint("ObsoleteSdkInt")
val Context.realScreenSize: Point
    get() {
        val size = Point()
        // getRealSize includes areas taken by system decorations such as the navigation bar.
        getDefaultDisplay(this).getRealSize(size)
        return size
    }

fun Context.getResourceIdFromAttr(nestedId: Int) = run {
    val styledAttrs = obtainStyledAttributes(intArrayOf(nestedId))
    // Index 0 is the only requested attribute; 0 comes back when it holds no resource reference.
    val resourceId = styledAttrs.getResourceId(0, 0)
    // Recycled only after reading, since the array must not be used once it is returned to the
    // pool.
    styledAttrs.recycle()
    resourceId
}

fun Context.isNetworkAvailable(): Boolean {
    val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork: NetworkInfo? = cm.activeNetworkInfo
    return activeNetwork != null && activeNetwork.isConnectedOrConnecting
}

private fun getDefaultDisplay(context: Context): Display {
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display: Display = windowManager.defaultDisplay
    return display
}

/**
 * An id of -1 yields null without a resource lookup.
 */
fun Context.getDrawableOrNull(id: Int): Drawable? =
    if (id != -1) DrawableLoader.getDrawable(this, id) else null
