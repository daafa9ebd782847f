/*
 * Jackson deserializer type for Page, declared internal, so it can be registered only within this
 * module.
 */
package app.serialization

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import model.Page

internal class PageDeserializer : JsonDeserializer<Page>() {

  override fun deserialize(p: JsonParser, ctxt: DeserializationContext): Page = TODO()
}
