/*
 * Records the builder's length, runs the action, then spans exactly the appended range, for
 * example start 5 to new length 12; exclusive flags keep later text outside the span.
 */
package app.extensions

import android.text.SpannableStringBuilder
import android.text.Spanned

internal fun SpannableStringBuilder.appendSpan(
    span: Any,
    action: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    val start = length
    action(this)
    setSpan(span, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}
