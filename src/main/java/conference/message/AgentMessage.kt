package conference.message

import app.feed.FeedMessage
import java.util.Date

// A feed message identified by its agent's id
class AgentMessage(var agentId: String, var agentName: String, override val timestamp: Date): FeedMessage{
    /**
     * Messages from the same agent share one id.
     */
    override val id: String
        get() = agentId
}
