/*
 * Defines the campaign data contract. Both network operations return Unit and report through a
 * success or a failure callback, while getLanguage answers synchronously.
 */
package campaign.api

import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignVoucher
import com.lanlenia.android.campaign.friendgetfriends.entity.RegisterCampaignRequest
import com.lanlenia.android.campaign.friendgetfriends.entity.RegisterCampaignResult
import com.lanlenia.models.ErrorResponse

interface CampaignRepository {
    fun getLanguage(): String
    fun fetchVoucher(
        kuponId: Int,
        successHandler: (CampaignVoucher) -> Unit,
        failureHandler: (ErrorResponse) -> Unit
    )

    fun registerCampaign(
        registerCampaignRequest: RegisterCampaignRequest,
        successHandler: (RegisterCampaignResult) -> Unit,
        failureHandler: (ErrorResponse) -> Unit
    )
}
