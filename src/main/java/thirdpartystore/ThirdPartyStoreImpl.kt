package thirdpartystore

import android.content.Context
import java.util.UUID

/**
 * The device id is made once, on first use, and kept in the app's shared preferences.
 */
class ThirdPartyStoreImpl(private val context: Context) : ThirdPartyStore {

    override val deviceId: String
        get() {
            val preferences = context.getSharedPreferences("third_party", Context.MODE_PRIVATE)
            return preferences.getString("device_id", null)
                ?: UUID.randomUUID().toString().also { preferences.edit().putString("device_id", it).apply() }
        }
}
