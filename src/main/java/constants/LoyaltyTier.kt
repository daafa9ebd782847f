package constants

/**
 * A loyalty member's tier; value is the tier string of the loyalty profile. An unknown or missing
 * tier reads as NORMAL.
 */
enum class LoyaltyTier(val value: String) {
    NORMAL("normal"),
    SILVER("silver"),
    GOLD("gold");

    companion object {
        fun from(value: String?): LoyaltyTier = values().firstOrNull { it.value == value } ?: NORMAL
    }
}
