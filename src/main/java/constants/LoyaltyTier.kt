package constants

/**
 * A loyalty member's tier; value is the lower-case tier name of the loyalty profile (the normal
 * tier is the green one). An unknown or missing tier reads as NORMAL.
 */
enum class LoyaltyTier(val value: String) {
    NORMAL("green"),
    SILVER("silver"),
    GOLD("gold");

    companion object {
        fun from(value: String?): LoyaltyTier = values().firstOrNull { it.value == value } ?: NORMAL
    }
}
