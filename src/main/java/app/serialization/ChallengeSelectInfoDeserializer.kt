/*
 * Jackson deserializer type for ChallengeSelectInfo. It is declared internal, so only code in the
 * same module can reference or register it.
 */
package app.serialization

import co.solvilix.android.threeds.data.ChallengeSelectInfo
import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer

internal class ChallengeSelectInfoDeserializer : JsonDeserializer<ChallengeSelectInfo>() {

  override fun deserialize(p: JsonParser, ctxt: DeserializationContext): ChallengeSelectInfo = TODO()
}
