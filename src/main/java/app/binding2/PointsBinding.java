/*
 * Finds six text views of a points layout by id, a value, a unit and a title for available points
 * and for used points, and holds them with the ConstraintLayout root as final fields. bind is the
 * only way to build an instance. It checks the ids in a fixed order and throws on the first one
 * that is absent.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PointsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.tvNumberOfAvailablePoints; each of the other fields maps to one id checked
     * in bind.
     */
    public final TextView availablePointsValue;

    public final TextView usePointsValue;

    public final TextView availablePointsUnit;

    public final TextView usePointsUnit;

    public final TextView availablePointsTitle;

    public final TextView usePointsTitle;

    private PointsBinding(ConstraintLayout rootView, TextView availablePointsValue,
                          TextView usePointsValue, TextView availablePointsUnit,
                          TextView usePointsUnit, TextView availablePointsTitle,
                          TextView usePointsTitle) {
        this.rootView = rootView;
        this.availablePointsValue = availablePointsValue;
        this.usePointsValue = usePointsValue;
        this.availablePointsUnit = availablePointsUnit;
        this.usePointsUnit = usePointsUnit;
        this.availablePointsTitle = availablePointsTitle;
        this.usePointsTitle = usePointsTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PointsBinding bind(View rootView) {
        // Updated before each lookup, so on failure it identifies exactly the view that was not
        // found.
        int id;
        missingId:
        {
            // Lookups run in this order, so when several views are absent only the first one in
            // the sequence is reported.
            id = R.id.tvNumberOfAvailablePoints;
            TextView availablePointsValue = ViewBindings.findChildViewById(rootView, id);
            if (availablePointsValue == null) {
                break missingId;
            }

            id = R.id.tvNumberOfUsePoints;
            TextView usePointsValue = ViewBindings.findChildViewById(rootView, id);
            if (usePointsValue == null) {
                break missingId;
            }

            id = R.id.tvPointsOfAvailablePoints;
            TextView availablePointsUnit = ViewBindings.findChildViewById(rootView, id);
            if (availablePointsUnit == null) {
                break missingId;
            }

            id = R.id.tvPointsOfUsePoints;
            TextView usePointsUnit = ViewBindings.findChildViewById(rootView, id);
            if (usePointsUnit == null) {
                break missingId;
            }

            id = R.id.tvTitleAvailablePoints;
            TextView availablePointsTitle = ViewBindings.findChildViewById(rootView, id);
            if (availablePointsTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleUsePoints;
            TextView usePointsTitle = ViewBindings.findChildViewById(rootView, id);
            if (usePointsTitle == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout and throws ClassCastException
            // otherwise.
            return new PointsBinding((ConstraintLayout) rootView, availablePointsValue, usePointsValue,
                    availablePointsUnit, usePointsUnit, availablePointsTitle, usePointsTitle);
        }
        // Example: if only R.id.tvTitleUsePoints is absent, all five earlier checks pass and the
        // message names that last id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
