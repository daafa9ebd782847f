/*
 * Implements the session on top of UserPreferenceStorage and keeps no fields of its own. Every
 * getter reads storage again. Profile setters load the stored User, change one field and save it
 * back, and do nothing when no user is stored. Member cards live in two stored structures: a card
 * list, and a TreeMap of details keyed by card number. saveMemberCards reattaches details from the
 * map, while saveMemberCardDetail writes to both so they stay in step.
 */
package app.user

import com.lanlenia.android.usermanager.domain.models.AccessToken
import com.lanlenia.android.usermanager.domain.models.FirebaseRemoteConfigValue
import com.lanlenia.android.usermanager.domain.models.User
import com.lanlenia.models.benefit.MemberCard
import com.lanlenia.models.benefit.MemberCardDetail
import userprefs.UserPreferenceStorage
import io.LocaleStyle
import io.PaymentMethod
import java.util.Locale
import java.util.TreeMap

class UserSessionImpl(private val userPreferenceStorage: UserPreferenceStorage) : UserSession {
    override val accessToken: AccessToken?
        get() = userPreferenceStorage.getAccessToken()

    override val isLoggedIn: Boolean
        get() = userPreferenceStorage.isLoggedIn()

    override val name: String?
        get() = user?.firstName

    fun getMemberCards(): List<MemberCard>? {
        return userPreferenceStorage.getMemberCards()
    }

    override fun saveMemberCardDetail(
        cardNumber: String,
        memberCardDetail: MemberCardDetail?
    ) {
        val memberCards = getMemberCards()
        // A null list or an unknown card number leaves the list as it was, yet the detail still
        // reaches the map below.
        memberCards?.find { it.cardNumber == cardNumber }?.memberCardDetail =
            memberCardDetail
        val allCardsDetail = getMemberCardDetails()
        // A null detail leaves any earlier map entry for that card in place.
        memberCardDetail?.let { allCardsDetail[cardNumber] = memberCardDetail }

        saveMemberCardDetails(allCardsDetail)
        persistMemberCards(memberCards)
    }

    fun saveMemberCardDetails(
        value: TreeMap<String, MemberCardDetail>
    ) {
        userPreferenceStorage.saveMemberCardDetails(value)
    }


    override val isFacebookConnected: Boolean
        get() = user?.isFacebookConnected ?: false

    override var remoteConfig: FirebaseRemoteConfigValue?
        get() = userPreferenceStorage.getRemoteConfig()
        set(value) {
            userPreferenceStorage.setRemoteConfig(value)
        }

    override fun setPhoneNumber(phoneNumber: String) {
        user?.let {
            it.phoneNumber = phoneNumber
            userPreferenceStorage.saveUser(it)
        }
    }

    override val phoneNumber: String?
        get() = user?.phoneNumber

    override var user: User?
        get() {
            // There is no cached copy, so each use of user fetches from storage. Setters must
            // therefore save the changed object for the change to last.
            return userPreferenceStorage.getUser()
        }
        set(value) = userPreferenceStorage.saveUser(value)

    override val language: LocaleStyle
        get() = user?.language ?: LocaleStyle.ENGLISH

    override val locale: Locale
        get() {
            val lang = language.value
            // For a language value such as "en", this yields Locale("en", "EN"). The country is
            // uppercased with the rules of the device's default locale.
            return Locale(lang, lang.uppercase(Locale.getDefault()))
        }

    override fun getDateOfBirth(): String? {
        return user?.dateOfBirth
    }

    override val isAcceptOffersOptIn: Boolean
        get() = user?.isAcceptOffersOptIn ?: true

    override fun isVerifiedDOB(): Boolean {
        return user?.isVerifiedDOB ?: false
    }

    override fun saveMemberCards(memberCards: List<MemberCard>?) {
        memberCards?.forEach {
            // A card whose number has no map entry gets a null detail. The map is read from
            // storage again for each card.
            it.memberCardDetail = getMemberCardDetails()[it.cardNumber]
        }
        persistMemberCards(memberCards)
    }

    fun persistMemberCards(memberCards: List<MemberCard>?) {
        userPreferenceStorage.saveMemberCards(memberCards)
    }


    fun getMemberCardDetails(): TreeMap<String, MemberCardDetail> {
        return userPreferenceStorage.getMemberCardDetails()
    }

    override val hasAccessToken: Boolean
        get() = accessToken != null

    override var isVerifiedOTP: Boolean
        get() = user?.isVerifiedOTP ?: false
        set(value) {
            user?.let {
                it.isVerifiedOTP = value
                userPreferenceStorage.saveUser(it)
            }
        }

    override val email: String?
        get() = user?.email

    override val customerId: String?
        get() = user?.customerId

    override val lastName: String?
        get() = user?.lastName

    override fun setAccessToken(accessToken: AccessToken?) {
        userPreferenceStorage.setAccessToken(accessToken)
    }

    override fun clear() {
        userPreferenceStorage.clear()
    }

    override fun setPaymentMethod(paymentMethod: PaymentMethod) {
        user?.let {
            it.paymentMethod = paymentMethod
            userPreferenceStorage.saveUser(it)
        }
    }

    override fun getPaymentMethod(): PaymentMethod {
        // Falls back to cash when no user or no payment method is stored.
        return user?.paymentMethod ?: PaymentMethod.CASH
    }

}
