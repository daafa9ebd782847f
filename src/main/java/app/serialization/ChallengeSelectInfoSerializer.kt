/*
 * Jackson serializer type for ChallengeSelectInfo, the write-side counterpart of
 * ChallengeSelectInfoDeserializer. Being internal, it can be referenced or registered only within
 * this module.
 */
package app.serialization

import co.solvilix.android.threeds.data.ChallengeSelectInfo
import com.fasterxml.jackson.core.JsonGenerator
import com.fasterxml.jackson.databind.JsonSerializer
import com.fasterxml.jackson.databind.SerializerProvider

internal class ChallengeSelectInfoSerializer : JsonSerializer<ChallengeSelectInfo>() {

  override fun serialize(value: ChallengeSelectInfo, gen: JsonGenerator, serializers: SerializerProvider): Unit = TODO()
}
