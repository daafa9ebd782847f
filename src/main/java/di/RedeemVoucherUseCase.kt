package di

import campaign.api.CampaignRepository
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignVoucher
import com.lanlenia.models.ErrorResponse

/**
 * Claims a campaign's reward voucher once its invited friends have joined.
 */
class RedeemVoucherUseCase(private val repository: CampaignRepository) {

    fun redeem(
        campaignId: Int,
        onSuccess: (CampaignVoucher?) -> Unit,
        onFailure: (ErrorResponse?) -> Unit
    ) = repository.fetchVoucher(campaignId, onSuccess, onFailure)
}
