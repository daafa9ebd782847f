/*
 * Turns purchase details, the app language and the signed-in user into a member-card purchase
 * request, then returns the repository's response flow. paymentId is always sent as null.
 */
package app.membercard3

import io.LocaleStyle
import app.membercard2.MemberCardRepository
import app.user.GetUserUseCase
import com.lanlenia.android.common.entity.membercard.BuyMemberCardRequest
import com.lanlenia.android.common.entity.membercard.BuyMemberCardResponse
import inbox.UserTokenProvider
import kotlinx.coroutines.flow.Flow

class BuyMemberCardUseCase(
    private val memberCardRepository: MemberCardRepository,
    private val getUserUseCase: GetUserUseCase,
    private val getAppLanguageUseCase: UserTokenProvider,
) {
    /**
     * price and product id are sent unchanged, and the platform is always sent as "Android".
     */
    fun buyMemberCard(
        transactionId: String,
        paymentMethod: String,
        price: Int,
        productId: Int,
        paymentNote: String? = null,
        paymentUserId: String? = null,
        phoneNumber: String? = null,
    ): Flow<BuyMemberCardResponse> {
        // The provider's token is compared with LocaleStyle values to pick a one-letter language
        // code.
        val language = getAppLanguageUseCase.getToken()
        // The gateway's user id comes from the signed-in user when none is given; null without a user.
        return memberCardRepository.buyMemberCard(
            BuyMemberCardRequest(
                transactionId = transactionId,
                paymentMethod = paymentMethod,
                platform = "Android",
                language = when (language) {
                    // English maps to E and Thai to T. Any other token, such as an unknown locale,
                    // also falls back to E.
                    LocaleStyle.ENGLISH.value -> "E"
                    LocaleStyle.THAI.value -> "T"
                    else -> "E"
                },
                total = price,
                productId = productId,
                paymentNote = paymentNote,
                paymentUserId = paymentUserId ?: getUserUseCase()?.solvilixId,
                paymentId = null,
                dorbeTorPhone = phoneNumber
            )
        )
    }

}
