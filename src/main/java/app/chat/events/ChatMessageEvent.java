/*
 * Chat event in the chatMessageEvents group carrying one field, the given user, which Gson
 * serializes as sender next to the screen name passed to BaseEvent.
 */
package app.chat.events;

import com.google.gson.annotations.SerializedName;

@eventgroup.EventGroup(groupId = "chatMessageEvents")
public class ChatMessageEvent extends analyticsevents.BaseEvent {

    @SerializedName("sender")
    private final String sender;

    public ChatMessageEvent(String screenName, String user) {
        super("chat", screenName);
        this.sender = user;
    }
}
