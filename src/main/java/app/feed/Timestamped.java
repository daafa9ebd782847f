package app.feed;

import java.util.Date;

/**
 * An item carrying a time, used to group neighbouring feed rows.
 */
public interface Timestamped {
    Date getTimestamp();
}
