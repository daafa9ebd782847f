// Stand-in for the live-chat SDK's entry points (the SDK is not served by any registry). Live chat
// with support agents is an outside service that is not rebuilt: this plain stand-in keeps the chat
// configuration, hands out a client at once, and a started session, which has no agent to reach here,
// goes from Initializing to Ended with NoAgentsAvailable, told to the session listeners.
package chat

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList

class ChatUI private constructor(val configuration: ChatConfiguration) {

    fun createClient(context: Context): ResultTask<ChatUIClient> = ResultTask(ChatUIClient(configuration))

    companion object {
        @JvmStatic
        fun configure(configuration: ChatConfiguration) = ChatUI(configuration)
    }
}

/** The result of an asynchronous chat call; here every result is ready when the task is made. */
class ResultTask<T>(private val result: T) {
    fun onResult(handler: (ResultTask<*>, T) -> Unit): ResultTask<T> = apply { handler(this, result) }
}

/** The session's connection to the chat service. */
class ChatClient internal constructor(val configuration: ChatConfiguration)

class ChatSessionEvents internal constructor() {
    internal val listeners = CopyOnWriteArrayList<ChatSessionListener>()

    fun addListener(listener: ChatSessionListener) {
        listeners += listener
    }

    fun removeListener(listener: ChatSessionListener) {
        listeners -= listener
    }
}

class ChatUIClient internal constructor(val configuration: ChatConfiguration) {
    private val sessionEvents = ChatSessionEvents()
    private val queueListeners = CopyOnWriteArrayList<QueueListener>()

    var state = ChatSessionState.Ready
        private set

    fun initialize() {
        state = ChatSessionState.Ready
    }

    fun getSessionEvents() = sessionEvents

    fun addListener(listener: QueueListener) {
        queueListeners += listener
    }

    fun removeListener(listener: QueueListener) {
        queueListeners -= listener
    }

    fun startChatSession(context: Context) {
        changeState(ChatSessionState.Initializing)
        changeState(ChatSessionState.Ended)
        sessionEvents.listeners.forEach { it.onChatEndedWithReason(ChatEndReason.NoAgentsAvailable) }
    }

    private fun changeState(newState: ChatSessionState) {
        state = newState
        sessionEvents.listeners.forEach { it.onChatStateChanged(newState) }
    }
}
