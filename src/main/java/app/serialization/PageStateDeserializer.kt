/*
 * Jackson deserializer type for PageState; as an internal class, only this module can reference or
 * register it.
 */
package app.serialization

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import model.PageState

internal class PageStateDeserializer : JsonDeserializer<PageState>() {

  override fun deserialize(p: JsonParser, ctxt: DeserializationContext): PageState = TODO()
}
