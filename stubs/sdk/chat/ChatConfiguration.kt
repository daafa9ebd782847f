// Stand-in for the live-chat SDK's configuration (the SDK is not served by any registry): the pre-chat
// form (fields the user fills in, topics, hidden fields sent with the chat) and the chat options.
package chat

/** A pre-chat form entry: a field builder, a topic builder or a hidden field. */
interface PreChatEntity

class PreChatField private constructor() {
    class Builder : PreChatEntity {
        var required = false
            private set
        var label: String? = null
            private set
        var agentLabel: String? = null
            private set
        var value: String? = null
            private set

        fun setRequired(required: Boolean) = apply { this.required = required }

        fun setLabels(label: String, agentLabel: String) = apply {
            this.label = label
            this.agentLabel = agentLabel
        }

        fun setValue(value: String?) = apply { this.value = value }
    }
}

class PreChatTopicConfig private constructor() {
    class TopicOption(val label: String, val value: String)

    class Builder : PreChatEntity {
        val topics = ArrayList<TopicOption>()
        var required = false
            private set
        var label: String? = null
            private set
        var agentLabel: String? = null
            private set

        fun addTopic(topic: TopicOption) = apply { topics += topic }

        fun setRequired(required: Boolean) = apply { this.required = required }

        fun setLabels(label: String, agentLabel: String) = apply {
            this.label = label
            this.agentLabel = agentLabel
        }
    }
}

class PreChatHiddenField(val label: String, val value: String, val transcriptVisible: Boolean) : PreChatEntity

class PreChatSettings private constructor(
    val organizationId: String,
    val buttonId: String,
    val deploymentId: String,
    val liveAgentPod: String,
    val entities: List<PreChatEntity>
) {
    class Builder(
        private val organizationId: String,
        private val buttonId: String,
        private val deploymentId: String,
        private val liveAgentPod: String
    ) {
        private val entities = ArrayList<PreChatEntity>()

        fun setEntities(vararg entities: PreChatEntity) = apply {
            this.entities.clear()
            this.entities += entities
        }

        fun build() = PreChatSettings(organizationId, buttonId, deploymentId, liveAgentPod, entities.toList())
    }
}

class ChatConfiguration private constructor(val preChatSettings: PreChatSettings?, val botEnabled: Boolean) {
    class Builder {
        private var preChatSettings: PreChatSettings? = null
        private var botEnabled = true

        fun setPreChatSettings(settings: PreChatSettings) = apply { preChatSettings = settings }

        fun setBotEnabled(enabled: Boolean) = apply { botEnabled = enabled }

        fun build() = ChatConfiguration(preChatSettings, botEnabled)
    }
}
