/*
 * Gson deserializer that reads the product_type field of a JSON object, picks the matching Item
 * subclass, and decodes the whole object as that class with the Gson passed to the constructor. An
 * object without product_type yields Item.NONE rather than null.
 */
package app.item

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.pizza.BogoPizza
import com.lanlenia.android.common.entity.pizza.Pizza
import com.lanlenia.android.common.entity.pizza.PizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPizza
import com.lanlenia.android.recentorder.entity.RecentOrderPizzaHnH
import com.lanlenia.android.recentorder.entity.RecentOrderPromotion
import java.lang.reflect.Type

class ItemDeserializer(private val gson: Gson) : JsonDeserializer<Item> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext
    ) : Item {
        // The input must be a JsonObject, or the cast throws. The concrete classes are decoded
        // through the injected gson, not through context.
        return (json as JsonObject).get("product_type")?.let {
            // The when covers every ItemType, so a new type needs a branch here; NONE still
            // decodes the object, as a plain Item.
            when (Item.ItemType.from(it.asString)) {
                Item.ItemType.PIZZA -> gson.fromJson(json, Pizza::class.java)
                Item.ItemType.PIZZAHNH -> gson.fromJson(json, PizzaHnH::class.java)
                Item.ItemType.PRODUCT -> gson.fromJson(json, Product::class.java)
                Item.ItemType.PROMOTION -> gson.fromJson(json, Promotion::class.java)
                Item.ItemType.RECENT_ORDER_PIZZA -> gson.fromJson(json, RecentOrderPizza::class.java)
                Item.ItemType.RECENT_ORDER_HNHPIZZA -> gson.fromJson(json, RecentOrderPizzaHnH::class.java)
                Item.ItemType.RECENT_ORDER_PROMOTION -> gson.fromJson(json, RecentOrderPromotion::class.java)
                Item.ItemType.BOGO_PIZZA -> gson.fromJson(json, BogoPizza::class.java)
                Item.ItemType.NONE -> gson.fromJson(json, Item::class.java)
            }
        } ?: Item.NONE
    }
}
