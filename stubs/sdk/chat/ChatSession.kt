// Stand-in for the live-chat SDK's session types and listeners (the SDK is not served by any
// registry).
package chat

import android.app.Activity

enum class ChatSessionState { Ready, Initializing, Connected, Ended }

enum class ChatEndReason { NoAgentsAvailable }

interface ChatSessionListener {
    fun onChatStateChanged(newState: ChatSessionState)

    fun onChatEndedWithReason(endReason: ChatEndReason)
}

interface QueueListener {
    fun onQueuePosition(value: Int)

    fun onEstimatedWaitTime(timeInSecond: Int, position: Int)
}

/** Draws the state of a chat session; it is handed the session's client. */
interface ChatPresenter {
    fun getChatState(): ChatSessionState

    fun setChatClient(client: ChatClient)

    fun onChatEnded()

    fun onChatClosed()

    fun onActivityUpdated(activity: Activity)

    fun updateView()
}

enum class QueueStyle { Position, EstimatedWaitTime }
