package inbox

import ai.pams.android.kotlin.models.notification.NotificationItem
import android.os.Bundle
import org.json.JSONObject

/**
 * Reads a tapped push message into an inbox notification item. The "pam" extra holds the message's
 * own fields as JSON (deliver_id, title, description, pixel, url, flex, thumbnail_url); the other
 * string extras of the push are its payload, the fields that the message details screen reads.
 */
class NotificationItemFactory {

    fun parseNotification(bundle: Bundle, pam: String): NotificationItem {
        val json = runCatching { JSONObject(pam) }.getOrElse { JSONObject() }
        val payload = bundle.keySet().filter { it != "pam" }.associateWith { bundle.getString(it) }
        return NotificationItem(
            deliverId = json.text("deliver_id"),
            title = json.text("title") ?: bundle.getString("title"),
            description = json.text("description") ?: bundle.getString("body"),
            flex = json.text("flex"),
            payload = payload,
            pixel = json.text("pixel"),
            thumbnailUrl = json.text("thumbnail_url"),
            url = json.text("url") ?: bundle.getString("url"),
        )
    }

    private fun JSONObject.text(name: String): String? = if (isNull(name)) null else optString(name)
}
