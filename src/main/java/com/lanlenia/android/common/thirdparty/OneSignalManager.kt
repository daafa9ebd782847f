/*
 * Wraps the OneSignal SDK in one object. initialize sets logging, context, app id and the
 * permission prompt in that order. The other methods attach an email and a CustomerID tag to the
 * device.
 */
package com.lanlenia.android.common.thirdparty

import android.content.Context
import app.textutil.isValidEmail
import com.onesignal.OneSignal

object OneSignalManager {

    fun initialize(context: Context) {
        // Verbose Logging set to help debug issues, remove before releasing your app.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(context)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        OneSignal.promptForPushNotifications(true)
    }

    fun setEmail(email: String) {
        // Strings that fail isValidEmail are dropped silently, and the caller gets no error.
        if (email.isValidEmail()) {
            OneSignal.setEmail(email)
        }
    }

    fun clearCustomerId() {
        OneSignal.deleteTag("CustomerID")
    }

    fun setCustomerId(id: String) {
        setTag("CustomerID", id)
    }

    fun setTag(key: String, value: String) {
        OneSignal.sendTag(key, value)
    }
}
