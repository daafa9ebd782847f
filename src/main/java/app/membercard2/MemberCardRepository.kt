package app.membercard2

import app.clubcard.LinkMemberCardRequest
import app.clubcard.LinkMemberCardResponse
import app.clubcard.MemberCardList
import app.clubcard.MemberCardQrCode
import app.clubcard.MemberCardTransactionResponse
import app.clubcard.RenewClubCardRequest
import app.clubcard.RenewClubCardResponse
import com.lanlenia.android.common.entity.membercard.BuyMemberCardRequest
import com.lanlenia.android.common.entity.membercard.BuyMemberCardResponse
import kotlinx.coroutines.flow.Flow

/**
 * Repository contract for member card operations.
 */
interface MemberCardRepository {

    /** Purchase a new member card. */
    fun buyMemberCard(request: BuyMemberCardRequest): Flow<BuyMemberCardResponse>

    /** Link a member card to the user's account. */
    fun linkMemberCard(request: LinkMemberCardRequest): Flow<LinkMemberCardResponse>

    /** Renew an existing club card. */
    fun renewMemberCard(request: RenewClubCardRequest): Flow<RenewClubCardResponse>

    /** Delete a member card. */
    fun deleteMemberCard(cardNumber: String): Flow<Unit>

    /** Retrieve the list of member cards. */
    fun getMemberCardList(): Flow<MemberCardList>

    /** Fetch the QR code for a specific card. */
    fun getQrCode(cardNumber: String): Flow<MemberCardQrCode>

    /** Get transaction details for a specific transaction ID. */
    fun getMemberCardTransaction(transactionId: String): Flow<MemberCardTransactionResponse>
}
