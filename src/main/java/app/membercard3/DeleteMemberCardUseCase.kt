/*
 * Asks the repository to delete a card by number and returns its Unit flow unchanged.
 */
package app.membercard3

import app.membercard2.MemberCardRepository
import kotlinx.coroutines.flow.Flow

class DeleteMemberCardUseCase(
    private val memberCardRepository: MemberCardRepository,
) {
    fun deleteMemberCard(
        cardNumber: String,
    ): Flow<Unit> = memberCardRepository.deleteMemberCard(
        cardNumber = cardNumber
    )
}
