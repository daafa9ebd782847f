package app.feed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Creates and binds feed rows; getViewType maps an item to the view type handed to
 * createViewHolder and bindViewHolder.
 */
public interface ViewHolderFactory {
    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType, LayoutInflater inflater);
    void bindViewHolder(RecyclerView.ViewHolder holder, int viewType, Object item);
    int getViewType(Object item);
}
