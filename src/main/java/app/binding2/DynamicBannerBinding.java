/*
 * Wraps an inflated layout whose root is a ConstraintLayout and exposes two of its children as
 * fields. The static bind method looks up each required child by id. It builds the binding only
 * when all are found, and otherwise throws with the resource name of the first id it could not
 * find.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

public final class DynamicBannerBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bannerLayout;

    @NonNull
    public final ImageView bannerImageView;

    private DynamicBannerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bannerLayout, @NonNull ImageView bannerImageView) {
        this.rootView = rootView;
        this.bannerLayout = bannerLayout;
        this.bannerImageView = bannerImageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DynamicBannerBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still holding the id that
        // failed, so the code after the block can name it. For example, if clDynamicBanner is
        // found but ivDynamicBanner is not, id equals R.id.ivDynamicBanner when the exception is
        // thrown.
        missingId:
        {
            id = R.id.clDynamicBanner;
            ConstraintLayout bannerLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.ivDynamicBanner;
            ImageView bannerImageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (bannerImageView == null) {
                break missingId;
            }

            // The cast of rootView throws ClassCastException if the root is not a
            // ConstraintLayout, even when both children were found.
            return new DynamicBannerBinding((ConstraintLayout) rootView, bannerLayout,
                    bannerImageView);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
