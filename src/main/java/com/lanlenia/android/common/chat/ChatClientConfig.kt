package com.lanlenia.android.common.chat

/**
 * The settings a screen's chat client starts with; a screen's chat takes the defaults.
 */
class ChatClientConfig
