/*
 * Stores each session value as a JSON string under its own key in a private shared-preferences
 * file. One Gson instance does the work, and values are read back with a class or a TypeToken so
 * that generic lists and maps keep their element types. Every getter and setter goes through read
 * and write. write removes the key on null, so a missing entry and a stored null both read back as
 * null. isLoggedIn depends only on whether the access-token entry is present.
 */
package userstorage

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanlenia.android.usermanager.domain.models.AccessToken
import com.lanlenia.android.usermanager.domain.models.FirebaseRemoteConfigValue
import com.lanlenia.android.usermanager.domain.models.User
import com.lanlenia.models.benefit.MemberCard
import com.lanlenia.models.benefit.MemberCardDetail
import io.AppKeys.PreferenceKeys
import userprefs.UserPreferenceStorage
import java.lang.reflect.Type
import java.util.TreeMap

/**
 * Keeps the session as JSON in the "user_pref" shared preferences, one entry per key of
 * [PreferenceKeys]. Writing null removes the entry.
 */
class UserPreferenceStorageImpl(private val context: Context) : UserPreferenceStorage {

    private val gson = Gson()

    /**
     * This is looked up on each access rather than cached; getSharedPreferences returns the same
     * instance for a given name within a process.
     */
    private val preferences: SharedPreferences
        get() = context.getSharedPreferences(PreferenceKeys.userPrefKey, Context.MODE_PRIVATE)

    override fun getAccessToken(): AccessToken? = read(PreferenceKeys.accessTokenKey, AccessToken::class.java)

    override fun setAccessToken(accessToken: AccessToken?) = write(PreferenceKeys.accessTokenKey, accessToken)

    override fun isLoggedIn(): Boolean = getAccessToken() != null

    override fun getUser(): User? = read(PreferenceKeys.userObjectKey, User::class.java)

    override fun saveUser(user: User?) = write(PreferenceKeys.userObjectKey, user)

    override fun getRemoteConfig(): FirebaseRemoteConfigValue? =
        read(PreferenceKeys.remoteConfigKey, FirebaseRemoteConfigValue::class.java)

    override fun setRemoteConfig(remoteConfig: FirebaseRemoteConfigValue?) = write(PreferenceKeys.remoteConfigKey, remoteConfig)

    override fun getMemberCards(): List<MemberCard>? =
        read(PreferenceKeys.memberCardsKey, object : TypeToken<List<MemberCard>>() {}.type)

    override fun saveMemberCards(memberCards: List<MemberCard>?) = write(PreferenceKeys.memberCardsKey, memberCards)

    /**
     * An absent entry gives an empty TreeMap, so callers can add to it without a null check; the
     * map keeps card numbers in sorted order.
     */
    override fun getMemberCardDetails(): TreeMap<String, MemberCardDetail> =
        read(PreferenceKeys.memberCardDetailKey, object : TypeToken<TreeMap<String, MemberCardDetail>>() {}.type) ?: TreeMap()

    override fun saveMemberCardDetails(memberCardDetails: TreeMap<String, MemberCardDetail>) =
        write(PreferenceKeys.memberCardDetailKey, memberCardDetails)

    /**
     * Removes every key in this file, including the access token, so isLoggedIn returns false
     * afterwards.
     */
    override fun clear() {
        preferences.edit().clear().apply()
    }

    /**
     * The cast to T is unchecked: T is inferred from the caller's return type, so the Type passed
     * in must describe that same type.
     */
    private fun <T> read(key: String, type: Type): T? =
        preferences.getString(key, null)?.let { gson.fromJson<T>(it, type) }

    /**
     * apply writes to disk in the background but updates the in-memory map at once, so a read
     * right after this call sees the new value.
     */
    private fun write(key: String, value: Any?) {
        if (value == null) {
            preferences.edit().remove(key).apply()
        } else {
            preferences.edit().putString(key, gson.toJson(value)).apply()
        }
    }
}
