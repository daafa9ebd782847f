/*
 * Keeps the coupon code and an observable countdown string; the fragment feeds it hours and
 * minutes and uses it to parse date strings.
 */
package com.lanlenia.android.coupons.code

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.textutil.parseDateTime

class CouponsCodeViewModel : BaseViewModel() {

    private val mutableCountdown: MutableLiveData<String> = MutableLiveData<String>()
    val countdown: LiveData<String> = mutableCountdown

    var couponCode: String = ""

    fun updateCountdown(hr: Int, min: Int) {
        // Any non-positive pair shows "00:00". Other values are not zero-padded, so 1 hour 5
        // minutes becomes "1:5".
        if (hr <= 0 && min <= 0) { // if countdown completed
            mutableCountdown.value = "00:00"
        } else {
            mutableCountdown.value = "$hr:$min"
        }
    }

    fun parseDateTime(dateTime: String): Long {
        return parseDateTime(dateTime, "", "yyyy-MM-dd HH:mm:ss")
    }

}
