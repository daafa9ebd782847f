/*
 * Stores the cart as JSON in a named private SharedPreferences file. Writes go through the
 * injected Gson. Reads go through a second Gson with an Item deserializer and are then filtered by
 * product type. The filter depends on the pizza config from PreferenceStorage, so the same stored
 * cart can read back differently if the config changes. isCartEmpty checks that the key exists and
 * that the filtered list is non-empty.
 */
package cartstorage

import android.content.Context
import android.content.SharedPreferences
import app.item.ItemDeserializer
import io.AppKeys.PreferenceKeys
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lanlenia.android.common.entity.Item
import com.lanlenia.android.common.entity.cart.CartImpl
import crypto.AesCrypto

class GsonCartStore(private val context: Context, private val gson: Gson, private val preferenceStorage: PreferenceStorage) : CartStore {

    /**
     * The pizza config is read again for each item. A null config or a null isApplyBogo takes the
     * else branch, the same as true. For example, with isApplyBogo false a PIZZA item is kept and
     * a BOGO_PIZZA item is dropped. Otherwise the reverse happens.
     */
    private fun filterCartItems(list: List<Item>): ArrayList<Item> {
        val filteredItems = ArrayList<Item>()
        for (item in list) {
            // NONE items are always dropped; the BOGO setting decides whether BOGO pizzas or regular pizzas are dropped too
            if (preferenceStorage.getPizzaConfig()?.isApplyBogo == false) {
                if (item.productType != Item.ItemType.NONE.value && item.productType != Item.ItemType.BOGO_PIZZA.value) {
                    filteredItems.add(item)
                }
            } else {
                if (item.productType != Item.ItemType.NONE.value && item.productType != Item.ItemType.PIZZA.value) {
                    filteredItems.add(item)
                }
            }
        }
        return filteredItems
    }

    /**
     * Built lazily on the first read, on top of the injected gson, so item parsing goes through
     * ItemDeserializer.
     */
    private val cartItemGson: Gson by lazy {
        GsonBuilder()
            .registerTypeAdapter(Item::class.java, ItemDeserializer(gson))
            .create()
    }

    override fun <T> setPersistenceObject(key: String, value: T, encrypt: Boolean) {
        var data = gson.toJson(value)
        if (encrypt) {
            // saveCart uses the default encrypt=false, which is why getCartItemList parses the
            // stored string without decrypting it.
            data = AesCrypto.encryptToBase64(data)
        }
        getPreferences().edit().putString(key, data).apply()
    }

    override fun getCartItemList(): ArrayList<Item>? {
        val turnsType = CartItemListType().type
        val cartItems = getPreferences().getString(PreferenceKeys.cartItemsKey(), null)
        cartItems?.let {
            // The TypeToken supplies the generic type ArrayList<Item>, so each element is built by
            // the registered deserializer.
            val original = cartItemGson.fromJson<Any>(cartItems, turnsType) as List<Item>
            return filterCartItems(original)
        }
        return null
    }

    @Synchronized
    private fun getPreferences(): SharedPreferences = context.getSharedPreferences(PreferenceKeys.preferencesName(), Context.MODE_PRIVATE)

    @Synchronized
    private fun getEditor(): SharedPreferences.Editor = getPreferences().edit()

    override fun clear() {
        getEditor().clear().apply()
    }

    override fun saveCart(cart: CartImpl) {
        setPersistenceObject(PreferenceKeys.cartItemsKey(), cart.cartItemList.value)
    }

    class CartItemListType : TypeToken<ArrayList<Item>>() {}

    fun containsKey(key: String) = getPreferences().contains(key)


    override fun isCartEmpty(): Boolean {
        // The check short-circuits. When the key is absent, no JSON is parsed. When it is present,
        // a cart holding only filtered-out items also counts as empty.
        return !containsKey(PreferenceKeys.cartItemsKey()) || getCartItemList().isNullOrEmpty()
    }
}
