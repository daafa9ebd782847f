package app.ui.ext

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import androidx.core.view.ViewPropertyAnimatorListener
import com.minor.pizzacompany.R
import app.ui.util.getColor
import app.ui.util.getDrawableOrNull
import com.google.android.material.R as MaterialR
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar

var View.lastClickTime: Long by NullableLongDelegate()
private const val clickInterval = 300L

/**
 * Other LayoutParams types are left unchanged. The params are changed in place, so the new gravity
 * shows on the next layout pass.
 */
inline fun View.setLayoutGravity(gravity: Int) {
    val params = layoutParams
    when (params) {
        is LinearLayout.LayoutParams -> params.gravity = gravity
        is FrameLayout.LayoutParams -> params.gravity = gravity
        else -> {
        }
    }
}

fun View.updateMargins(left: Int = marginLeft, top: Int = marginTop, right: Int = marginRight, bottom: Int = marginBottom) {
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.setMargins(left, top, right, bottom)
        // Reassigning layoutParams requests a layout so the new margins take effect. Params
        // without margins are ignored.
        layoutParams = params
    }
}

fun TextView.setCompoundDrawablesScaled(
        left: Drawable?, top: Drawable?,
        right: Drawable?, bottom: Drawable?,
        defaultScaleFactor: Double
) {
    // Bounds must be set before setCompoundDrawables, which uses the drawables' existing bounds.
    // For example, 24x24 at factor 1.5 gives 36x36, and 25 at 0.9 gives 22.5, truncated to 22.
    left?.scaleDrawableBounds(defaultScaleFactor)
    top?.scaleDrawableBounds(defaultScaleFactor)
    right?.scaleDrawableBounds(defaultScaleFactor)
    bottom?.scaleDrawableBounds(defaultScaleFactor)
    setCompoundDrawables(left, top, right, bottom)
}

/**
 * Sets the tint of a ImageView.
 */
fun ImageView.setTintColor(@ColorInt id: Int) {
    setColorFilter(id)
    val drawable = drawable
    // The drawable is set again after tinting so the view picks up the change.
    if (drawable != null) {
        DrawableCompat.setTint(drawable, id)
        setImageDrawable(drawable)
    }
}

/**
 * Shows a snackbar with the given [message], a dismiss action
 * and the given background color.
 *
 * @param message The [String] to be displayed in the snackbar.
 * @param backgroundColor The background color of the snackbar.
 */
inline fun View.showDismissibleSnackbar(
        message: String,
        @ColorInt backgroundColor: Int
) {
    // Shown for 7000 ms, with the dismiss label as the action.
    createSnackbar(
            message,
            context.getString(R.string.label_dismiss),
            backgroundColor,
            length = 7000,
            actionPress = { it.dismiss() }
    )
}

/**
 * The target alpha is 1 or 0, and visibility is updated only when the animation ends. A null
 * receiver does nothing.
 */
fun View?.fadeIn(shouldFadeIn: Boolean = true, duration: Long = 100) {
    this?.animate()?.alpha(
            when (shouldFadeIn) {
                true -> 1F
                false -> 0F
            }
    )?.setDuration(duration)?.setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            setVisible(shouldFadeIn)
        }
    })
}

/**
 * Builds a [Snackbar] from the provided [View] and shows it if [autoShow] is set.
 */
fun View.createSnackbar(
        text: String, action: String? = null,
        actionBackgroundColor: Int? = null,
        actionBackgroundRes: Int? = null,
        autoShow: Boolean = true,
        maxLines: Int = 4,
        length: Int = Snackbar.LENGTH_LONG,
        colorResId: Int = android.R.color.white,
        actionPress: ((Snackbar) -> Unit)? = null
): Snackbar {
    return Snackbar.make(this, text, length).apply {
        setGestureInsetBottomIgnored(true)
        view.findViewById<TextView>(
                MaterialR.id.snackbar_text
        ).apply {
            this.maxLines = maxLines
            // If the font asset fails to load, the text size that follows in the same block is
            // skipped too.
            kotlin.runCatching {
                typeface = Typeface.createFromAsset(context.assets,
                        "fonts/font_fc_iconic_regular.ttf"
                )
                textSize = 19F
            }
        }
        view.findViewById<Button>(
                R.id.snackbar_action
        ).apply {
            kotlin.runCatching {
                typeface = Typeface.createFromAsset(context.assets,
                        "fonts/font_fc_iconic_bold.ttf"
                )
                textSize = 19F
            }
        }
        actionBackgroundColor?.let { background ->
            setSnackbarBackgroundColor(background)
        }
        // If both a color and a resource are given, the resource is applied last and wins.
        actionBackgroundRes?.let { background ->
            setSnackbarBackgroundRes(background)
        }
        // The action label and its text color are applied only when actionPress is given.
        actionPress?.let { press ->
            setAction(action) { button -> press.invoke(this) }
            setActionTextColor(context.getColor(colorResId))
        }
        // With autoShow false, the caller must show the returned Snackbar.
        if (autoShow) show()
    }
}

@Suppress("UNCHECKED_CAST")
fun View.setMargins2(
        left: Int = (layoutParams as ViewGroup.MarginLayoutParams).leftMargin,
        top: Int = (layoutParams as ViewGroup.MarginLayoutParams).topMargin,
        right: Int = (layoutParams as ViewGroup.MarginLayoutParams).rightMargin,
        bottom: Int = (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin
) {
    // Defaults are read by casting, so omitting any argument requires MarginLayoutParams. This
    // check only matters when all four are passed.
    val params = layoutParams
    if (params is ViewGroup.MarginLayoutParams) {
        params.setMargins(left, top, right, bottom)
        layoutParams = params
    }
}

/**
 * This does nothing outside a CoordinatorLayout. requestLayout makes the new behavior take effect.
 */
fun View.setAppBarScrollingBehavior() {
    if (layoutParams is CoordinatorLayout.LayoutParams) {
        (layoutParams as CoordinatorLayout.LayoutParams).let { params ->
            params.setBehavior(AppBarLayout.ScrollingViewBehavior())
            requestLayout()
        }
    }
}

/**
 * Animates the alpha value of a view to its current alpha value over a specified duration.
 *
 * @param durationMillis The duration of the animation, in milliseconds.
 * @param listener The listener passed to the animation.
 */
fun View.animateAlphaTo(
    durationMillis: Long,
    listener: ViewPropertyAnimatorListener? = null
) {
    ViewCompat.animate(this)
    .alpha(alpha)
    .setDuration(durationMillis)
    .withLayer()
    .setInterpolator(AccelerateInterpolator())
    .setListener(listener)
}

/**
 * This mirrors fadeIn: shouldHide true fades to 0 and then sets GONE, and false fades to 1 and
 * shows the view.
 */
inline fun View?.fadeOut(shouldHide: Boolean = true, duration: Long = 100) {
    this.run {
        this?.animate()?.alpha(
            when (shouldHide) {
                true -> 0F
                false -> 1F
            }
        )?.setDuration(duration)?.setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setGoneOrVisible(shouldHide)
            }
        })
    }
}

/**
 * Walks every ancestor and returns true if any of them delays its children's pressed state. The
 * walk stops at the first parent that is not a ViewGroup.
 */
fun View.isChildPressDelayed(): Boolean {
    var view: ViewParent? = parent
    while (view is ViewGroup) {
        if (view.shouldDelayChildPressedState()) return true
        view = view.parent
    }
    return false
}

/**
 * Checks if the View is currently shown and visible on the screen.
 *
 * @return true if the View is visible on the screen, false otherwise.
 */
fun View.isVisibleOnScreen(): Boolean {
    // isShown is false when the view or any ancestor is not visible.
    if (!isShown) return false
    val actualPosition = Rect()
    val isGlobalVisible = getGlobalVisibleRect(actualPosition)
    val screen = Rect(0, 0, resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
    // intersect runs only when part of the view is visible, and it clips the global rect to the
    // display size.
    return isGlobalVisible && actualPosition.intersect(screen)
}

/**
 * Reset behavior of view scroll.
 */
fun View.resetScrollingBehavior() {
    if (layoutParams is CoordinatorLayout.LayoutParams) {
        (layoutParams as CoordinatorLayout.LayoutParams).let { params ->
            params.setBehavior(null)
            requestLayout()
        }
    }
}

/**
 * Scales the drawable bounds.
 *
 * @param [defaultScaleFactor] on a Drawable instance.
 */
fun Drawable.scaleDrawableBounds(defaultScaleFactor: Double) = setBounds(
        0, 0,
        (intrinsicWidth * defaultScaleFactor).toInt(),
        (intrinsicHeight * defaultScaleFactor).toInt()
)

/**
 * Sets the compound drawables of a TextView using resource IDs
 * and then assigns intrinsic bounds to those drawables.
 *
 * @param resLeft The resource ID of the left drawable.
 * @param resTop The resource ID of the top drawable.
 * @param resRight The resource ID of the right drawable.
 * @param resBottom The resource ID of the bottom drawable.
 */
@SuppressLint("ResourceType")
fun TextView.setDrawablesFromRes(
        @DrawableRes resLeft: Int,
        @DrawableRes resTop: Int,
        @DrawableRes resRight: Int,
        @DrawableRes resBottom: Int
) {
    // Ids of 0 or below mean "no drawable" on that side. Unlike the scaled variant, the bounds
    // here come from the intrinsic size.
    setCompoundDrawablesWithIntrinsicBounds(
            if (resLeft > 0) context.getDrawableOrNull(resLeft) else null,
            if (resTop > 0) context.getDrawableOrNull(resTop) else null,
            if (resRight > 0) context.getDrawableOrNull(resRight) else null,
            if (resBottom > 0) context.getDrawableOrNull(resBottom) else null
    )
}

/**
 * Sets the tint of a ImageView
 * using a color resource ID.
 */
fun ImageView.setTintFromColorRes(@ColorRes id: Int) =
        setTintColor(ContextCompat.getColor(context, id))

/**
 * Updates a view's visibility to visible if true is passed, or to gone if false is passed.
 *
 * @param show A boolean indicating whether the view should be shown (true) or hidden (false).
 */
fun View?.setVisible(
        show: Boolean = true
) = run {
    // False gives GONE, which frees the layout space, not INVISIBLE.
    this?.visibility = if (show) View.VISIBLE else View.GONE
}

/**
 * Sets the background color of the snackbar using the specified color value.
 *
 * @param color The color value to use as the background color of the snackbar.
 * @return The snackbar with the updated background color.
 */
fun Snackbar.setSnackbarBackgroundColor(@ColorInt color: Int) = this.also {
    view.setBackgroundColor(color)
}

/**
 * Sets the background color of the snackbar
 * using the specified color resource ID.
 *
 * @param color The resource ID of the color to use as the background color of the snackbar.
 * @return The snackbar with the updated background color.
 */
fun Snackbar.setSnackbarBackgroundRes(@ColorRes color: Int) = this.also {
    // The color is resolved with the snackbar view's own context.
    view.setBackgroundColor(ContextCompat.getColor(view.context, color))
}

/**
 * Retrieves the content view of the specified activity.
 *
 * @return the content view of the activity's window.
 */
fun Activity.getContentView(): View {
    // android.R.id.content is the frame that holds the layout passed to setContentView.
    return window.decorView.findViewById(android.R.id.content)
}

/**
 * Performs the given action when the view is laid out.
 *
 * @param block the action to perform with a view parameter.
 */
fun View.doOnNextLayout(block: (view: View) -> Unit) {
    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // The listener is removed before block runs, so block runs once even if it triggers
            // another layout.
            removeGlobalLayoutListener(this)
            block(this@doOnNextLayout)
        }
    }
    viewTreeObserver.addOnGlobalLayoutListener(listener)
}

/**
 * Will set the visibility to gone.
 */
fun View.makeGone() {
    visibility = View.GONE
}

/** Set the visibility to [View.GONE] if the condition holds, else to [View.VISIBLE]. **/
fun View?.setGoneOrVisible(
        goneCondition: Boolean = true
) = run {
    // The default of true hides the view.
    this?.visibility = if (goneCondition) View.GONE else View.VISIBLE
}

/**
 * Removes a listener for global layout changes.
 *
 * @param listener the listener to remove.
 */
@SuppressLint("ObsoleteSdkInt")
fun View.removeGlobalLayoutListener(listener: ViewTreeObserver.OnGlobalLayoutListener) {
    viewTreeObserver.removeOnGlobalLayoutListener(listener)
}

/**
 * Modify the visibility of the view to
 * [View.INVISIBLE], without removing the view from layout.
 */
fun View.setInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Set the background resource of the view using the provided [resId].
 *
 * @param context The context used to get the drawable resource from.
 * @param resId The id of the drawable resource.
 */
inline fun View.setBackgroundRes(context: Context, @DrawableRes resId: Int) {
    val drawable = ContextCompat.getDrawable(context, resId)
    // If no drawable resolves, the existing background is kept.
    if (drawable != null) {
        setBackgroundCompat(drawable)
    }
}

/**
 * Updates the background drawable of the view.
 *
 * @param drawable The drawable to set as the new background.
 */
@SuppressLint("ObsoleteSdkInt")
fun View.setBackgroundCompat(drawable: Drawable) {
    background = drawable
}

inline fun View.setBackgroundTintColor(@ColorInt color: Int) {
    // A single color is used for every state of the tint list.
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
}

fun RadioButton.checkRadioButton() {
    if (!isChecked) isChecked = true
}

/** Set the visibility to [View.VISIBLE]. **/
inline fun View.makeVisible() = run {
    visibility = View.VISIBLE
}

/** Set the visibility to [View.VISIBLE] if [visible] is true, else to [View.GONE]. **/
fun View?.setVisibleOrGone(visible: Boolean) {
    this?.visibility = if (visible) View.VISIBLE else View.GONE
}
