// Stand-in for the live-chat SDK's entry points (the SDK is not served by any registry). Live chat
// with support agents is an outside service that is not rebuilt: this plain stand-in keeps the chat
// configuration, hands out a client at once, and a started session, which has no agent to reach here,
// goes from Initializing to Ended with NoAgentsAvailable, told to the session listeners. Started from a
// screen, it shows the pre-chat fields it was handed and the session's state in a dialog.
package chat

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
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

    private var stateView: TextView? = null

    /** Waits for an agent; with none to reach, the session ends on the main thread's next turn. */
    fun startChatSession(context: Context) {
        stateView = (context as? Activity)?.let(::showSession)
        changeState(ChatSessionState.Initializing)
        stateView?.text = "Waiting for an agent"
        Handler(Looper.getMainLooper()).post {
            changeState(ChatSessionState.Ended)
            stateView?.text = "Chat ended: no agents available"
            sessionEvents.listeners.forEach { it.onChatEndedWithReason(ChatEndReason.NoAgentsAvailable) }
        }
    }

    private fun changeState(newState: ChatSessionState) {
        state = newState
        sessionEvents.listeners.forEach { it.onChatStateChanged(newState) }
    }

    /** The chat screen: each pre-chat field with the value it was given, the topics, then the state. */
    private fun showSession(activity: Activity): TextView {
        val layout = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL; setPadding(48, 24, 48, 0) }
        configuration.preChatSettings?.entities.orEmpty().forEach {
            when (it) {
                is PreChatField.Builder -> "${it.label}: ${it.value.orEmpty()}"
                is PreChatTopicConfig.Builder -> "${it.label}: ${it.topics.joinToString { topic -> topic.label }}"
                else -> null
            }?.let { line -> layout.addView(TextView(activity).apply { text = line }) }
        }
        val stateView = TextView(activity).also(layout::addView)
        AlertDialog.Builder(activity).setTitle("Live chat").setView(layout).setPositiveButton("Close", null).show()
        return stateView
    }
}
