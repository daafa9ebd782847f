/*
 * Keeps the untruncated text in fullText. On the next draw after new text, max lines or
 * construction, it shows a version cut to the line limit at a word boundary and ended with "...".
 * Lines are measured with a StaticLayout built from the view's paint, its width minus padding, and
 * its line spacing. isUpdatingText marks the view's own setText so onTextChanged does not take the
 * shortened text as new content. EllipsizeListeners are told only when the truncated state flips.
 */
package com.lanlenia

import android.content.Context
import android.graphics.Canvas
import android.text.Layout
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet

class EllipsizingTextView : PizzaTextView {
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        syncFromSuper()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        syncFromSuper()
    }

    // Picks up values the super constructor applied before the property initializers ran.
    private fun syncFromSuper() {
        maxLinesValue = super.getMaxLines()
        lineSpacingMult = super.getLineSpacingMultiplier()
        lineSpacingAdd = super.getLineSpacingExtra()
        fullText = text.toString()
        needsEllipsizing = true
    }

    /**
     * The last state reported to listeners.
     */
    private var isEllipsized = false

    private var isUpdatingText = false

    /**
     * -1 means no line limit, and ellipsize then shows fullText unchanged.
     */
    private var maxLinesValue = -1

    private var lineSpacingMult = 1f

    private var lineSpacingAdd = 0f

    private val ellipsizeListeners = ArrayList<EllipsizeListener>()

    private var fullText = ""

    private var needsEllipsizing = false

    companion object {
        private val ELLIPSIS = "..."
    }

    private fun ellipsize() {
        val tvMaxLines = maxLines

        var rpl : String = fullText

        var didEllipsize = false

        var layout: Layout?

        if(tvMaxLines != -1) {
            layout = buildLayout(rpl)

            if(layout.lineCount > tvMaxLines) {
                // Keeps fullText up to the end of the last allowed line, e.g. with maxLines 2 the
                // end offset of line index 1.
                val relevantText: String = rpl.substring(0, layout.getLineEnd(tvMaxLines - 1))

                // Remove all surrounding whitespaces
                var substring = relevantText.trim { it <= ' ' }

                // Ensure a word isn't clipped
                while(buildLayout(substring + ELLIPSIS).lineCount > tvMaxLines) {
                    // Drops the last word each round until the text plus the ellipsis fits; once
                    // no space is left, the remaining single word is kept as it is.
                    val lastSpace = substring.lastIndexOf(' ')

                    if(lastSpace == -1)
                        break

                    substring = substring.substring(0, lastSpace)
                }
                rpl = substring + ELLIPSIS
                didEllipsize = true
            }
        }

        /**
         * Updates text only if there's a difference to make sure this only runs once per text change.
         */
        if (rpl != this.text) {
            // Set around setText so the resulting onTextChanged leaves fullText and
            // needsEllipsizing alone; finally clears it even if setText throws.
            isUpdatingText = true

            try {
                text = rpl
            }
            finally {
                isUpdatingText = false
            }
        }

        // Cleared on every pass, so ellipsizing runs again only after new text, setMaxLines or
        // construction sets it.
        needsEllipsizing = false
        if (didEllipsize != isEllipsized) {
            isEllipsized = didEllipsize

            for (listener in ellipsizeListeners) {
                listener.onEllipsizeStateChanged(didEllipsize)
            }
        }
    }


    private fun buildLayout(text: String): Layout {
        return StaticLayout(
            text, paint,
            width - paddingLeft - paddingRight,
            Layout.Alignment.ALIGN_NORMAL,
            lineSpacingMult,
            lineSpacingAdd,
            false
        )
    }

    override fun onDraw(canvas: Canvas) {
        if(needsEllipsizing) {
            // Built-in ellipsizing is turned off through super, since this class's own
            // setEllipsize ignores every call.
            super.setEllipsize(null)
            ellipsize()
        }
        super.onDraw(canvas)
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        if (!isUpdatingText) {
            fullText = text.toString()
            needsEllipsizing = true
        }
    }

    override fun setLineSpacing(add: Float, mult: Float) {
        // Stored so buildLayout measures with the same spacing as the view.
        lineSpacingAdd = add
        lineSpacingMult = mult
        super.setLineSpacing(add, mult)
    }

    override fun setEllipsize(where: TextUtils.TruncateAt) {}

    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
        this.maxLinesValue = maxLines
        this.needsEllipsizing = true
    }

    /**
     * Returns the value from setMaxLines or construction, which ellipsize reads through maxLines.
     */
    override fun getMaxLines(): Int {
        return maxLinesValue
    }

    interface EllipsizeListener {
        fun onEllipsizeStateChanged(state: Boolean)
    }
}
