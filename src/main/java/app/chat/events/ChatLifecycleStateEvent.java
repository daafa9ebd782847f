package app.chat.events;

import serialization.JsonFieldName;

/**
 * Uses the same group and JSON keys as ChatLifecycleEvent, and eventAction is stored as eventType
 * and eventLabel as lifecycleState.
 */
@eventgroup.EventGroup(groupId = "eventEvents")
public class ChatLifecycleStateEvent extends analyticsevents.BaseEvent {

    @JsonFieldName("eventType")
    private final String eventType;

    @JsonFieldName("lifecycleState")
    private String lifecycleState;

    public ChatLifecycleStateEvent(String screenName, String eventAction, String eventLabel) {
        super("chat", screenName);
        this.eventType = eventAction;
        this.lifecycleState = eventLabel;
    }
}
