/*
 * View binding for a point-history row with date-time, points and use-type text views under a
 * ConstraintLayout root. inflate builds the row layout and hands it to bind. bind resolves the
 * three views by ID in order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

public final class EarnAndBurnPointItemBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvDateTime;

    public final TextView tvPoint;

    public final TextView tvUseType;

    private EarnAndBurnPointItemBinding(
            ConstraintLayout rootView,
            TextView tvDateTime,
            TextView tvPoint,
            TextView tvUseType) {
        this.rootView = rootView;
        this.tvDateTime = tvDateTime;
        this.tvPoint = tvPoint;
        this.tvUseType = tvUseType;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EarnAndBurnPointItemBinding bind(View rootView) {
        int id;
        // Labelled block: any failed lookup breaks out with id still set to that view's ID, which
        // skips the constructor call.
        missingId: {
            id = R.id.tvEarnAndBurnPointItemDateTime;
            TextView tvDateTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tvEarnAndBurnPointItemPoint;
            TextView tvPoint = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPoint == null) {
                break missingId;
            }

            id = R.id.tvEarnAndBurnPointItemUseType;
            TextView tvUseType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvUseType == null) {
                break missingId;
            }

            return new EarnAndBurnPointItemBinding((ConstraintLayout) rootView, tvDateTime, tvPoint, tvUseType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static EarnAndBurnPointItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false while still passing parent lets the root take layout
        // params from the parent without being added to it. The view is added by hand only when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.viewholder_earn_and_burn_point_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
