/*
 * Holds an agent's name and the time they joined, with custom toString.
 */
package conference.message

import java.util.Date

data class AgentJoinedMessage(val agentName: String, val date: Date) {
    override fun toString(): String { return "AgentHasJoinedConferenceMessage(agentName=$agentName, date=$date)" }
}
