package app.feed;

/**
 * What a feed offers for placing, refreshing, locating and scrolling items.
 */
public interface FeedController {
    void insertAt(Object item, int position);
    void notifyChanged(Object item);
    void scrollToBottom();
    int indexOf(Object item);
    boolean isAtBottom();
}
