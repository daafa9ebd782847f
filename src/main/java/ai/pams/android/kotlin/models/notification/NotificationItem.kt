/*
 * Holds one parcelable notification record whose fields are all nullable with null defaults.
 * resolveImageSrc parses the flex string with FlexParser and caches the first component's "src"
 * attribute, but only when that component is an ImageComponent. getImageSrc returns the cached
 * value, so it stays null until resolveImageSrc has run with a suitable flex string. trackPixel
 * sends a request to the pixel address through the shared HttpClient.
 */
package ai.pams.android.kotlin.models.notification

import android.content.Context
import android.os.Parcelable
import ai.pams.android.kotlin.flex.FlexParser
import ai.pams.android.kotlin.flex.ImageComponent
import ai.pams.android.kotlin.http.HttpClient
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import java.util.Date

@Parcelize
data class NotificationItem(
        val date: @RawValue Date? = null,
        val deliverId: String? = null,
        val description: String? = null,
        val flex: String? = null,
        val isOpen: Boolean? = null,
        val payload: Map<String, @RawValue Any?>? = null,
        val pixel: String? = null,
        val thumbnailUrl: String? = null,
        val title: String? = null,
        val url: String? = null,
        val popupType: String? = null,
): Parcelable {
    /**
     * Declared in the body, so it is left out of the Parcel and out of data-class equals and copy;
     * a restored or copied item starts with null here.
     */
    @IgnoredOnParcel
    private var imageSrc: String? = null

    fun getImageSrc(): String? {
        return imageSrc
    }

    fun resolveImageSrc(context: Context) {
        if (flex != null) {
            // Only the first component is inspected; it must be an image to yield a source
            val image = FlexParser(context).parse(flex)
                    ?.components()
                    ?.firstOrNull() as? ImageComponent
            if (image != null) {
                // A missing "src" leaves null; a non-String value makes the cast throw.
                imageSrc = image.attributes()["src"] as String?
            }
        }
    }

    fun trackPixel() {
        if (pixel != null) {
            // Fires only when pixel is non-null; no result is read back here.
            HttpClient.getInstance().request(pixel)
        }
    }
}
