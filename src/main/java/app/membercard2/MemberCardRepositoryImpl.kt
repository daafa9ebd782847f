/*
 * Maps each member card operation onto a single PizzaApi call run inside flowTransform, so each
 * request gets its own Flow and no state is kept between calls. Several methods call an endpoint
 * with a different name, such as linkLoyaltyCard, getLoyaltyCards and getCardQrCode.
 */
package app.membercard2

import api.PizzaApi
import api.error.ApiErrorException
import app.clubcard.LinkMemberCardRequest
import app.clubcard.LinkMemberCardResponse
import app.clubcard.MemberCardList
import app.clubcard.MemberCardQrCode
import app.clubcard.MemberCardTransactionResponse
import app.clubcard.RenewClubCardRequest
import app.clubcard.RenewClubCardResponse
import app.extensions.flowTransform
import com.lanlenia.android.common.entity.membercard.BuyMemberCardRequest
import com.lanlenia.android.common.entity.membercard.BuyMemberCardResponse
import com.lanlenia.models.ErrorResponse
import kotlinx.coroutines.flow.Flow

/**
 * Implementation of [MemberCardRepository] that delegates to [PizzaApi] and wraps each call in a [Flow].
 * An unsuccessful delete response is turned into an [ApiErrorException].
 */
class MemberCardRepositoryImpl(private val api: PizzaApi) : MemberCardRepository {

    override fun buyMemberCard(request: BuyMemberCardRequest): Flow<BuyMemberCardResponse> =
        flowTransform { api.buyMemberCard(request) }

    /**
     * Linking uses the loyalty card endpoint, and the request object is passed to it as given.
     */
    override fun linkMemberCard(request: LinkMemberCardRequest): Flow<LinkMemberCardResponse> =
        flowTransform { api.linkLoyaltyCard(request) }

    override fun renewMemberCard(request: RenewClubCardRequest): Flow<RenewClubCardResponse> =
        flowTransform { api.renewMemberCard(request) }

    /**
     * Only this method inspects the raw response. Any other method's call result goes straight to
     * flowTransform. The response body is ignored, so the flow's value is Unit.
     */
    override fun deleteMemberCard(cardNumber: String): Flow<Unit> = flowTransform {
        val response = api.deleteLoyaltyCard(cardNumber)
        if (!response.isSuccessful) {
            // The error carries the HTTP status code and message, so a 404 response becomes an
            // ErrorResponse with code 404.
            throw ApiErrorException(
                ErrorResponse(response.code(), response.message())
            )
        }
    }

    override fun getMemberCardList(): Flow<MemberCardList> =
        flowTransform { api.getLoyaltyCards() }

    override fun getQrCode(cardNumber: String): Flow<MemberCardQrCode> =
        flowTransform { api.getCardQrCode(cardNumber) }

    override fun getMemberCardTransaction(transactionId: String): Flow<MemberCardTransactionResponse> =
        flowTransform { api.getTransactionDetail(transactionId) }
}
