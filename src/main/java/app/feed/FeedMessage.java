package app.feed;

/**
 * A timestamped feed item whose id decides grouping with its neighbour.
 */
public interface FeedMessage extends Timestamped {
    String getId();
}
