/*
 * Back-press callback, enabled on creation, whose empty handler consumes back presses.
 */
package com.lanlenia.android.membercard.result

import androidx.activity.OnBackPressedCallback

class FailedBackPressCallback : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = Unit
}
