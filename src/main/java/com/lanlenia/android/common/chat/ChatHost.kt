package com.lanlenia.android.common.chat

import androidx.fragment.app.FragmentManager

/**
 * A screen that offers live chat from its help menu: the settings its chat client starts with, and
 * the fragment manager that shows the chat's dialogs.
 */
interface ChatHost {
    val chatClientConfig: ChatClientConfig
    val dialogFragmentManager: FragmentManager
}
