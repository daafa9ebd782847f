/*
 * Maps link keys to language-specific URLs and styles annotated ranges of a TextView's text as
 * tappable links. linkify reads Annotation spans from the current text, keeps only the three known
 * keys, and covers each range with click, typeface, underline and colour spans on a copy. It then
 * installs a movement method so taps reach the spans.
 */
package app.ui.ext

import android.content.Context
import android.graphics.Typeface
import android.text.Annotation
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.locale.getSelectedLanguage
import app.ui.util.getColorOrBlack
import com.minor.pizzacompany.R

/**
 * The terms and privacy URLs add the selected language as a query parameter. The affiliated page
 * uses its English path only for "en" and the other path for every other language. An unknown key
 * gives null.
 */
fun Context.getPdpaLink(pdpaType: String): String? {
    return when (pdpaType) {
        "auth_link_term_and_condition" ->
            "https://www.shop.example/terms?lang=${getSelectedLanguage()}"
        "auth_link_privacy_policy" -> "https://www.shop.example/privacy/?lang=${getSelectedLanguage()}"
        "auth_link_affiliated_companies" -> {
            if (getSelectedLanguage() == "en") {
                "https://www.group.example/en/affiliated-companies/"
            } else {
                "https://www.group.example/th/affiliated-companies/"
            }
        }

        else -> null
    }
}

fun TextView.linkify(
    onTermsClick: (() -> Unit)? = null,
    onPrivacyClick: (() -> Unit)? = null,
    onAffiliatedClick: (() -> Unit)? = null
) {
    val context = this.context
    val text = this.text

    // The annotations are read from this object, which keeps the Annotation spans of text from a
    // resource.
    val spannable: Spannable = SpannableString.valueOf(text)

    // New spans go on this separate copy. Its text is identical, so positions taken from the
    // original apply unchanged.
    val spannableString = SpannableString(spannable)
    val termSpan = object : ClickableSpan() {
        override fun onClick(view: View) {
            onTermsClick?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }
    val privatePolicy = object : ClickableSpan() {
        override fun onClick(view: View) {
            onPrivacyClick?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    val affiliatedCompany = object : ClickableSpan() {
        override fun onClick(view: View) {
            onAffiliatedClick?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = false
        }
    }

    // Annotations with any other value are left without link styling.
    spannable.getSpans(0, spannable.length, Annotation::class.java)?.filter { anchor ->
        anchor.value == "auth_link_term_and_condition" ||
                anchor.value == "auth_link_privacy_policy" ||
                anchor.value == "auth_link_affiliated_companies"
    }?.forEach { annotation ->
        val typeface = Typeface.create(
            ResourcesCompat.getFont(context, R.font.fc_iconic),
            Typeface.BOLD
        )

        // After the filter above, only the terms key reaches the else branch.
        when (annotation.value) {
            "auth_link_affiliated_companies" -> {
                spannableString.setSpan(
                    affiliatedCompany,
                    spannable.getSpanStart(annotation),
                    spannable.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            "auth_link_privacy_policy" -> {
                spannableString.setSpan(
                    privatePolicy,
                    spannable.getSpanStart(annotation),
                    spannable.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            else -> {
                spannableString.setSpan(
                    termSpan,
                    spannable.getSpanStart(annotation),
                    spannable.getSpanEnd(annotation),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // The bold custom font from above is applied over the same range.
        spannableString.setSpan(
            app.ui.customization.TypefaceSpan(typeface),
            spannable.getSpanStart(annotation),
            spannable.getSpanEnd(annotation),
            0
        )

        spannableString.setSpan(
            UnderlineSpan(),
            spannable.getSpanStart(annotation),
            spannable.getSpanEnd(annotation),
            0
        )

        if (annotation.value == "auth_link_term_and_condition" ||
            annotation.value == "auth_link_privacy_policy" ||
            annotation.value == "auth_link_affiliated_companies"
        ) {
            val color = context.getColorOrBlack(android.R.attr.textColorLink)
            spannableString.setSpan(
                ForegroundColorSpan(color),
                spannable.getSpanStart(annotation),
                spannable.getSpanEnd(annotation),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    // Replaces the view's text with the styled copy.
    this.text = spannableString
    // ClickableSpan.onClick is only dispatched when the TextView has a movement method that
    // handles link spans.
    this.movementMethod = SafeLinkMovementMethod
}
