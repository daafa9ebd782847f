/*
 * Gives typed access to a fragment container frame and a toolbar under a coordinator layout root.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up each
 * required child by ID and either returns a binding or throws, naming the first view it could not
 * find.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.minor.pizzacompany.R;

public final class ActivityForgotPasswordBinding implements androidx.viewbinding.ViewBinding {
    private final CoordinatorLayout rootView;

    public final FrameLayout flForgotPasswordFragmentContainer;

    public final Toolbar tbForgotPassword;

    private ActivityForgotPasswordBinding(CoordinatorLayout rootView,
            FrameLayout flForgotPasswordFragmentContainer,
            Toolbar tbForgotPassword) {
        this.rootView = rootView;
        this.flForgotPasswordFragmentContainer = flForgotPasswordFragmentContainer;
        this.tbForgotPassword = tbForgotPassword;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root gets no layout params from any parent and is attached
     * nowhere.
     */
    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityForgotPasswordBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with false lets the parent only supply layout params; attaching happens
        // through addView below, and with attachToParent true a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityForgotPasswordBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out leaves id on the first
        // missing view; e.g. if the container is found but the toolbar is not, id is
        // R.id.tbForgotPassword.
        missingId: {
            id = R.id.flForgotPasswordFragmentContainer;
            FrameLayout flForgotPasswordFragmentContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (flForgotPasswordFragmentContainer == null) {
                break missingId;
            }

            id = R.id.tbForgotPassword;
            Toolbar tbForgotPassword = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tbForgotPassword == null) {
                break missingId;
            }

            // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
            return new ActivityForgotPasswordBinding((CoordinatorLayout) rootView,
                    flForgotPasswordFragmentContainer, tbForgotPassword);
        }
        // getResourceName gives the package:type/entry form, so the message ends like
        // <package>:id/tbForgotPassword.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
