/*
 * Holds the voucher shown on screen and derives its code, its formatted expiry text and its
 * days-left count from it. On use, it either sends the code onward or asks for sign-in, depending
 * on whether the user is signed in.
 */
package com.lanlenia.android.campaign.friendgetfriends.voucher

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import campaign.api.CampaignRepository
import app.base.BaseViewModel
import app.textutil.daysFromNow
import app.textutil.formatShortDateTime
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignVoucher
import auth.CheckIsSignedInUseCase
import app.livedata.SingleLiveEvent
import app.livedata.emit

class FgfVoucherViewModel(
    private val repository: campaign.api.CampaignRepository,
    private val checkIsSignedInUseCase: CheckIsSignedInUseCase
) : BaseViewModel() {

    private val authEvent = SingleLiveEvent<Unit>()

    private val voucherCodeEvent = SingleLiveEvent<String>()

    private val voucher = MutableLiveData<CampaignVoucher>()

    /**
     * Recomputed on every voucher update, and only while something observes it.
     */
    private val daysLeft = voucher.map { it.expiredDate.daysFromNow() }

    /**
     * Falls back to an empty string when no voucher has been set.
     */
    fun getVoucherCode(): String = voucher.value?.code.orEmpty()

    fun getExpiryDateText(): String {
        // Formats the date in the language returned by the repository, and gives an empty string
        // when no voucher has been set.
        return voucher.value?.expiredDate?.formatShortDateTime(repository.getLanguage()).orEmpty()
    }

    fun getVoucher() = voucher

    fun getDaysLeft() = daysLeft

    fun getVoucherCodeEvent() = voucherCodeEvent

    fun getAuthEvent() = authEvent

    /**
     * A signed-in user gets the code event, and everyone else gets the auth event.
     */
    fun onUseVoucher() {
        if (checkIsSignedInUseCase.execute()) {
            voucherCodeEvent.value = getVoucherCode()
        } else {
            authEvent.emit()
        }
    }
}
