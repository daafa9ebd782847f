/*
 * Drives a referral campaign screen. It holds the loaded campaign, plus an editable map of invited
 * friends keyed by slot index. Derived LiveData and the lookup helpers read that state.
 * registerCampaign copies the map into the campaign's friend list and sends it. redeemReward asks
 * for a voucher. Callbacks clear loading and publish a one-shot result or error event.
 */
package com.lanlenia.android.campaign.friendgetfriends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.BaseViewModel
import app.livedata.SingleLiveEvent
import app.livedata.emit
import com.lanlenia.android.campaign.friendgetfriends.entity.Campaign
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignFriend
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignRule
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignVoucher
import com.lanlenia.android.campaign.friendgetfriends.entity.RegisterCampaignRequest
import com.lanlenia.android.campaign.friendgetfriends.entity.RegisterCampaignResult
import com.lanlenia.models.ErrorResponse
import di.RedeemVoucherUseCase
import di.SendInviteUseCase

class FgfViewModel(private val sendInviteUseCase: SendInviteUseCase,
                   private val redeemVoucherUseCase: RedeemVoucherUseCase) : BaseViewModel() {

  val campaign = MutableLiveData<Campaign>()
  /**
   * Keyed by slot index. The getFriend-style lookups read the campaign's list instead, so the two
   * match only after registerCampaign copies one into the other.
   */
  val friends = MutableLiveData<HashMap<Int, CampaignFriend>>()
  val registerResult = SingleLiveEvent<RegisterCampaignResult>()
  val voucherResult = SingleLiveEvent<CampaignVoucher>()
  val campaignGoneEvent = SingleLiveEvent<Unit>()

  val rules: LiveData<List<CampaignRule>> = campaign.map { it.rules.orEmpty() }
  val hasFriends: LiveData<Boolean> = friends.map { it.isNotEmpty() }
  /**
   * True when any listed friend has status REDEEMED. Null when the campaign has no invite or
   * friend list.
   */
  val hasPendingFriends: LiveData<Boolean?> = campaign.map {
    it.invite?.friendsList?.let { friends ->
      friends.any { friend ->
        friend.status == CampaignFriend.FriendStatus.REDEEMED
      }
    }
  }

  fun getFriend(index: Int): CampaignFriend? =
      campaign.value?.invite?.friendsList?.getOrNull(index)

  fun getFriendName(index: Int): String {
    return campaign.value?.invite?.friendsList?.getOrNull(index)?.name.orEmpty()
  }

  fun getFriendPhone(index: Int): String {
    return campaign.value?.invite?.friendsList?.getOrNull(index)?.phoneNumber.orEmpty()
  }

  /**
   * Reassigning the same map is what notifies observers, because put mutates it in place. If no
   * map was ever set, nothing is stored.
   */
  fun putFriend(index: Int, campaignFriend: CampaignFriend) {
    friends.value?.put(index, campaignFriend)
    friends.value = friends.value
  }

  fun removeFriend(index: Int) {
    friends.value?.remove(index)
    friends.value = friends.value
  }

  fun registerCampaign() {
    // Replaces the campaign's list with the map's values, taking a snapshot of the map first.
    // Nothing is sent if no campaign is loaded.
    campaign.value?.invite?.friendsList?.clear()
    friends.value?.toMap()?.forEach { (_, v) ->
      campaign.value?.invite?.friendsList?.add(v)
    }

    campaign.value?.let { campaign ->
      loading.value = true
      sendInviteUseCase.send(RegisterCampaignRequest(campaign.campaignId, campaign.invite?.friendsList),
          ::onRegisterCampaignSuccess,
          ::onRegisterCampaignFail)
    }
  }

  fun redeemReward() {
    loading.value = true
    campaign.value?.let { campaign ->
      redeemVoucherUseCase.redeem(campaign.campaignId, ::onRedeemCampaignRewardSuccess, ::onRedeemCampaignRewardFail)
    }
  }

  private fun onRegisterCampaignSuccess(result: RegisterCampaignResult?) {
    loading.value = false
    result?.let {
      registerResult.value = it
    }
  }

  private fun onRegisterCampaignFail(errorResult: ErrorResponse?) {
    loading.value = false
    errorResult?.let {
      errorEvent.value = it
    }
  }

  private fun onRedeemCampaignRewardSuccess(result: CampaignVoucher?) {
    loading.value = false
    result?.let {
      voucherResult.value = it
    }
  }

  private fun onRedeemCampaignRewardFail(errorResult: ErrorResponse?) {
    loading.value = false
    errorResult?.let {
      when {
        // A 410 means the campaign is no longer available. It fires campaignGoneEvent instead of
        // the generic error event.
        it.code == 410 -> {
          campaignGoneEvent.emit()
        }
        else -> errorEvent.value = it
      }
    }
  }

  /**
   * An empty list gives true, since all() holds vacuously. A missing list gives false.
   */
  fun allFriendsSelected(): Boolean =
      campaign.value?.invite?.friendsList?.let { friends ->
        friends.all { it.isRedeemed }
      } ?: false

  fun isFriendSelected(index: Int): Boolean =
      campaign.value?.invite?.friendsList?.getOrNull(index)?.isRedeemed == true

  /**
   * Also true when the friends map itself is null.
   */
  fun isFriendMissing(index: Int): Boolean = friends.value?.get(index) == null

  fun isPhoneNumberAdded(phoneNumber: String): Boolean =
      friends.value?.filter { it.value.phoneNumber == phoneNumber }?.isNotEmpty() ?: false

  // An invite holds at most five friends
  fun canInviteMore(): Boolean = campaign.value?.invite?.friendsList?.size != 5
}
