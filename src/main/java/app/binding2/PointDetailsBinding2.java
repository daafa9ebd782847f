/*
 * Binds a ConstraintLayout root containing an inner ConstraintLayout, an included layout and a
 * RecyclerView. bind finds each view in turn and wraps the included one in its own
 * PointDetailsBinding, so callers reach the included views through that nested object. The first
 * missing id aborts binding with its resource name.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PointDetailsBinding2 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout pointDetailsLayout;

    @NonNull
    public final PointDetailsBinding pointDetailsInclude;

    @NonNull
    public final RecyclerView pointDetailsRecyclerView;

    private PointDetailsBinding2(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout pointDetailsLayout,
            @NonNull PointDetailsBinding pointDetailsInclude,
            @NonNull RecyclerView pointDetailsRecyclerView) {
        this.rootView = rootView;
        this.pointDetailsLayout = pointDetailsLayout;
        this.pointDetailsInclude = pointDetailsInclude;
        this.pointDetailsRecyclerView = pointDetailsRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PointDetailsBinding2 bind(@NonNull View rootView) {
        int id;
        // Falling out of this block means a lookup failed and id still holds the id that was not
        // found; success returns from inside.
        missingId: {
            id = R.id.clPointDetails;
            ConstraintLayout pointDetailsLayout = ViewBindings.findChildViewById(rootView, id);
            if (pointDetailsLayout == null) {
                break missingId;
            }

            id = R.id.lPointDetails;
            // Fetched as a plain View because it is handed to PointDetailsBinding.bind rather than
            // stored directly.
            View pointDetailsInclude = ViewBindings.findChildViewById(rootView, id);
            if (pointDetailsInclude == null) {
                break missingId;
            }
            // The nested binding is created here, before the recycler lookup; only this wrapper,
            // not the raw included view, is kept in the result.
            PointDetailsBinding binding_pointDetailsInclude = PointDetailsBinding.bind(pointDetailsInclude);

            id = R.id.rvPointDetails;
            RecyclerView pointDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (pointDetailsRecyclerView == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout, otherwise the cast throws
            // ClassCastException.
            return new PointDetailsBinding2((ConstraintLayout) rootView, pointDetailsLayout,
                    binding_pointDetailsInclude, pointDetailsRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
