// Stand-in for kotlin.random's bit helpers, which the Kotlin standard library keeps internal, for the
// copy of its random generator in util/random.
package util.random

/** The upper bitCount bits of value (0 when bitCount is 0). */
internal fun takeUpperBits(value: Int, bitCount: Int): Int =
    if (bitCount == 0) 0 else value ushr (32 - bitCount)

internal fun checkRangeBounds(from: Int, until: Int) =
    require(until > from) { "Random range is empty: [$from, $until)." }

internal fun floorLog2(value: Int): Int = 31 - Integer.numberOfLeadingZeros(value)
