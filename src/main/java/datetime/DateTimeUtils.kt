/*
 * Converts between ISO-8601 timestamps, "HH:mm" clock strings and minute counts, all through
 * shared SimpleDateFormat instances held in the companion. Clock strings are split on ':' by
 * timeToHour, getMinutePart and timeToMinutes. The delivery window check, the slot builder and the
 * slot filter all build on these three, and formatMinutes turns minute counts back into "HH:mm".
 * The formatters are shared between calls. parseDate sets the time zone on the formatter it is
 * given, so with the default argument it changes the zone that iso8601DateFormat uses for every
 * later parse and format in this companion.
 */
package datetime

import app.textutil.formatDateForLanguage
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DateTimeUtils {
    companion object {

    private val shortDateFormat = SimpleDateFormat("EEE, MMM dd", Locale.getDefault())
    private val dateTimeFormat = SimpleDateFormat("EEE, MMM dd, HH:mm", Locale.getDefault())
    private val hourMinuteFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val minuteSecondFormat = SimpleDateFormat("mm:ss", Locale.getDefault())
    private val utcTimeFormat = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }
    private val cardExpiryFormat = SimpleDateFormat("MM/yy", Locale.getDefault())
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    /**
     * The 'Z' is a quoted literal, so no offset is read or written; the formatter's own time zone
     * decides which instant a string means.
     */
    val iso8601DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
    private val dayMonthFormat = SimpleDateFormat("E d MMM", Locale.getDefault())
    private val shortHourMinuteFormat = SimpleDateFormat("H:m", Locale.getDefault())

    val isoDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * Parses with iso8601DateFormat in its current zone, then reformats in GMT to minute
     * precision, so seconds are dropped: a time part of 10:30:45 comes out as 10:30Z, shifted by
     * the zone difference.
     */
    fun toGmtIsoString(iso8601Time: String?): String {
        val gmtFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm'Z'", Locale.getDefault()).apply {
            timeZone = TimeZone.getTimeZone("GMT+0")
        }
        return gmtFormat.format(iso8601DateFormat.parse(iso8601Time))
    }

    fun parseDate(
        str: String,
        formatter: SimpleDateFormat = iso8601DateFormat,
        timeZoneStr: String = "UTC"
    ): Date {
        // The zone is set on the formatter object itself and stays set after this call returns.
        formatter.timeZone = TimeZone.getTimeZone(timeZoneStr)
        return formatter.parse(str)!!
    }
    fun getIsoDateFormatter() = isoDateFormat

    fun formatDate(date: Date, dateFormat: DateFormat): String {
        return dateFormat.format(date)
    }

    fun formatDayLabel(dateTime: String, localeString: String) : String {
        val parsedDate = iso8601DateFormat.parse(dateTime)
        return parsedDate.formatDateForLanguage("EEE, MMM dd", localeString)
    }

    fun formatDateOnly(date: Date): String {
        return formatDate(date,dateFormat)
    }

    fun formatExpiryDate(date: Date): String {
        return formatDate(date, cardExpiryFormat)
    }

    /**
     * Reads a full "HH:mm:ss" string and drops the seconds, so "14:05:30" becomes "14:05".
     */
    fun formatTimeHourMinute(dateTime: String) : String {
        val format = SimpleDateFormat("HH:mm:ss", Locale.getDefault())
        val date = format.parse(dateTime)
        return formatDate(date,hourMinuteFormat)
    }
    fun formatHourMinute(date: Date) : String {
        return formatDate(date,hourMinuteFormat)
    }

    fun formatTimeLocalized(dateTime: String, localeString: String) : String {
        val parsedDate = iso8601DateFormat.parse(dateTime)
        return parsedDate.formatDateForLanguage("HH:mm", localeString)
    }
    /**
     * "00:30" gives 0, or 24 when convertMidnightToTwentyFour is true; any other hour, such as
     * "07:15", gives 7 either way.
     */
    fun timeToHour(s: String, convertMidnightToTwentyFour: Boolean = false): Int {
        val hour = s.split(":".toRegex ())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        return if (!convertMidnightToTwentyFour) {
            hour[0].toInt()
        } else {
            if (hour[0].toInt() == 0) 24 else hour[0].toInt()
        }
    }

    /**
     * "09:15" gives 9 * 60 + 15 = 555. A string with no ':' throws, because the second element is
     * missing.
     */
    fun timeToMinutes(s: String): Int {
        val minutes = s.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        return minutes[0].toInt() * 60 + minutes[1].toInt()
    }

    fun getMinutePart(s: String): Int {
        val parts = s.split(":".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        return parts[1].toInt()
    }

    // Checks the delivery time (or now) against HH:mm bounds; a midnight end hour counts as 24.
    fun isWithinDeliveryWindow(
        startTimeHourMinute: String,
        endTimeHourMinute: String,
        deliveryTime: String? = null
    ): Boolean {
        // A given delivery time is parsed as ISO-8601, then cut to "HH:mm" in the default zone, so
        // the check works to the minute and ignores the date.
        val currentTimeString = if (deliveryTime != null) {
            formatHourMinute(iso8601DateFormat.parse(deliveryTime)!!)
        } else {
            formatHourMinute(Date())
        }

        val currentHour = timeToHour(currentTimeString)
        val currentMinute = getMinutePart(currentTimeString)
        val fromHour = timeToHour(startTimeHourMinute)
        val fromMinute = getMinutePart(startTimeHourMinute)
        val toHour = timeToHour(endTimeHourMinute, true)
        val toMinute = getMinutePart(endTimeHourMinute)
        // Example with start "10:00" and end "00:00": the end hour becomes 24, so 23:59 is inside.
        // In the start hour the start minute is checked, so 10:05 is outside a 10:45 start.
        val startReached = currentHour > fromHour || (currentHour == fromHour && fromMinute <= currentMinute)
        // Both bounds are inclusive. With end "18:30", 18:30 is inside and 18:31 is outside. Only
        // the end hour gets the midnight conversion; a "00:00" start stays at hour 0.
        return startReached && (currentHour < toHour || (currentHour == toHour && currentMinute <= toMinute))
    }
    /**
     * Returns seven instants, or six when excludeToday is set. Each keeps the current time of day
     * and is a fixed 86,400,000 ms after the previous one.
     */
    fun getNextWeekDates(excludeToday: Boolean): ArrayList<Date> {
        val dates = ArrayList<Date>()
        val oneDayInMillis = 24 * 60 * 60 * 1000
        var dayStart = Date().time
        for (i in 0..6) {
            if (i != 0 || !excludeToday) {
                dates.add(Date(dayStart))
            }
            dayStart += oneDayInMillis.toLong()
        }
        return dates
    }
    // Slots begin 30 minutes after the start time.
    fun buildTimeSlots(
        startTime: String,
        endTime: String,
        interval: Int
    ): ArrayList<String> {
        // Example: start "09:00", end "11:00", interval 30 gives points 570 to 660, so the slots
        // are "09:30", "10:00", "10:30" and "11:00". The end is inclusive, and interval must be
        // positive or the loop never ends.
        val add30Minutes = 30
        val endPoint = timeToMinutes(endTime)
        var startPoint = timeToMinutes(startTime) + add30Minutes

        val list = ArrayList<String>()
        while(startPoint <= endPoint) {
            list.add(formatMinutes(startPoint))
            startPoint += interval
        }
        return list
    }

    /**
     * Keeps the calendar day of date, sets hour and minute from the "HH:mm" time and zeroes the
     * seconds. It then formats in the zone iso8601DateFormat currently holds.
     */
    fun applyTimeToDate(
        date: Date,
        time: String
    ): String {
        val isoDate = iso8601DateFormat
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar[Calendar.HOUR_OF_DAY] = timeToHour(time)
        calendar[Calendar.MINUTE] = getMinutePart(time)
        calendar[Calendar.SECOND] = 0
        return isoDate.format(calendar.time)
    }

    /**
     * 570 gives "09:30". Hours do not wrap, so 1500 gives "25:00".
     */
    fun formatMinutes(minutes: Int) : String {
        val hour = TimeUnit.MINUTES.toHours(minutes.toLong())
        val min = TimeUnit.MINUTES.toMinutes(minutes.toLong()) - TimeUnit.HOURS.toMinutes(hour)
        val hourString = "%02d".format(hour)
        val minString = "%02d".format(min)
        return "$hourString:$minString"
    }

    /**
     * Keeps a slot only if it is at least addMinutes after the current time. At 10:10 (610),
     * "10:30" (630 - 30 = 600) is dropped and "11:00" (660 - 30 = 630) is kept.
     */
    fun filterTimeSlotsAfter(
        timeString: ArrayList<String>,
        currentDate: Date = Date(),
        addMinutes: Int = 30
    ) : ArrayList<String> {
        val today = hourMinuteFormat.format(currentDate)
        val currentPoint = timeToMinutes(today)
        return ArrayList(timeString.filter {
            (timeToMinutes(it) - addMinutes) >= currentPoint
        })

    }

    /**
     * Unlike parseDate, this leaves the formatter's time zone untouched.
     */
    fun parseWith(str: String, formatter: SimpleDateFormat = iso8601DateFormat): Date {
        return formatter.parse(str)!!
    }

    fun getCurrentDate(): Date = Date()

    /**
     * Returns the current instant. Setting a zone on the calendar does not change a Date's
     * millisecond value.
     */
    fun getNowInTimeZone(timeZoneStr: String = "UTC"): Date {
        val utcCalendar = Calendar.getInstance().apply {
            this.timeZone = TimeZone.getTimeZone(timeZoneStr)
        }
        return utcCalendar.time
    }
    }
}
