package app.membercard3

import app.clubcard.RenewClubCardRequest
import app.clubcard.RenewClubCardResponse
import io.LocaleStyle
import app.membercard2.MemberCardRepository
import app.user.GetUserUseCase
import inbox.UserTokenProvider
import kotlinx.coroutines.flow.Flow

class RenewMemberCardUseCase(
    private val memberCardRepository: MemberCardRepository,
    private val getUserUseCase: GetUserUseCase,
    private val getAppLanguageUseCase: UserTokenProvider,
) {
    /**
     * renewId and renewPrice must be decimal integer strings, or toInt throws
     * NumberFormatException before any request is built.
     */
    fun renewMemberCard(
        cardNumber: String,
        uuid: String,
        renewId: String,
        renewPrice: String,
        paymentMethod: String,
        paymentId: String? = null,
        paymentNote: String? = null,
    ): Flow<RenewClubCardResponse> {
        val language = getAppLanguageUseCase.getToken()
        // Both IDs are null when no user is returned; paymentId is sent as code.
        return memberCardRepository.renewMemberCard(
            RenewClubCardRequest(
                lang = when (language) {
                    LocaleStyle.ENGLISH.value -> "E"
                    LocaleStyle.THAI.value -> "T"
                    else -> "E"
                },
                code = paymentId,
                paymentMethod = paymentMethod,
                customerId = getUserUseCase()?.customerId,
                solvilixId = getUserUseCase()?.solvilixId,
                from = "Android",
                cardId = renewId.toInt(),
                cardNumber = cardNumber,
                price = renewPrice.toInt(),
                prominentId = uuid,
                paymentNote = paymentNote,
            )
        )
    }
}
