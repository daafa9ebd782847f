package app.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads the backend's ISO-8601 times with an offset, such as 2026-12-16T02:20:27+07:00 or
 * 2026-12-16T02:20:27Z (a fraction of a second is dropped). Text that is not such a time gives null.
 */
class DateAdapter : JsonDeserializer<Date> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Date? {
        val text = json?.takeIf { it.isJsonPrimitive }?.asString ?: return null
        val match = Regex("""(\d{4}-\d{2}-\d{2}T\d{2}:\d{2}:\d{2})(\.\d+)?(Z|[+-]\d{2}:?\d{2})""").matchEntire(text.trim())
            ?: return null
        val offset = match.groupValues[3].let { if (it == "Z") "+0000" else it.replace(":", "") }
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).parse(match.groupValues[1] + offset)
    }
}
