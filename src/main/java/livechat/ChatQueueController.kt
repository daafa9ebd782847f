/*
 * Keeps a waiting-queue view in step with a chat session while the user waits. Construction
 * registers this object with the ChatUIClient and its session events, and the callbacks then store
 * the state, queue position and estimated wait. Each state change redraws through updateView,
 * which picks the last tracked activity or the tracker's current one, builds a QueueView there on
 * first use and remembers that activity. Reaching Connected, ending or closing removes both
 * listeners, so no later updates arrive.
 */
package livechat

import android.app.Activity
import chat.ChatClient
import chat.ChatSessionListener
import chat.QueueListener
import chat.ChatUIClient
import chat.ChatPresenter
import chat.QueueStyle
import chat.QueueView
import chat.ChatEndReason
import chat.ChatSessionState
import chat.ActivityReference
import chat.ActivityTracker

open class ChatQueueController(
        private val chatUIClient: ChatUIClient,
        private val activityTracker: ActivityTracker,
        private val queueStyle: QueueStyle,
        private val minWaitTime: Int,
        private val maxWaitTime: Int) : ChatSessionListener, QueueListener, ChatPresenter {

    private var chatClient: ChatClient? = null
    private var waitTimeView: QueueView? = null

    private var state: ChatSessionState = ChatSessionState.Ready
    private var position: Int = -1
    private var estimatedWaitTime: Int = -1

    private var activityRef: ActivityReference<Activity>? = ActivityReference.empty()

    /**
     * State becomes Initializing only after initialize returns, overwriting any state reported
     * during that call.
     */
    init {
        registerListeners()
        chatUIClient.initialize()
        state = ChatSessionState.Initializing
    }

    open fun unregisterListeners() {
        chatUIClient.removeListener(this)
        chatUIClient.getSessionEvents().removeListener(this)
    }

    private fun registerListeners() {
        chatUIClient.addListener(this)
        chatUIClient.getSessionEvents().addListener(this)
    }

    /**
     * The view is built once with the first activity passed in; position and wait time stay -1
     * until reported.
     */
    private fun updateQueueView(activity: Activity, chatState: ChatSessionState) {
        if (waitTimeView == null) {
            waitTimeView = QueueView(activity, queueStyle, minWaitTime, maxWaitTime)
        }
        waitTimeView?.update(chatState, position, estimatedWaitTime)
    }

    override fun getChatState(): ChatSessionState = state

    override fun setChatClient(client: ChatClient) {
        chatClient = client
    }

    override fun onChatStateChanged(newState: ChatSessionState) {
        state = newState
        updateView()
        // The view is updated with Connected before the listeners are removed.
        if (state == ChatSessionState.Connected) {
            onChatEnded()
        }
    }

    override fun onChatEnded() {
        unregisterListeners()
    }

    override fun onChatClosed() {
        unregisterListeners()
    }

    /**
     * Only redraws in Position style and when a view exists; otherwise the stored value shows at
     * the next updateView.
     */
    override fun onQueuePosition(value: Int) {
        position = value
        if (queueStyle == QueueStyle.Position) {
            waitTimeView?.updatePosition(position)
        }
    }

    override fun onEstimatedWaitTime(timeInSecond: Int, position: Int) {
        estimatedWaitTime = timeInSecond
        this.position = position

        if (queueStyle == QueueStyle.EstimatedWaitTime) {
            waitTimeView?.updateEstimatedWaitTime(estimatedWaitTime, this.position)
        }
    }

    override fun onChatEndedWithReason(endReason: ChatEndReason) {
        onChatEnded()
        // Listeners are removed first, then the end reason is shown on any existing view.
        waitTimeView?.showChatEnded(endReason)
    }

    override fun onActivityUpdated(activity: Activity) {
        // no-op
    }

    override fun updateView() {
        // Falls back to the tracker when there is no reference or it yields null.
        val activity = (if (activityRef != null) {
            if (activityRef!!.get() != null) {
                activityRef!!.get()
            } else {
                activityTracker.getCurrentActivity()
            }
        } else {
            activityTracker.getCurrentActivity()
        })

        activity?.let {
            updateQueueView(it, getChatState())
            trackActivity(it)
        }
    }

    private fun trackActivity(activity: Activity) {
        // Each update replaces the reference, so the next updateView prefers this activity.
        activityRef = ActivityReference.create(activity)
    }
}
