// Stand-in for the notification SDK's response reader (the SDK is not served by any registry): reads
// the notification server's answer {"items": [{"date": "yyyy-MM-dd HH:mm:ss", "deliver_id",
// "description", "flex", "is_open", "payload": {...}, "pixel", "thumbnail_url", "title", "url",
// "popup_type"}]} into notification items and resolves each item's image from its flex markup.
package ai.pams.android.kotlin.api

import ai.pams.android.kotlin.models.notification.NotificationItem
import android.content.Context
import org.json.JSONException
import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ApiResult private constructor(private val items: List<NotificationItem>?) {
    fun getItems(): List<NotificationItem>? = items

    companion object {
        fun create(data: String?, context: Context): ApiResult {
            val items = try {
                val array = JSONObject(data ?: return ApiResult(null)).getJSONArray("items")
                (0 until array.length()).map { item(array.getJSONObject(it)) }
            } catch (e: JSONException) {
                null
            }
            items?.forEach { it.resolveImageSrc(context) }
            return ApiResult(items)
        }

        private fun item(json: JSONObject) = NotificationItem(
            date = date(json.optString("date")),
            deliverId = json.string("deliver_id"),
            description = json.string("description"),
            flex = json.string("flex"),
            isOpen = if (json.has("is_open")) json.optBoolean("is_open") else null,
            payload = json.optJSONObject("payload")?.let { payload ->
                payload.keys().asSequence().associateWith { key -> payload.opt(key).takeUnless { it == JSONObject.NULL } }
            },
            pixel = json.string("pixel"),
            thumbnailUrl = json.string("thumbnail_url"),
            title = json.string("title"),
            url = json.string("url"),
            popupType = json.string("popup_type"),
        )

        private fun JSONObject.string(name: String): String? = if (isNull(name)) null else optString(name)

        private fun date(text: String): Date? = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(text)
        } catch (e: ParseException) {
            null
        }
    }
}
