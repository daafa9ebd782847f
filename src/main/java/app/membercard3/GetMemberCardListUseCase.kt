/*
 * Exposes the repository's member card list flow directly, with no parameters or transformation.
 */
package app.membercard3

import app.clubcard.MemberCardList
import app.membercard2.MemberCardRepository
import kotlinx.coroutines.flow.Flow

class GetMemberCardListUseCase(
    private val memberCardRepository: MemberCardRepository,
) {

    fun getMemberCards(
    ): Flow<MemberCardList> = memberCardRepository.getMemberCardList()

}
