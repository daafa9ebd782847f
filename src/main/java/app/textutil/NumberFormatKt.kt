/*
 * Formats numbers through one shared DecimalFormat and one shared US-based symbol set, and every
 * call reconfigures both, so each call's separators and pattern replace those from the previous
 * call. Patterns are applied as localized patterns, so the chosen separator characters are written
 * directly into them.
 */
package app.textutil

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

private val symbols = DecimalFormatSymbols(Locale.US)
private val formatter = DecimalFormat()

fun Double.formatNumber(
    decimalSeparator: Char = '.',
    groupingSeparator: Char = ',',
    withDecimal: Boolean = false,
    withGrouping: Boolean = true
): String {

    symbols.decimalSeparator = decimalSeparator
    symbols.groupingSeparator = groupingSeparator

    return when {

        // Zero uses pattern "#", which prints "0" and drops decimals even when withDecimal is set.
        this == 0.0 -> {
            formatWithPattern(
                value = this,
                pattern = "#"
            )
        }

        withDecimal && withGrouping -> {
            // With the default separators and withDecimal set, 1234.5 prints "1,234.50".
            formatWithPattern(
                value = this,
                pattern = "#$groupingSeparator##0${decimalSeparator}00",
                symbols = symbols
            )
        }

        withDecimal -> {
            formatWithPattern(
                value = this,
                pattern = "0${decimalSeparator}00",
                symbols = symbols
            )
        }

        withGrouping -> {

            val pattern = StringBuffer().append('#').append(groupingSeparator).append("###").toString() // "#,###"

            formatWithPattern(
                value = this,
                pattern = pattern,
                symbols = symbols
            )
        }

        else -> {
            formatWithPattern(
                value = this,
                pattern = "#"
            )
        }
    }
}

fun formatWithPattern(
    value: Double,
    pattern: String,
    symbols: DecimalFormatSymbols? = null
): String {

    if (symbols == null) {
        // Without symbols, the formatter keeps whatever symbols an earlier call set.
        formatter.applyLocalizedPattern(pattern)
    }
    else {
        formatter.decimalFormatSymbols = symbols
        formatter.applyLocalizedPattern(pattern)
    }

    return formatter.format(value)
}

/**
 * The division uses a Float literal, and 15 percent of 200.0 gives 30.0.
 */
fun percentOf(percent: Int, amount: Double): Double = percent * amount / 100f

/**
 * Whole amounts (prices, points) with the default grouping, e.g. 1234 prints "1,234".
 */
fun Int.formatNumber(): String = toDouble().formatNumber()
