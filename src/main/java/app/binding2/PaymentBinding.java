/*
 * View binding for R.layout.activity_payment that keeps only its ConstraintLayout root and looks
 * up no child views; inflate builds the view tree and hands it to bind, which wraps the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minor.pizzacompany.R;

import java.util.Objects;

public final class PaymentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private PaymentBinding(ConstraintLayout constraintLayout) {
        this.rootView = constraintLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PaymentBinding bind(View view) {
        // Only null is rejected here, with rootView in the message; a root of any other type fails
        // at the cast.
        Objects.requireNonNull(view, "rootView");
        return new PaymentBinding((ConstraintLayout) view);
    }

    public static PaymentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated unattached; adding the view afterwards when attachToParent is true keeps
        // the returned view the inflated root rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_payment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static PaymentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
}
