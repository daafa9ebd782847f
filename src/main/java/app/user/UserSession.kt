/*
 * Declares the contract for the signed-in user's session: access token, profile fields, member
 * cards, remote config and payment method, with setters for the values that can change.
 */
package app.user

import com.lanlenia.android.usermanager.domain.models.AccessToken
import com.lanlenia.android.usermanager.domain.models.FirebaseRemoteConfigValue
import com.lanlenia.android.usermanager.domain.models.User
import com.lanlenia.models.benefit.MemberCard
import com.lanlenia.models.benefit.MemberCardDetail
import io.LocaleStyle
import io.PaymentMethod
import java.util.Locale

interface UserSession {
    val accessToken: AccessToken?
    val isLoggedIn: Boolean
    val name: String?
    fun saveMemberCardDetail(cardNumber: String, memberCardDetail: MemberCardDetail?)
    val isFacebookConnected: Boolean
    var remoteConfig: FirebaseRemoteConfigValue?
    fun setPhoneNumber(phoneNumber: String)
    val phoneNumber: String?
    var user: User?
    val language: LocaleStyle
    val locale: Locale
    fun getDateOfBirth(): String?
    val isAcceptOffersOptIn: Boolean
    fun isVerifiedDOB(): Boolean
    /**
     * Reports only whether a token exists; isLoggedIn is a separate property.
     */
    val hasAccessToken: Boolean
    var isVerifiedOTP: Boolean
    val email: String?
    val customerId: String?
    val lastName: String?
    fun saveMemberCards(memberCards: List<MemberCard>?)
    fun setAccessToken(accessToken: AccessToken?)
    fun clear()
    fun setPaymentMethod(paymentMethod: PaymentMethod)
    /**
     * Nullable in this contract, though UserSessionImpl narrows it to a non-null result with a
     * cash default.
     */
    fun getPaymentMethod(): PaymentMethod?
}
