/*
 * Singleton that forwards non-null messages to the Crashlytics log and drops null ones; instance
 * returns the object itself.
 */
package com.lanlenia.android.common.thirdparty

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashLogger {
    val instance: CrashLogger get() = this

    /**
     * Throwables are not reported.
     */
    fun logThrowable(throwable: Throwable) {
    }

    fun logMessage(message: String?) {
        message?.let {
            FirebaseCrashlytics.getInstance().log(it)
        }
    }

    fun logEmpty() = logMessage(null)
}
