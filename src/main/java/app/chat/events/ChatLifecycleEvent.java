/*
 * Chat event in the eventEvents group whose action and label are serialized by Gson as eventType
 * and lifecycleState, with "chat" and the screen name going to BaseEvent.
 */
package app.chat.events;

import com.google.gson.annotations.SerializedName;

@eventgroup.EventGroup(groupId = "eventEvents")
public class ChatLifecycleEvent extends analyticsevents.BaseEvent {

    @SerializedName("eventType")
    private final String eventType;

    @SerializedName("lifecycleState")
    private String lifecycleState;

    public ChatLifecycleEvent(String screenName, String eventAction, String eventLabel) {
        super("chat", screenName);
        this.eventType = eventAction;
        this.lifecycleState = eventLabel;
    }
}
