package app.membercard3

import app.membercard2.MemberCardRepository
import kotlinx.coroutines.flow.Flow

class CheckMemberCardUseCase(
    private val memberCardRepository: MemberCardRepository,
) {
    /**
     * The card number is forwarded unchanged, and the flow carries no data.
     */
    fun checkMemberCard(
        cardNumber: String,
    ): Flow<Unit> = memberCardRepository.deleteMemberCard(
        cardNumber = cardNumber
    )
}
