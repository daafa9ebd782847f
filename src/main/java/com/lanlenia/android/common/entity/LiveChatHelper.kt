package com.lanlenia.android.common.entity

import android.content.Context
import chat.ChatUI

/**
 * Builds a configured ChatUI for a given Android Context.
 */
interface LiveChatHelper {
    fun getChatUI(context: Context): ChatUI
}
