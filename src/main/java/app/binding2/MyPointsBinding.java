/*
 * View binding for the my-points screen. bind checks that four required children exist under the
 * root, binds the three included layouts through their own bind methods, and returns an object
 * holding them together with the scroll view. If any child is missing, the lookup stops at the
 * first failure and throws an exception naming that ID, so a partly bound object is never
 * returned.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class MyPointsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CyveTiaBinding lLayoutCyveTia;

    @NonNull
    public final LoyaltyCardBinding lLoyaltyCard;

    @NonNull
    public final ToolbarBinding lToolbar;

    @NonNull
    public final NestedScrollView nsvMyPoints;

    private MyPointsBinding(@NonNull ConstraintLayout rootView, @NonNull CyveTiaBinding lLayoutCyveTia, @NonNull LoyaltyCardBinding lLoyaltyCard, @NonNull ToolbarBinding lToolbar, @NonNull NestedScrollView nsvMyPoints) {
        this.rootView = rootView;
        this.lLayoutCyveTia = lLayoutCyveTia;
        this.lLoyaltyCard = lLoyaltyCard;
        this.lToolbar = lToolbar;
        this.nsvMyPoints = nsvMyPoints;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyPointsBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up; after the labeled block it still names the first
        // ID that was not found.
        int id;
        // Leaving this block without returning means a lookup failed. The lookups run in the order
        // lLayoutCyveTia, lLoyaltyCard, lToolbar, nsvMyPoints.
        missingId:
        {
            id = R.id.lLayoutCyveTia;
            View lLayoutCyveTia = ViewBindings.findChildViewById(rootView, id);
            if (lLayoutCyveTia != null) {
                // The included layout is bound before later siblings are looked up, so a missing
                // view inside it is reported by CyveTiaBinding.bind first.
                CyveTiaBinding binding_lLayoutCyveTia = CyveTiaBinding.bind(lLayoutCyveTia);
                id = R.id.lLoyaltyCard;
                View lLoyaltyCard = ViewBindings.findChildViewById(rootView, id);
                if (lLoyaltyCard != null) {
                    LoyaltyCardBinding binding_lLoyaltyCard = LoyaltyCardBinding.bind(lLoyaltyCard);
                    id = R.id.lToolbar;
                    View lToolbar = ViewBindings.findChildViewById(rootView, id);
                    if (lToolbar != null) {
                        ToolbarBinding binding_lToolbar = ToolbarBinding.bind(lToolbar);
                        id = R.id.nsvMyPoints;
                        NestedScrollView nsvMyPoints = ViewBindings.findChildViewById(rootView, id);
                        if (nsvMyPoints != null) {
                            // The cast requires the layout's top view to be a ConstraintLayout;
                            // otherwise it throws ClassCastException.
                            return new MyPointsBinding((ConstraintLayout) rootView, binding_lLayoutCyveTia, binding_lLoyaltyCard, binding_lToolbar, nsvMyPoints);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The exception text carries the full resource name of the missing ID, for example that of
        // lLoyaltyCard when that child is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
