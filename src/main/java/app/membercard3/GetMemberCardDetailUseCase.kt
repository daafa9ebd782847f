/*
 * Returns the repository's QR code flow for a card number. The card detail is exposed as
 * MemberCardQrCode.
 */
package app.membercard3

import app.clubcard.MemberCardQrCode
import app.membercard2.MemberCardRepository
import kotlinx.coroutines.flow.Flow

class GetMemberCardDetailUseCase(
    private val memberCardRepository: MemberCardRepository,
) {
    fun getMemberCardDetail(cardNumber: String): Flow<MemberCardQrCode> =
        memberCardRepository.getQrCode(cardNumber)
}
