package shared

/**
 * The kind of benefit that the QR code screen is opened for (extra "benefit_type"); an unknown
 * string reads as QR_CODE, the only kind.
 */
enum class BenefitType(val value: String) {
    QR_CODE("qr_code");

    companion object {
        fun fromValue(value: String?): BenefitType = values().firstOrNull { it.value == value } ?: QR_CODE
    }
}
