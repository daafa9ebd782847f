// Stand-in for the notification SDK's flex layout reader (the SDK is not served by any registry). A
// flex layout is XML markup, e.g. <flex><image src="..."/><text>...</text></flex>: each child of the
// root is one component with its attributes; <image> is an ImageComponent.
package ai.pams.android.kotlin.flex

import android.content.Context
import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.io.StringReader

class FlexParser(private val context: Context) {
    fun parse(flex: String): FlexLayout? = try {
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(flex))
        val components = ArrayList<FlexComponent>()
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.depth == 2) {
                val attributes = (0 until parser.attributeCount)
                    .associate { parser.getAttributeName(it) to parser.getAttributeValue(it) as Any? }
                components += if (parser.name == "image") ImageComponent(attributes) else FlexComponent(parser.name, attributes)
            }
        }
        FlexLayout(components)
    } catch (e: XmlPullParserException) {
        null
    } catch (e: IOException) {
        null
    }
}

class FlexLayout(private val components: List<FlexComponent>) {
    fun components(): List<FlexComponent> = components
}

open class FlexComponent(val type: String, private val attributes: Map<String, Any?>) {
    fun attributes(): Map<String, Any?> = attributes
}

class ImageComponent(attributes: Map<String, Any?>) : FlexComponent("image", attributes)
