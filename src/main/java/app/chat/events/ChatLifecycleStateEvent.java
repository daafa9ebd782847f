/*
 * Has the same eventEvents group, constructor mapping and Gson keys as ChatLifecycleEvent: action
 * becomes eventType, label becomes lifecycleState, and "chat" plus the screen name go to
 * BaseEvent.
 */
package app.chat.events;

import com.google.gson.annotations.SerializedName;

@eventgroup.EventGroup(groupId = "eventEvents")
public class ChatLifecycleStateEvent extends analyticsevents.BaseEvent {

    @SerializedName("eventType")
    private final String eventType;

    @SerializedName("lifecycleState")
    private String lifecycleState;

    public ChatLifecycleStateEvent(String screenName, String eventAction, String eventLabel) {
        super("chat", screenName);
        this.eventType = eventAction;
        this.lifecycleState = eventLabel;
    }
}
