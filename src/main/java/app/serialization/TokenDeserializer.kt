/*
 * Jackson deserializer type for Token; as an internal class, only this module can reference or
 * register it.
 */
package app.serialization

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import co.solvilix.android.models.Token

internal class TokenDeserializer : JsonDeserializer<Token>() {

  override fun deserialize(p: JsonParser, ctxt: DeserializationContext): Token = TODO()
}
