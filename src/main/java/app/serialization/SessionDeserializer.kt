/*
 * Jackson deserializer type for Session; as an internal class, only this module can reference or
 * register it.
 */
package app.serialization

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import model.Session

internal class SessionDeserializer : JsonDeserializer<Session>() {

  override fun deserialize(p: JsonParser, ctxt: DeserializationContext): Session = TODO()
}
