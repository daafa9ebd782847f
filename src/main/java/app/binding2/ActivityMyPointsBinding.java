/*
 * Holds the root ConstraintLayout of the activity_my_points layout as a view binding. The inflate
 * methods build the view tree and pass its root to bind, which only stores it, since the binding
 * keeps no child views.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

import java.util.Objects;

public final class ActivityMyPointsBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    private ActivityMyPointsBinding(@NonNull ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityMyPointsBinding bind(@NonNull View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        // No child lookup happens here, so a root that is not a ConstraintLayout fails this cast
        // with ClassCastException.
        return new ActivityMyPointsBinding((ConstraintLayout) rootView);
    }

    @NonNull
    public static ActivityMyPointsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The layout is inflated with attach set to false, so bind always gets the inflated root
        // rather than the parent. Attaching is then done explicitly below when the caller asked
        // for it.
        View rootView = inflater.inflate(R.layout.activity_my_points, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ActivityMyPointsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
