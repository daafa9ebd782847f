package model

/**
 * A half of a half-and-half pizza; value travels in the extra "half_side".
 */
enum class HalfSelection(val value: String) {
    LEFT("left"),
    RIGHT("right")
}
