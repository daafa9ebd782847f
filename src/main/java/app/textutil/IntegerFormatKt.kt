/*
 * Small Int helpers for signed display text and for a -1 sentinel that stands for "unset",
 * converted to and from null.
 */
package app.textutil

fun Int?.toSignedString(): String {
    return if (this == null) {
        ""
    }
    else if (this > 0) {
        "+$this"
    }
    else {
        "$this"
    }
}

fun Int.checkUnset(): Int? {
    return if (isSet()) {
        this
    }
    else {
        null
    }
}

fun Int.isSet(): Boolean {
    return this != -1
}

fun Int.isUnset(): Boolean {
    return !isSet()
}

fun Int?.toIntOrUnset(): Int {
    return this ?: -1
}

/**
 * Example:
 * 1 -> 01
 * 15 -> 15
 */
fun Int.formatTwoDigits(): String {
    return String.format("%02d", this)
}
