/*
 * View binding for a member card layout that contains two included sub-layouts. bind finds the
 * root of each include by id, builds a nested binding with that binding's own bind, and wraps both
 * with the constraint-layout root. The first include that cannot be found stops the lookup, and
 * bind throws a NullPointerException naming that id.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class MemberCardBinding2 implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MemberCardBannerBinding memberCardBanner;

    @NonNull
    public final MemberCardBannerAddBinding memberCardBannerAdd;

    private MemberCardBinding2(@NonNull ConstraintLayout rootView, @NonNull MemberCardBannerBinding memberCardBanner, @NonNull MemberCardBannerAddBinding memberCardBannerAdd) {
        this.rootView = rootView;
        this.memberCardBanner = memberCardBanner;
        this.memberCardBannerAdd = memberCardBannerAdd;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MemberCardBinding2 bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so the shared error path names whichever include
        // was missing.
        missingId:
        {
            id = R.id.lMemberCardBanner;
            View lMemberCardBanner = ViewBindings.findChildViewById(rootView, id);
            if (lMemberCardBanner == null) {
                break missingId;
            }
            // This nested binding is built before the second lookup, so it has already run even if
            // the second include is missing.
            MemberCardBannerBinding memberCardBanner = MemberCardBannerBinding.bind(lMemberCardBanner);

            id = R.id.lMemberCardBannerAdd;
            View lMemberCardBannerAdd = ViewBindings.findChildViewById(rootView, id);
            if (lMemberCardBannerAdd == null) {
                break missingId;
            }
            MemberCardBannerAddBinding memberCardBannerAdd = MemberCardBannerAddBinding.bind(lMemberCardBannerAdd);

            // The cast assumes the layout's root view is a ConstraintLayout.
            return new MemberCardBinding2((ConstraintLayout) rootView, memberCardBanner, memberCardBannerAdd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
