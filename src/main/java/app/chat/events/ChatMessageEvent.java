package app.chat.events;

import serialization.JsonFieldName;

@eventgroup.EventGroup(groupId = "chatMessageEvents")
public class ChatMessageEvent extends analyticsevents.BaseEvent {

    @JsonFieldName("sender")
    private final String sender;

    /**
     * The user argument is reported under the sender key.
     */
    public ChatMessageEvent(String screenName, String user) {
        super("chat", screenName);
        this.sender = user;
    }
}
