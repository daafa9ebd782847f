package app.feed;

/**
 * For holders that show or hide themselves as feed grouping changes.
 */
public interface VisibilityAware {
    void onAppear();
    void onDisappear();
}
