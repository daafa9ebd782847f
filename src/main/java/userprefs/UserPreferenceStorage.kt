package userprefs

import com.lanlenia.android.usermanager.domain.models.AccessToken
import com.lanlenia.android.usermanager.domain.models.FirebaseRemoteConfigValue
import com.lanlenia.android.usermanager.domain.models.User
import com.lanlenia.models.benefit.MemberCard
import com.lanlenia.models.benefit.MemberCardDetail
import java.util.TreeMap

/**
 * Where the user's session is kept between starts: the access token, the profile, the member cards
 * with their details by card number, and the last remote config.
 */
interface UserPreferenceStorage {
    fun getAccessToken(): AccessToken?
    fun setAccessToken(accessToken: AccessToken?)
    fun isLoggedIn(): Boolean
    fun getUser(): User?
    fun saveUser(user: User?)
    fun getRemoteConfig(): FirebaseRemoteConfigValue?
    fun setRemoteConfig(remoteConfig: FirebaseRemoteConfigValue?)
    fun getMemberCards(): List<MemberCard>?
    fun saveMemberCards(memberCards: List<MemberCard>?)
    fun getMemberCardDetails(): TreeMap<String, MemberCardDetail>
    fun saveMemberCardDetails(memberCardDetails: TreeMap<String, MemberCardDetail>)
    fun clear()
}
