// Stand-in for the 3-D Secure SDK's customisable challenge views (the payment gateway SDK is not
// served by any registry): a button and a text box whose colours, border and corner radius are drawn
// by a rounded background.
package co.solvilix.android.threeds.customization

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText

class RoundedButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs) {
    private val shape = GradientDrawable()

    init {
        background = shape
    }

    fun setButtonBackgroundColor(color: Int) = shape.setColor(color)

    fun setCornerRadius(radius: Int) {
        shape.cornerRadius = radius * resources.displayMetrics.density
    }
}

class BorderedEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    private val shape = GradientDrawable()
    private var strokeColor = 0
    private var strokeWidth = 0

    init {
        background = shape
    }

    fun setStrokeColor(color: Int) {
        strokeColor = color
        shape.setStroke(strokeWidth, strokeColor)
    }

    fun setStrokeWidth(width: Int) {
        strokeWidth = (width * resources.displayMetrics.density).toInt()
        shape.setStroke(strokeWidth, strokeColor)
    }

    fun setCornerRadius(radius: Int) {
        shape.cornerRadius = radius * resources.displayMetrics.density
    }
}
