/*
 * Turns renewal details, the app language and the signed-in user into a renewal request for an
 * existing card, then returns the repository's response flow. Unlike a purchase, the renewal
 * forwards the caller's paymentId.
 */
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
    fun renewMemberCard(
        cardNumber: String,
        uuid: String,
        renewId: String,
        renewPrice: String,
        paymentMethod: String,
        paymentId: String? = null,
        paymentNote: String? = null,
        phoneNumber: String? = null,
    ): Flow<RenewClubCardResponse> {
        val language = getAppLanguageUseCase.getToken()
        // The gateway's user id is null when no user is returned; the uuid is the transaction id.
        return memberCardRepository.renewMemberCard(
            RenewClubCardRequest(
                language = when (language) {
                    // Unmatched language tokens fall back to E, the same as in a purchase.
                    LocaleStyle.ENGLISH.value -> "E"
                    LocaleStyle.THAI.value -> "T"
                    else -> "E"
                },
                paymentID = paymentId,
                paymentMethod = paymentMethod,
                paymentUserID = getUserUseCase()?.solvilixId,
                platform = "Android",
                productId = renewId.toInt(),
                referenceCardNo = cardNumber,
                total = renewPrice.toInt(),
                transactionId = uuid,
                paymentNote = paymentNote,
                dorbeTorPhone = phoneNumber,
            )
        )
    }
}
