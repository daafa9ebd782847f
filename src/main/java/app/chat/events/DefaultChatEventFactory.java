/*
 * Implements ChatEventFactory by constructing a new event on every call, keeping no state of its
 * own. Each method tags its event with the literal "chat": the analyticsevents types receive it as
 * their first constructor argument, while the chat-specific classes pass it in their own super
 * calls. In the chat-specific methods, the first argument becomes the screen name.
 */
package app.chat.events;

public class DefaultChatEventFactory implements ChatEventFactory {

    @Override
    public analyticsevents.SessionEvent createSessionEvent(String category, String action, String label) {
        return new analyticsevents.SessionEvent("chat", category, action, label);
    }

    @Override
    public ChatLifecycleEvent createLifecycleEvent(String category, String action, String label) {
        // The action and label become the serialized eventType and lifecycleState.
        return new ChatLifecycleEvent(category, action, label);
    }

    @Override
    public analyticsevents.DetailedEvent createDetailedEvent(String category, String action, String label, String value) {
        return new analyticsevents.DetailedEvent("chat", category, action, label, value);
    }

    @Override
    public analyticsevents.CountEvent createCountEvent(String category, int count) {
        return new analyticsevents.CountEvent("chat", category, count);
    }

    @Override
    public analyticsevents.FullEvent createFullEvent(String category, String action, String label, String value, String extra, String extra2) {
        return new analyticsevents.FullEvent("chat", category, action, label, value, extra, extra2);
    }

    @Override
    public analyticsevents.FlagEvent createFlagEvent(String category, boolean isSuccess) {
        return new analyticsevents.FlagEvent("chat", category, isSuccess);
    }

    @Override
    public ChatMessageEvent createMessageEvent(String category, String label) {
        // The label argument is stored as the event's sender.
        return new ChatMessageEvent(category, label);
    }

    @Override
    public analyticsevents.DetailedEvent createSimpleEvent(String category, String action, String label) {
        // Returns the same type as createDetailedEvent, built through the constructor that takes
        // no value argument.
        return new analyticsevents.DetailedEvent("chat", category, action, label);
    }

    @Override
    public analyticsevents.DataEvent createDataEvent(String category, eventpayload.EventPayload data) {
        return new analyticsevents.DataEvent("chat", category, data);
    }

    @Override
    public QueuePositionEvent createQueuePositionEvent(String eventType, String eventSubtype, Integer position, Integer estimatedWaitTime) {
        // Only eventSubtype is kept as a plain string field; position and estimatedWaitTime are
        // turned into JSON text for jsonData, and eventType is fixed to QueuePosition.
        return new QueuePositionEvent(eventType, eventSubtype, position, estimatedWaitTime);
    }


    @Override
    public ChatLifecycleStateEvent createLifecycleStateEvent(String eventCategory, String eventAction, String eventLabel) {
        // Produces the same fields as createLifecycleEvent, but as a ChatLifecycleStateEvent.
        return new ChatLifecycleStateEvent(eventCategory, eventAction, eventLabel);
    }

    @Override
    public analyticsevents.QueueEvent createQueueEvent(String category, String action, Integer position, String queueName) {
        return new analyticsevents.QueueEvent("chat", category, action, position, queueName);
    }

    @Override
    public ChatFileTransferEvent createFileTransferEvent(String category, String fileState, String screenName){
        // Arguments pass through in order, so screenName fills the constructor's fileType slot:
        // null or text containing "image" becomes image, and anything else becomes document.
        return new ChatFileTransferEvent(category, fileState, screenName);
    }
}
