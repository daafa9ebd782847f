/*
 * Implements the campaign contract by forwarding each request to PizzaApi. ApiCallExecutor runs
 * the resulting call and routes the outcome to the caller's handlers. The current language is read
 * from UserSession.
 */
package campaign.api

import api.PizzaApi
import app.extensions.ApiCallExecutor
import app.user.UserSession
import com.google.gson.Gson
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignVoucher
import com.lanlenia.android.campaign.friendgetfriends.entity.RegisterCampaignRequest
import com.lanlenia.android.campaign.friendgetfriends.entity.RegisterCampaignResult
import com.lanlenia.models.ErrorResponse

class CampaignRepositoryImpl(private val api: PizzaApi, private val userManager: UserSession, private val gson: Gson) : CampaignRepository {
    override fun getLanguage(): String {
        // Reads the session's current value on each call, without caching it.
        return userManager.language.value
    }

    override fun fetchVoucher(
        kuponId: Int,
        successHandler: (CampaignVoucher) -> Unit,
        failureHandler: (ErrorResponse) -> Unit
    ) {
        // The voucher comes from claimAffiliateReward keyed by kuponId; the handlers pass through
        // untouched to ApiCallExecutor.
        ApiCallExecutor.execute(api.claimAffiliateReward(kuponId), successHandler, failureHandler)
    }

    override fun registerCampaign(
        registerCampaignRequest: RegisterCampaignRequest,
        successHandler: (RegisterCampaignResult) -> Unit,
        failureHandler: (ErrorResponse) -> Unit
    ) {
        ApiCallExecutor.execute(api.registerAffiliate(registerCampaignRequest), successHandler, failureHandler)
    }
}
