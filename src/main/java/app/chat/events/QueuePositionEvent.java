/*
 * Queue event in the eventEvents group that shares the eventType and lifecycleState keys with the
 * lifecycle events, but always reports eventType as QueuePosition.
 */
package app.chat.events;

import com.google.gson.annotations.SerializedName;

@eventgroup.EventGroup(groupId = "eventEvents")
public class QueuePositionEvent extends analyticsevents.BaseEvent {

    @SerializedName("eventType")
    private final String eventType;

    @SerializedName("lifecycleState")
    private String lifecycleState;

    @SerializedName("jsonData")
    private String jsonData;

    public QueuePositionEvent(String screenName, String lifecycleState, Integer position, Integer estimatedWaitTime){
        super("chat", screenName);
        this.eventType = "QueuePosition";
        this.lifecycleState = lifecycleState;
        // jsonData holds QueueWaitInfo's JSON output as a string inside the event, not as a nested
        // object.
        this.jsonData = new QueueWaitInfo(position, estimatedWaitTime).toString();
    }
}
