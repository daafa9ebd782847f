package di

import campaign.api.CampaignRepository
import com.lanlenia.android.campaign.friendgetfriends.entity.RegisterCampaignRequest
import com.lanlenia.android.campaign.friendgetfriends.entity.RegisterCampaignResult
import com.lanlenia.models.ErrorResponse

/**
 * Sends the friends invited to a campaign; the backend answers with the receipt to share.
 */
class SendInviteUseCase(private val repository: CampaignRepository) {

    fun send(
        request: RegisterCampaignRequest,
        onSuccess: (RegisterCampaignResult?) -> Unit,
        onFailure: (ErrorResponse?) -> Unit
    ) = repository.registerCampaign(request, onSuccess, onFailure)
}
