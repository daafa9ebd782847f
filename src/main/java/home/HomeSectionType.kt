package home

import com.google.gson.annotations.SerializedName

/**
 * A section of the home menu that the remote config can switch off (DynamicHomeSection.section).
 */
enum class HomeSectionType {
    @SerializedName("special_deals") SPECIAL_DEALS,
    @SerializedName("pizza_of_the_month") PIZZA_OF_THE_MONTH,
    @SerializedName("value_set") VALUE_SET,
    @SerializedName("pizza") PIZZA
}
