/*
 * Jackson deserializer type for PageConfig; as an internal class, only this module can reference
 * or register it.
 */
package app.serialization

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import model.PageConfig

internal class PageConfigDeserializer : JsonDeserializer<PageConfig>() {

  override fun deserialize(p: JsonParser, ctxt: DeserializationContext): PageConfig = TODO()
}
