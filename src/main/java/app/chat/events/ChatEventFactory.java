/*
 * Declares one builder per analytics event shape used for chat: mostly category, action and label
 * strings, plus a count, a success flag, an EventPayload, queue position data or file transfer
 * data. Some methods return the shared analyticsevents types, while others return the BaseEvent
 * subclasses in this package. DefaultChatEventFactory implements every method by constructing a
 * new event on each call.
 */
package app.chat.events;

public interface ChatEventFactory {
    analyticsevents.SessionEvent createSessionEvent(String category, String action, String label);

    ChatLifecycleEvent createLifecycleEvent(String category, String action, String label);

    analyticsevents.DetailedEvent createDetailedEvent(String category, String action, String label, String value);

    analyticsevents.CountEvent createCountEvent(String category, int count);

    analyticsevents.FullEvent createFullEvent(String category, String action, String label, String value, String extra, String extra2);

    analyticsevents.FlagEvent createFlagEvent(String category, boolean isSuccess);

    ChatMessageEvent createMessageEvent(String category, String label);

    analyticsevents.DetailedEvent createSimpleEvent(String category, String action, String label);

    analyticsevents.DataEvent createDataEvent(String category, eventpayload.EventPayload data);

    QueuePositionEvent createQueuePositionEvent(String eventCategory, String eventAction, Integer position, Integer estimatedWaitTime);

    ChatLifecycleStateEvent createLifecycleStateEvent(String eventCategory, String eventAction, String eventLabel);

    analyticsevents.QueueEvent createQueueEvent(String category, String action, Integer position, String queueName);

    ChatFileTransferEvent createFileTransferEvent(String category, String ftState, String screenName);
}
