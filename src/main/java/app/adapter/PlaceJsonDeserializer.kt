/*
 * Turns one Gson element into a GPlace, built from its place_id and from the main and secondary
 * texts nested under structured_formatting.
 */
package app.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lanlenia.android.common.entity.GPlace
import java.lang.reflect.Type

class PlaceJsonDeserializer : JsonDeserializer<GPlace> {

    private val placeIdKey: String = "place_id"
    private val mainTextKey: String = "main_text"
    private val secondaryTextKey: String = "secondary_text"
    /**
     * The two text keys are read inside the object stored under this key, not at the top level.
     */
    private val structuredFormattingKey: String = "structured_formatting"

    override fun deserialize(
        placeParsedData: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): GPlace? {
        // Parsing to custom object
        return if (placeParsedData?.isJsonObject == true) {
            val json: JsonObject = placeParsedData.asJsonObject
            // If a key is absent, get returns null, so the field falls back to "" instead of
            // failing.
            val placeId: String = json.asJsonObject.get(placeIdKey)?.asString ?: ""
            // For example, {"place_id":"a","structured_formatting":{"main_text":"b"}} gives
            // GPlace("a", "b", ""), because secondary_text is absent.
            val mainText: String =
                json.asJsonObject.get(structuredFormattingKey)?.asJsonObject?.get(mainTextKey)?.asString
                    ?: ""
            val secondaryText: String =
                json.asJsonObject.get(structuredFormattingKey)?.asJsonObject
                    ?.get(secondaryTextKey)?.asString ?: ""

            GPlace(placeId, mainText, secondaryText)
        } else {
            // Null input, or input that is not a JSON object, produces no place.
            null
        }
    }
}
