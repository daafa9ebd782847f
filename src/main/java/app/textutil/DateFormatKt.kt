/*
 * Date helpers for formatting, parsing and comparing that span java.util, Joda-Time and ThreeTenBP
 * types. Most formatters catch errors and return an empty string, and parseDateTime returns 0 on
 * failure, so those callers get a value instead of an exception. The Thai Buddhist calendar is
 * chosen either from an explicit language argument or from the device locale. Day comparisons go
 * through Calendar in the default time zone.
 */
package app.textutil

import io.LocaleStyle
import datetime.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.chrono.BuddhistChronology
import org.joda.time.format.DateTimeFormat
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneId
import org.threeten.bp.chrono.ThaiBuddhistChronology
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.TextStyle

/**
 * Formats epoch milliseconds with the device's default locale; an invalid pattern yields an empty
 * string.
 */
fun Long.formatMillis(pattern: String): String {

    return try {

        val sdf = SimpleDateFormat(pattern, Locale.getDefault())

        val date = Date()
        date.time = this

        sdf.format(date)
    }
    catch (e: Exception) {
        ""
    }
}

fun LocalDate.getShortDayName(): String {
    return runCatching {
        // Always uses the English short name, so a Monday gives "Mon" whatever the device locale
        // is.
        dayOfWeek.getDisplayName(TextStyle.SHORT, Locale(LocaleStyle.ENGLISH.value))
    }.getOrDefault("")
}

fun LocalDate.formatLocalDate(pattern: String, language: String): String {

    return runCatching {
        // Only a language equal to the Thai value, ignoring case, switches the year to the Thai
        // Buddhist era; any other language keeps the ISO calendar.
        if (LocaleStyle.THAI.value.equals(language, ignoreCase = true)) {
            format(DateTimeFormatter.ofPattern(pattern).withChronology(ThaiBuddhistChronology.INSTANCE))
        } else {
            format(DateTimeFormatter.ofPattern(pattern))
        }
    }.getOrDefault("")
}

fun Date.formatBuddhistDate(pattern: String): String {

    return try {

        val dateTime = DateTime(this)
            .withChronology(BuddhistChronology.getInstance())

        DateTimeFormat.forPattern(pattern)
            .print(dateTime)
    }
    catch (e: Exception) {
        ""
    }
}

fun Date.formatDateLocalized(pattern: String): String {

    val locale = Locale.getDefault()

    val englishLocale =
        locale.language.startsWith(
            LocaleStyle.ENGLISH.value,
            ignoreCase = true
        )

    // Buddhist formatting applies to every non-empty language that does not start with the English
    // value, so an empty language falls back to the plain locale formatter.
    val useBuddhist =
        !(englishLocale || locale.language.isEmpty())

    return if (useBuddhist) {
        formatBuddhistDate(pattern)
    } else {
        formatDateWithLocale(pattern, locale)
    }
}

fun Date.formatDateWithLocale(pattern: String, locale: Locale): String {

    return try {
        SimpleDateFormat(pattern, locale)
            .format(this)
    }
    catch (e: Exception) {
        ""
    }
}

fun parseDateTime(date: String?, time: String?, pattern: String): Long {

    // The two parts are joined with one space, so the pattern needs that space between its date
    // and time fields.
    val dateTime = "$date $time"

    val sdf = SimpleDateFormat(pattern, Locale.getDefault())

    return try {
        sdf.parse(dateTime)?.time ?: 0L
    }
    catch (e: Exception) {
        0
    }
}

fun Date.isSameDay(other: Date?): Boolean {

    if (other == null) {
        return false
    }

    val calendar1 = Calendar.getInstance()
    calendar1.time = this

    val calendar2 = Calendar.getInstance()
    calendar2.time = other

    // The same day is judged by year and day-of-year in the default time zone, so two times one
    // minute apart on either side of midnight count as different days.
    return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
            calendar1[Calendar.DAY_OF_YEAR] ==
            calendar2[Calendar.DAY_OF_YEAR]
}

fun Date.isToday(): Boolean {

    val today = Calendar.getInstance()
    // Today is taken from DateTimeUtils.getCurrentDate, not directly from the system clock.
    today.time = DateTimeUtils.getCurrentDate()

    val reservationTime = Calendar.getInstance()
    reservationTime.time = this

    return today[Calendar.YEAR] == reservationTime[Calendar.YEAR] &&
            today[Calendar.DAY_OF_YEAR] == reservationTime[Calendar.DAY_OF_YEAR]
}

fun Date.toLocalDate2(): LocalDate {
    return Instant.ofEpochMilli(time).atZone(ZoneId.systemDefault()).toLocalDate()
}

fun Date.daysFromNow(): Int {
    val diffMillis = time - System.currentTimeMillis()
    // Integer division truncates toward zero, so 36 hours ahead gives 1 and 36 hours ago gives -1.
    return (diffMillis / (1000 * 60 * 60 * 24)).toInt()
}

fun Calendar.toEpochMillis(): Long = this.time.time

fun Date.formatDateForLanguage(pattern: String, language: String): String {
    val sdf = SimpleDateFormat(pattern, Locale(language))
    return sdf.format(this)
}

fun Date.formatShortDateTime(localeString: String): String {
    val pattern = "HH:mm dd/MM/yy"
    val sdf = SimpleDateFormat(pattern, Locale(localeString))
    return sdf.format(this)
}
