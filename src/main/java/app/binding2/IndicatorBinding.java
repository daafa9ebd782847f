/*
 * Binds the indicator layout, whose root is a HorizontalScrollView containing a LinearLayout. bind
 * finds the container by id and reuses the root itself as scrollView, so getRoot and scrollView
 * return the same object. inflate feeds bind with a freshly inflated tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

/**
 * View binding for indicator, the scrolling row of dots of RecyclerViewIndicator.
 */
public final class IndicatorBinding implements ViewBinding {
    @NonNull
    private final HorizontalScrollView rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final HorizontalScrollView scrollView;

    private IndicatorBinding(@NonNull HorizontalScrollView rootView, @NonNull LinearLayout container,
            @NonNull HorizontalScrollView scrollView) {
        this.rootView = rootView;
        this.container = container;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public HorizontalScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static IndicatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating without attaching returns the scroll view itself; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IndicatorBinding bind(@NonNull View rootView) {
        // Only the container is looked up. findChildViewById searches below the root, so the root
        // cannot be found this way and is cast directly instead.
        int id = R.id.container;
        LinearLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast throws ClassCastException if the layout root is anything other than a
        // HorizontalScrollView.
        HorizontalScrollView scrollView = (HorizontalScrollView) rootView;
        return new IndicatorBinding(scrollView, container, scrollView);
    }
}
