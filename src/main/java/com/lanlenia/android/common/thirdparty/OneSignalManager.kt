package com.lanlenia.android.common.thirdparty

import android.content.Context
import app.textutil.isValidEmail
import com.onesignal.OneSignal

object OneSignalManager {

    fun initialize(context: Context) {
        // Verbose Logging set to help debug issues, remove before releasing your app.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.M0(context)
        OneSignal.y1("YOUR_ONESIGNAL_APP_ID")
        OneSignal.Q1(true)
    }

    fun setEmail(email: String) {
        // An invalid email is ignored and the previously set one is kept.
        if (isValidEmail(email)) {
            OneSignal.z1(email)
        }
    }

    fun clearCustomerId() {
        // Must use the same key as setCustomerId, or clearing leaves the old tag behind.
        OneSignal.E("CustomerID")
    }

    fun setCustomerId(id: String) {
        setTag("CustomerID", id)
    }

    fun setTag(key: String, value: String) {
        OneSignal.v1(key, value)
    }
}
