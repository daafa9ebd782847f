/*
 * Builds the live-chat setup from string resources and the current user session. getChatUI picks a
 * button id by language, defines required name, phone and topic pre-chat entries, prefills name
 * and phone when the session has an access token, adds fixed hidden OS and platform fields, and
 * packs them with org, deployment and pod ids into pre-chat settings for a ChatConfiguration with
 * the bot off. Nothing is kept between calls, and the context argument, not the context property,
 * supplies every string.
 */
package com.lanlenia.android.common.entity

import android.content.Context
import chat.ChatConfiguration
import chat.ChatUI
import chat.PreChatHiddenField
import chat.PreChatSettings
import com.minor.pizzacompany.R
import io.LocaleStyle
import chat.PreChatField
import chat.PreChatTopicConfig
import app.user.UserSession

class LiveChatHelperImpl(
    val context: Context,
    val userManager: UserSession
) : LiveChatHelper {

    override fun getChatUI(context: Context): ChatUI {
        // The when covers English and Thai, each with its own button id resource.
        val buttonId = when (userManager.language) {
            LocaleStyle.ENGLISH -> context.getString(R.string.salesforce_button_id_en)
            LocaleStyle.THAI -> context.getString(R.string.salesforce_button_id_th)
        }

        // field
        val nameField = PreChatField.Builder()
            .setRequired(true)
            .setLabels(
                context.getString(R.string.label_pre_chat_name),
                context.getString(R.string.pre_chat_agent_label_name)
            )
        val phoneField = PreChatField.Builder()
            .setRequired(true)
            .setLabels(
                context.getString(R.string.label_pre_chat_phone),
                context.getString(R.string.pre_chat_agent_label_phone)
            )

        // topic
        val topicOptionBuilder = PreChatTopicConfig.Builder()
            .addTopic(
                PreChatTopicConfig.TopicOption(
                    context.getString(R.string.pre_chat_topic_order_tracking),
                    context.getString(R.string.pre_chat_topic_order_tracking)
                )
            ).addTopic(
                PreChatTopicConfig.TopicOption(
                    context.getString(R.string.pre_chat_topic_promotion),
                    context.getString(R.string.pre_chat_topic_promotion)
                )
            ).addTopic(
                PreChatTopicConfig.TopicOption(
                    context.getString(R.string.pre_chat_topic_other),
                    context.getString(R.string.pre_chat_topic_other)
                )
            )
            .setRequired(true)
            .setLabels(
                context.getString(R.string.label_pre_chat_topic),
                context.getString(R.string.pre_chat_agent_label_topic)
            )

        // userSession
        if (userManager.hasAccessToken) {
            // Without an access token both fields are left without a value for the user to fill
            // in.
            nameField.setValue(userManager.name)
            phoneField.setValue(userManager.phoneNumber)
        }

        // os and platform
        val osSystem = PreChatHiddenField(
            context.getString(R.string.label_pre_chat_os),
            "Android",
            true
        )

        // Both hidden fields send fixed text under labels taken from string resources.
        val platform = PreChatHiddenField(
            context.getString(R.string.label_pre_chat_platform),
            "Example Orders",
            true
        )

        // Only the button id varies per call; the org id, deployment id and pod are fixed
        // resources.
        val preChatSettings = PreChatSettings.Builder(
            context.getString(R.string.salesforce_org_id),
            buttonId,
            context.getString(R.string.salesforce_deployment_id),
            context.getString(R.string.salesforce_live_agent_pod)
        ).setEntities(
            nameField,
            phoneField,
            topicOptionBuilder,
            osSystem,
            platform
        )
            .build()

        // configuration
        val config = ChatConfiguration.Builder()
            .setPreChatSettings(preChatSettings)
            .setBotEnabled(false)
            .build()

        // Each call builds a fresh configuration before handing it to ChatUI.configure.
        return ChatUI.configure(config);
    }
}
