/*
 * A key-value store that holds JSON objects (optionally encrypted), raw booleans and strings, and
 * the pizza config. It also supports removing one key, several keys, or everything.
 */
package cartstorage

import com.lanlenia.android.common.entity.PizzaConfig

interface PreferenceStorage {
    fun <T> setPersistenceObject(key: String, value: T?, encrypt: Boolean = false)

    fun clear()

    /**
     * The encrypt flag must match the one used when the value was written, or the stored text
     * won't parse.
     */
    fun <T> getPersistenceObject(key: String, klass: Class<T>, encrypt: Boolean = false): T?

    fun removeKey(key: String)

    fun getBoolean2(key: String, default: Boolean): Boolean
    fun putBoolean2( key: String, value: Boolean)
    fun getString2(key: String): String?
    fun putString2(key: String, value: String?)

    fun getPizzaConfig(): PizzaConfig?
    fun setPizzaConfig(pizzaConfig: PizzaConfig?)

    fun removeKeys(vararg keys: String)
}
