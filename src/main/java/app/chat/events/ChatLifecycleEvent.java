package app.chat.events;

import serialization.JsonFieldName;

@eventgroup.EventGroup(groupId = "eventEvents")
public class ChatLifecycleEvent extends analyticsevents.BaseEvent {

    @JsonFieldName("eventType")
    private final String eventType;

    @JsonFieldName("lifecycleState")
    private String lifecycleState;

    /**
     * BaseEvent always gets "chat" as its first argument, and the screen name comes from the
     * caller.
     */
    public ChatLifecycleEvent(String screenName, String eventAction, String eventLabel) {
        super("chat", screenName);
        this.eventType = eventAction;
        this.lifecycleState = eventLabel;
    }
}
