package constants

/**
 * A pizza's size. value is the size string that a crust carries (Crust.size); code and
 * sizeValue() give the same string.
 */
enum class PizzaSize(val value: String) {
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large");

    val code: String get() = value

    fun sizeValue(): String = value

    companion object {
        /**
         * Null for a string that names no size.
         */
        fun fromSize(size: String?): PizzaSize? = values().firstOrNull { it.value == size }

        /**
         * An unknown or empty string reads as MEDIUM, the default size.
         */
        fun fromValue(value: String?): PizzaSize = fromSize(value) ?: MEDIUM

        fun fromString(value: String?): PizzaSize = fromValue(value)
    }
}
