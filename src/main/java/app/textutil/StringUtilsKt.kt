/*
 * Extension functions on String cover hashing to uppercase hex, date parsing with Joda-Time or
 * SimpleDateFormat, format checks (Luhn, URL, phone, email, exactly ten characters), text
 * reshaping, and two Android helpers for the clipboard and HTML spans. Each function stands alone,
 * apart from a few that call one another: sha1 calls hexDigest, isBeforeNow calls
 * toDateTimeOrNull, and the phone and email checks call matchesPattern.
 */
package app.textutil

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Patterns
import android.webkit.URLUtil
import androidx.core.util.PatternsCompat
import org.joda.time.DateTime
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * Text that cannot be parsed counts as not before now, so the result is false.
 */
fun String.isBeforeNow() = toDateTimeOrNull()?.isBefore(DateTime.now()) ?: false

fun String.hexDigest(type: String): String {
    val bytes = MessageDigest.getInstance(type).digest(this.toByteArray())
    val result = StringBuilder(bytes.size * 2)

    bytes.forEach {
        val i = it.toInt()
        // Each byte is split into a high and a low nibble. Masking after the shift undoes sign
        // extension, so the byte -1 gives "FF".
        result.append("0123456789ABCDEF"[i shr 4 and 0x0f])
        result.append("0123456789ABCDEF"[i and 0x0f])
    }

    return result.toString()
}

fun String.sha1() = hexDigest("SHA-1")

/**
 * Any exception from parsing becomes null, not only format errors.
 */
fun String.toDateTimeOrNull(): DateTime? = try {
    DateTime.parse(this)
} catch (e: Exception) {
    null
}

fun String?.isTenChars(): Boolean = !(this.isNullOrEmpty() || this.length != 10)

fun String?.ifNotEmpty(block: (String) -> Unit): String? {
    // Null and empty input both return null without running block.
    if (this.isNullOrEmpty()) return null
    block(this)
    return this
}

fun String.matchesPattern(pattern: Pattern): Boolean {
    return pattern.matcher(this).matches()
}

// Luhn checksum: every second digit counted from the right is doubled.
fun String.isLuhnValid(): Boolean =
    withIndex().sumOf { (index, c) ->
        try {
            // A non-digit makes parseInt throw, and the whole check then returns false. A digit is
            // kept as is when its index parity differs from the length's parity, and doubled
            // otherwise. For example, "18" gives 8 plus a doubled 1, which is 10, so it is valid.
            // A total of 0, as from an empty string, is rejected.
            Integer.parseInt("$c").let { i ->
                if ((index and 1) xor length.and(1) != 0) i.toLong()
                else (2 * i)
                    .let { if (it > 9) it - 9 else it }.toLong()
            }
        } catch (e: NumberFormatException) {
            return false
        }
    }.let { it != 0L && it % 10 == 0L }

fun String.isValidUrl() = URLUtil.isValidUrl(this)

fun String.isValidPhone() = matchesPattern(Patterns.PHONE)

fun String.isValidEmail() = matchesPattern(PatternsCompat.EMAIL_ADDRESS)

fun String.toSnakeCase() = trim().split(" ").joinToString("_") { it.lowercase() }

fun String.parseDate(pattern: String) =
    runCatching { SimpleDateFormat(pattern, Locale.getDefault()).parse(this) }.getOrNull()

fun String.copyToClipboard(context: Context) {
    val manager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    val clipData: ClipData = ClipData.newPlainText(this, this)
    manager?.setPrimaryClip(clipData)
}

fun String.toSpanned(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    else {
        @Suppress("DEPRECATION")
        Html.fromHtml(this)
    }
}

fun String.formatPhoneNumber(): String {
    return when (length) {
        // Ten characters become 3-3-rest, e.g. "5551234567" becomes "555-123-4567". Six to nine
        // characters become 2-3-rest, e.g. "1234567" becomes "12-345-67".
        10 -> "${substring(0, 3)}-${substring(
            3,
            6
        )}-${substring(6, length)}"
        in 6..9 -> "${substring(0, 2)}-${substring(
            2,
            5
        )}-${substring(5, length)}"
        else -> this
    }
}

fun String.capitalize() = substring(0, 1).uppercase(Locale.getDefault()) + substring(1)
