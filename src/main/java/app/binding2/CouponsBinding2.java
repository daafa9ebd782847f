/*
 * Wraps a CoordinatorLayout root with no child views bound, offering inflate and bind entry points
 * that both end in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.minor.pizzacompany.R;

import androidx.viewbinding.ViewBinding;

public final class CouponsBinding2 implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    private CouponsBinding2(@NonNull CoordinatorLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CouponsBinding2 bind(@NonNull View rootView) {
        // Explicit check, so a null root fails with the parameter name rather than later inside
        // the constructor call.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new CouponsBinding2((CoordinatorLayout) rootView);
    }

    @NonNull
    public static CouponsBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and then adds the view by hand when attachToParent is true;
        // in that case parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_my_coupons, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CouponsBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching.
        return inflate(inflater, null, false);
    }
}
