/*
 * View binding for the reset-password activity layout. inflate builds the layout from
 * R.layout.activity_reset_password and hands the new view to bind. bind finds three required
 * children by id and keeps them, with the ConstraintLayout root, in final fields. The children are
 * checked in order inside a labelled block, and the first missing one throws a
 * NullPointerException that names its id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.minor.pizzacompany.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResetPasswordBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppBarLayout aplResetPassword;

    public final FrameLayout fragmentContainer;

    public final Toolbar tbResetPassword;

    private ResetPasswordBinding2(ConstraintLayout rootView,
            AppBarLayout aplResetPassword,
            FrameLayout fragmentContainer, Toolbar tbResetPassword) {
        this.rootView = rootView;
        this.aplResetPassword = aplResetPassword;
        this.fragmentContainer = fragmentContainer;
        this.tbResetPassword = tbResetPassword;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ResetPasswordBinding2 inflate(LayoutInflater inflater) {
        // With no parent, the view is inflated unattached, so its root gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    public static ResetPasswordBinding2 inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToParent false and added afterwards, so bind
        // receives the layout's own root rather than the parent. Passing attachToParent true with
        // a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ResetPasswordBinding2 bind(View rootView) {
        int id;
        missingId: {
            // The ids are checked in this order. The first null leaves id at that view's resource
            // id for the error message at the end.
            id = R.id.aplResetPassword;
            AppBarLayout aplResetPassword = ViewBindings.findChildViewById(rootView, id);
            if (aplResetPassword == null) {
                break missingId;
            }

            id = R.id.flResetPasswordFragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.tbResetPassword;
            Toolbar tbResetPassword = ViewBindings.findChildViewById(rootView, id);
            if (tbResetPassword == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new ResetPasswordBinding2((ConstraintLayout) rootView, aplResetPassword,
                    fragmentContainer, tbResetPassword);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
