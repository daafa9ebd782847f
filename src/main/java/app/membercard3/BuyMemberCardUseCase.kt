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
     * price and quantity are sent unchanged, and the platform is always sent as "Android".
     */
    fun buyMemberCard(
        transactionId: String,
        paymentMethod: String,
        price: Int,
        quantity: Int,
        paymentNote: String? = null,
        paymentUserId: String? = null,
    ): Flow<BuyMemberCardResponse> {
        val language = getAppLanguageUseCase.getToken()
        // getUserUseCase is called once per field, and both IDs are null when it returns no user.
        return memberCardRepository.buyMemberCard(
            BuyMemberCardRequest(
                transactionId = transactionId,
                paymentMethod = paymentMethod,
                from = "Android",
                lang = when (language) {
                    LocaleStyle.ENGLISH.value -> "E"
                    LocaleStyle.THAI.value -> "T"
                    else -> "E"
                },
                price = price,
                quantity = quantity,
                customerId = getUserUseCase()?.customerId,
                solvilixId = getUserUseCase()?.solvilixId,
                paymentNote = paymentNote,
                paymentUserId = paymentUserId
            )
        )
    }

}
