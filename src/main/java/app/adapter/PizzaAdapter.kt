package app.adapter

import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lanlenia.android.common.entity.pizza.Pizza
import java.lang.reflect.Type

/**
 * Parses only JSON objects. Null, arrays and primitives give null instead of throwing. A new Gson
 * has no registered adapters, so this deserializer is not re-entered; it names fields as the app's
 * Gson does, which writes the cart's pizzas.
 */
@Instrumented
class PizzaAdapter : JsonDeserializer<Pizza> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): Pizza? {

        if (json != null && json.isJsonObject) {
            return GsonInstrumentation.fromJson(GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create(), json, Pizza::class.java)
        }

        return null
    }
}
