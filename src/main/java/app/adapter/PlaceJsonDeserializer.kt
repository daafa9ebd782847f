package app.adapter

import com.google.gson.i_2
import com.google.gson.j_2
import com.google.gson.k_2
import com.google.gson.n_2
import com.lanlenia.android.common.entity.GPlace
import java.lang.reflect.Type

class PlaceJsonDeserializer : j_2<GPlace> {

    private val placeIdKey: String = "place_id"
    private val mainTextKey: String = "main_text"
    private val secondaryTextKey: String = "secondary_text"
    private val structuredFormattingKey: String = "structured_formatting"

    override fun a(
        placeParsedData: k_2?,
        typeOfT: Type?,
        context: i_2?
    ): GPlace? {
        // Parsing to custom object
        return if (placeParsedData?.r() == true) {
            val json: n_2 = placeParsedData.i()
            // A missing key gives an empty string rather than null, so GPlace always receives
            // three non-null strings.
            val placeId: String = json.i().y(placeIdKey)?.k() ?: ""
            // Both texts come from the same nested structured_formatting object.
            val mainText: String =
                json.i().y(structuredFormattingKey)?.i()?.y(mainTextKey)?.k()
                    ?: ""
            val secondaryText: String =
                json.i().y(structuredFormattingKey)?.i()
                    ?.y(secondaryTextKey)?.k() ?: ""

            GPlace(placeId, mainText, secondaryText)
        } else {
            // Null input, or input failing the r() check, produces no place.
            null
        }
    }
}
