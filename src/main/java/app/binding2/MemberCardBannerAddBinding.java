/*
 * View binding for a constraint layout root with one required child. bind looks that child up
 * below the root and throws if it is absent; otherwise it wraps the root and the child in a holder
 * whose fields never change.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

public final class MemberCardBannerAddBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clMemberCardBannerAdd;
    /**
     * This refers to the same object as rootView; getRoot returns rootView.
     */
    @NonNull
    public final ConstraintLayout root;

    private MemberCardBannerAddBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clMemberCardBannerAdd, @NonNull ConstraintLayout root) {
        this.rootView = rootView;
        this.clMemberCardBannerAdd = clMemberCardBannerAdd;
        this.root = root;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberCardBannerAddBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets a failed lookup break out to the error path, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.clMemberCardBannerAdd;
            ConstraintLayout clMemberCardBannerAdd = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clMemberCardBannerAdd == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;

            return new MemberCardBannerAddBinding((ConstraintLayout) rootView, clMemberCardBannerAdd,
                root);
        }
        // getResourceName turns the numeric id into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
