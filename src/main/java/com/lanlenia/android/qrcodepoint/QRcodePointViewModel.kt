/*
 * Holds the coupon and detail text as LiveData that the activity fills from intent extras and
 * observes, and supplies chat UI from liveChatHelper.
 */
package com.lanlenia.android.qrcodepoint

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.qrcodepoint.entity.Coupon

class QRcodePointViewModel(private val liveChatHelper: LiveChatHelper) : BaseViewModel() {

    val detailLiveData = MutableLiveData<String>()
    val couponLiveData = MutableLiveData<Coupon>()

    fun createChatUI(context: Context) = liveChatHelper.getChatUI(context)
}
