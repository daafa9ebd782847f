/*
 * Builds a RecentItem in two passes. First, a fresh default Gson fills it from the whole object.
 * Then the "type" text picks a concrete class for the "item" member, which is parsed through the
 * caller's deserialization context and stored on the result. Without a "type" member, item stays
 * as the first pass left it.
 */
package app.adapter

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.recentitem.entity.RecentItem
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import java.lang.reflect.Type

@Instrumented
class RecentItemAdapter : JsonDeserializer<RecentItem> {

    override fun deserialize(json: JsonElement?, type: Type?, context: JsonDeserializationContext?): RecentItem? {

        // A null json, or one that is not an object, makes this cast throw.
        val jsonObject = json as JsonObject
        val itemType = jsonObject.get("type")
        val item = jsonObject.get("item")

        var recentOrder = GsonInstrumentation.fromJson(Gson(), jsonObject, RecentItem::class.java)

        itemType?.let { typeElement ->

            val itemTypeName: String? = typeElement.asString

            recentOrder?.let { recentItem ->

                val parseItem = when (itemTypeName) {
                    "half_and_half_pizza" -> context?.deserialize<RecentOrderPizzaHnH>(item, RecentOrderPizzaHnH::class.java)
                    "product" -> context?.deserialize<Product>(item, Product::class.java)
                    "pizza" -> context?.deserialize<RecentOrderPizza>(item, RecentOrderPizza::class.java)
                    else -> null
                }

                // An unknown type, a null context, or a result that is not an Item leaves item
                // null.
                recentItem.item = parseItem as? Item
            }

        }

        return recentOrder
    }
}
