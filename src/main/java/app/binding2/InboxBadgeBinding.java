/*
 * Binds the inbox badge, a FrameLayout root with one count TextView. inflate creates the view with
 * the parent's layout parameters, adds it to the parent only on request and passes it to bind.
 * bind looks up tvCount below the root and throws a NullPointerException naming the id if it is
 * absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

/**
 * View binding for inbox_badge, the unread count shown on the inbox tab.
 */
public final class InboxBadgeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvCount;

    private InboxBadgeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCount) {
        this.rootView = rootView;
        this.tvCount = tvCount;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InboxBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.inbox_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InboxBadgeBinding bind(@NonNull View rootView) {
        // With a single view no labelled block is needed; the missing-id message is built right
        // where the lookup fails.
        int id = R.id.tvCount;
        TextView tvCount = ViewBindings.findChildViewById(rootView, id);
        if (tvCount == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a FrameLayout, or the cast throws.
        return new InboxBadgeBinding((FrameLayout) rootView, tvCount);
    }
}
