/*
 * Holds an agent's name and the time they left, with custom toString.
 */
package conference.message

import java.util.Date

data class AgentLeftMessage(val agentName: String, val date: Date) {
    override fun toString(): String { return "AgentHasLeftConferenceMessage(agentName=$agentName, date=$date)" }
}
