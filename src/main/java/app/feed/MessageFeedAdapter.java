/*
 * Holds the feed's item list and answers the callbacks of a DelegatingAdapter that forwards to it.
 * Neighbouring items close enough in time form a group; a row followed by a member of its group
 * hides its holder through VisibilityAware, so only the last row of a run is shown. Insertion at
 * the tail hides the old last holder, removal shows the last holder again, and binding settles
 * each row's visibility from the row after it. The RecyclerView and its layout manager are kept
 * from attach until detach; while detached, scrolling does nothing and isAtBottom is false.
 */
package app.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import recycler.AdapterDelegate;
import recycler.DelegatingAdapter;
import recycler.LayoutInflaterProvider;
import util.Arguments;

public class MessageFeedAdapter implements AdapterDelegate<RecyclerView.ViewHolder>, FeedController {

  private final ViewHolderFactory viewHolderFactory;
  private final LayoutInflaterProvider inflaterProvider;
  private LinearLayoutManager layoutManager;
  private final DelegatingAdapter<RecyclerView.ViewHolder> adapter;
  protected RecyclerView recyclerView;
  /**
   * Milliseconds, compared against differences of Date.getTime values.
   */
  private final long timeWindow;
  private List<Object> items = new ArrayList<>();

  MessageFeedAdapter(Builder builder) {
    this.viewHolderFactory = builder.viewHolderFactory;
    this.inflaterProvider = builder.inflaterProvider;
    this.adapter = builder.adapter;
    // Routes the adapter's callbacks to this object.
    this.adapter.setDelegate(this);
    this.timeWindow = builder.timeWindow;
  }

  private void hideHolder(RecyclerView.ViewHolder holder) {
    if (holder != null && holder instanceof VisibilityAware) {
      ((VisibilityAware) holder).onDisappear();
    }
  }

  // Two items are grouped when close enough in time; feed messages must also share an id.
  private boolean isSameGroup(Object item, Object next) {
    // At the end of the list getItem(position + 1) is null, so the last row is never treated as
    // grouped and stays shown.
    if (item == null || next == null){
      return false;
    }

    // With the default 60000 ms window, messages with id "a" at 0 and 30000 ms group; ids "a" and
    // "b" do not. A FeedMessage next to a plain Timestamped item never groups.
    if (areBothInstances(item, next, FeedMessage.class)) {
      return isDuplicate((FeedMessage) item, (FeedMessage) next);
    }else if(areBothInstances(item, next, Timestamped.class) && !isAnyInstance(item, next, FeedMessage.class)) {
      // The difference is next minus item, so a next item with an earlier timestamp gives a
      // negative value, which also passes the check.
      return isWithinWindow((Timestamped) item, (Timestamped) next);
    }
    return false;
  }

  private void showHolder(RecyclerView.ViewHolder holder) {
    if (holder != null && holder instanceof VisibilityAware) {
      ((VisibilityAware) holder).onAppear();
    }
  }

  @Override
  public void notifyChanged(Object item) {
    if (!items.contains(item)) {
      return;
    }
    final int position = items.indexOf(item);
    adapter.notifyItemChanged(position);
  }

  @Override
  public void insertAt(Object item, int position) {
    int size = items.size();
    // Only an item added at the tail can turn the current last row into a non-final group member,
    // so only then is that holder hidden.
    if ((position == size || position == size + 1) && isSameGroup(getLastItem(), item)) {
      hideHolder(getLastHolder());
    }

    items.add(position, item);
    adapter.notifyItemInserted(items.indexOf(item));
  }

  @Override
  public boolean isAtBottom() {
    // With 10 items and last visible position 8, 8 + 1 >= 9 holds, so being one row short of the
    // end still counts as the bottom.
    return layoutManager != null && layoutManager.findLastVisibleItemPosition() + 1 >= getItemCount() - 1;
  }

  public void append(Object item) {
    // The old last row is about to stop being last; hide it now if it groups with the new item.
    // Rows not laid out give a null holder and are set on their next bind.
    if (isSameGroup(getLastItem(), item)) {
      hideHolder(getLastHolder());
    }
    items.add(item);
    adapter.notifyItemInserted(items.indexOf(item));
  }

  public void moveToTop(Object item) {
    // Reorders the list and then refreshes every row through the adapter.
    items.remove(item);
    items.add(0, item);
    // List.remove returning false is ignored, so an item not yet present is still added at the
    // top.
    adapter.notifyDataSetChanged();
  }

  @Override
  public int getItemViewType(int position) {
    Object item = items.get(position);
    return viewHolderFactory.getViewType(item);
  }

  RecyclerView.ViewHolder getLastHolder() {
    if (recyclerView != null && !items.isEmpty()) {
      // Null when the last row is not laid out; showHolder and hideHolder skip null.
      return recyclerView.findViewHolderForAdapterPosition(items.size() - 1);
    }
    return null;
  }

  public Object getItem(int position) {
    // Out-of-range positions give null instead of throwing, and isSameGroup treats null as not
    // grouped.
    if (!items.isEmpty() && position < items.size() && position >= 0) {
      return items.get(position);
    }

    return null;
  }

  @Override
  public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
    // The view must use a LinearLayoutManager, or this cast throws ClassCastException.
    this.layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Object item = items.get(position);
    if (isSameGroup(item, getItem(position + 1))) {
      hideHolder(holder);
    } else {
      showHolder(holder);
    }
    // Binds with the holder's own view type rather than asking the factory again.
    viewHolderFactory.bindViewHolder(holder, holder.getItemViewType(), item);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = inflaterProvider.getInflater(parent.getContext());
    return viewHolderFactory.createViewHolder(parent, viewType, inflater);
  }

  @Override
  public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    // Detach from some other RecyclerView leaves the current references in place.
    if (this.recyclerView == recyclerView) {
      this.recyclerView = null;
      this.layoutManager = null;
    }
  }

  public void update(Object action) {
    // Moves the item to the end, so its grouping with the new previous row is worked out again.
    remove(action);
    append(action);
  }

  public void remove(Object item) {
    if(!items.contains(item))
      return;
    int toRemove = items.indexOf(item);
    items.remove(toRemove);
    // The row that is now last may have been hidden as part of a group, so it is shown again.
    showHolder(getLastHolder());
    adapter.notifyItemRemoved(toRemove);
  }

  public void scrollTo(final int position) {
    // A local copy keeps the posted task on the view present at call time even if detach clears
    // the field first.
    final RecyclerView rv = recyclerView;
    if (rv != null) {
      // Queued on the view's UI thread, so the scroll runs after the current work rather than
      // inline.
      rv.post(new Runnable() {
        @Override
        public void run() {
          rv.smoothScrollToPosition(position);
        }
      });
    }
  }

  private boolean isWithinWindow(Timestamped first, Timestamped second) {
    return second.getTimestamp().getTime() - first.getTimestamp().getTime() <= timeWindow;
  }

  private boolean isDuplicate(FeedMessage left, FeedMessage right) {
    return isWithinWindow(left, right) && left.getId().equals(right.getId());
  }

  private boolean isAnyInstance(Object a, Object b, Class clazz) {
    return clazz.isInstance(a) || clazz.isInstance(b);
  }

  private boolean areBothInstances(Object a, Object b, Class clazz) {
    return clazz.isInstance(a) && clazz.isInstance(b);
  }

  @Override
  public int indexOf(Object object) {
    return items.indexOf(object);
  }

  public void attachAdapter(RecyclerView feed){
    feed.setAdapter(adapter);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public long getItemId(int position) {
    return adapter.getItemId(position);
  }

  public Object getLastItem() {
    return getItem(items.size() - 1);
  }

  @Override
  public void scrollToBottom() {
    // An empty list gives position -1.
    scrollTo(getItemCount() - 1);
  }

  public static class Builder {
    ViewHolderFactory viewHolderFactory;
    LayoutInflaterProvider inflaterProvider;
    DelegatingAdapter<RecyclerView.ViewHolder> adapter;
    /**
     * Boxed so an unset value stays null; build then fills in 60000 ms.
     */
    Long timeWindow;

    public MessageFeedAdapter build() {
      // Only the factory is required; build supplies defaults for the inflater provider, adapter
      // and time window.
      Arguments.checkNotNull(viewHolderFactory, "Please provide a ViewHolderFactory instance to the MessageFeedAdapter.");
      if (inflaterProvider == null)
        inflaterProvider = new LayoutInflaterProvider();
      if (adapter == null)
        adapter = new DelegatingAdapter<>();
      if (timeWindow == null)
        timeWindow = 60000L;
      return new MessageFeedAdapter(this);
    }

    public Builder setInflaterProvider(LayoutInflaterProvider inflaterProvider) {
      this.inflaterProvider = inflaterProvider;
      return this;
    }

    public Builder setViewHolderFactory(ViewHolderFactory factory) {
      this.viewHolderFactory = factory;
      return this;
    }
  }
}
