package conference.message

import app.feed.FeedMessage
import java.util.Date

// A feed message identified by its agent's id
class AgentMessage(var agentId: String, var agentName: String, private val timestamp: Date): FeedMessage{
    override fun getTimestamp(): Date = timestamp

    /**
     * Messages from the same agent share one id.
     */
    override fun getId(): String = agentId
}
