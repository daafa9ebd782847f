package survey

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lanlenia.android.rating.entity.SurveyForm
import java.lang.reflect.Type

/**
 * Reads the survey form that the survey server sends as a plain object, its questions typed
 * "rate" or "freetext" by their serialized names. Null, arrays and primitives give null.
 */
class SurveyFormAdapter : JsonDeserializer<SurveyForm> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): SurveyForm? {
        if (json != null && json.isJsonObject) {
            return Gson().fromJson(json, SurveyForm::class.java)
        }
        return null
    }
}
