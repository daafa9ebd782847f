/*
 * Gson deserializer that accepts a promotion list in two shapes. An object is decoded as
 * PromotionAndProduct and its promotionList is returned, while a bare array is decoded as a list
 * of Promotion; anything else, including null, gives null.
 */
package app.item

import app.adapter.PizzaAdapter
import app.adapter.ProductAdapter
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lanlenia.android.common.entity.Product
import com.lanlenia.android.common.entity.Promotion
import com.lanlenia.android.common.entity.PromotionAndProduct
import com.lanlenia.android.common.entity.pizza.Pizza
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class PromotionListDeserializer : JsonDeserializer<List<Promotion>?> {
    /**
     * Subclassing TypeToken keeps the generic List<Promotion> type for Gson.
     */
    private class PromotionListType: TypeToken<List<Promotion>>()

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): List<Promotion>? {
        /**
         * A new Gson with the pizza and product adapters is built on each call, so nested Pizza
         * and Product values go through those adapters.
         */
        val gson = GsonBuilder()
            .registerTypeAdapter(Pizza::class.java, PizzaAdapter())
            .registerTypeAdapter(Product::class.java, ProductAdapter())
            .create()
        return when {
            json?.isJsonObject == true ->
                gson.fromJson(json, PromotionAndProduct::class.java)
                    ?.promotionList
            json?.isJsonArray == true ->
                gson.fromJson(json, PromotionListType().type)
            else -> null
        }
    }
}
