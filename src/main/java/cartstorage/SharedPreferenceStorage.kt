/*
 * Backs PreferenceStorage with the app's default SharedPreferences. Objects are written as Gson
 * JSON, optionally AES-encrypted to Base64. clear() wipes everything except two boolean flags,
 * which it reads first and writes back afterwards.
 */
package cartstorage

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import io.AppKeys.PreferenceKeys
import com.google.gson.Gson
import com.lanlenia.android.common.entity.PizzaConfig
import crypto.AesCrypto

class SharedPreferenceStorage(private val context: Context) : PreferenceStorage {

    private val gson: Gson by lazy { Gson() }

    override fun <T> setPersistenceObject(key: String, value: T?, encrypt: Boolean) {
        // A null value writes a null string, which SharedPreferences treats as removing the key.
        value?.run {
            var data = gson.toJson(this)
            if (encrypt) {
                data = AesCrypto.encryptToBase64(data)
            }
            getPreferences().edit().putString(key, data).apply()
        } ?: getPreferences().edit().putString(key, null).apply()
    }

    @Synchronized
    private fun getPreferences(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
    }

    @Synchronized
    private fun getEditor(): SharedPreferences.Editor {
        return getPreferences().edit()
    }

    override fun clear() {
        val key = PreferenceKeys.bExpandedKey()
        val key2 = PreferenceKeys.rbCreditCard()
        // The defaults are true and false, so a flag that was never set comes back written with
        // that default.
        val stateX = getBoolean2(key, true)
        val stateY = getBoolean2(key2, false)

        // Clearing happens only after both flags have been read, and they are restored after it.
        // Every other key is gone.
        getEditor().clear().apply()

        putBoolean2(key, stateX)
        putBoolean2(key2, stateY)
    }

    override fun removeKeys(vararg keys: String) {
        getEditor().apply {
            keys.forEach { key -> remove(key) }
            // Uses commit here, so removal is synchronous, unlike the apply calls elsewhere.
            // removeKey commits too.
            commit()
        }
    }

    override fun <T> getPersistenceObject(key: String, klass: Class<T>, encrypt: Boolean): T? {
        // A missing key returns null before any decryption or parsing.
        getString2(key)?.run {
            return if (encrypt) gson.fromJson(
                    AesCrypto.decryptToString(this),
                    klass
            )
            else gson.fromJson(this, klass)
        }

        return null
    }

    override fun getBoolean2(key: String, default: Boolean): Boolean {
        return getPreferences().getBoolean(key, default)
    }

    override fun putBoolean2(key: String, value: Boolean) {
        getEditor().putBoolean(key, value).apply()
    }

    override fun getString2(key: String): String? {
        return getPreferences().getString(key, null)
    }

    override fun putString2(key: String, value: String?) {
        getEditor().putString(key, value).apply()
    }

    override fun getPizzaConfig(): PizzaConfig? {
        // This read and the matching write both use the default encrypt=false.
        return getPersistenceObject(PreferenceKeys.pizzaConfigKey(), PizzaConfig::class.java)
    }

    override fun setPizzaConfig(pizzaConfig: PizzaConfig?) {
        setPersistenceObject(PreferenceKeys.pizzaConfigKey(), pizzaConfig)
    }

    override fun removeKey(key: String) {
        getEditor().remove(key).commit()
    }
}
