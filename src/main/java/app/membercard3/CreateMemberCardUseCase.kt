/*
 * Links a member card by passing its three fields into a LinkMemberCardRequest unchanged and
 * returning the repository's flow.
 */
package app.membercard3

import app.clubcard.LinkMemberCardRequest
import app.clubcard.LinkMemberCardResponse
import app.membercard2.MemberCardRepository
import kotlinx.coroutines.flow.Flow

class CreateMemberCardUseCase(
    private val memberCardRepository: MemberCardRepository,
) {
    /**
     * expireDate becomes the request's dateExpire. Its format isn't checked here.
     */
    fun createMemberCard(
        cardNumber: String,
        expireDate: String,
        cardType: String,
    ): Flow<LinkMemberCardResponse> = memberCardRepository.linkMemberCard(
        LinkMemberCardRequest(
            cardNumber = cardNumber,
            dateExpire = expireDate,
            cardType = cardType,
        )
    )
}
