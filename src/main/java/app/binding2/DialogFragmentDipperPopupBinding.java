/*
 * Binds the dipper popup dialog, whose ConstraintLayout root holds a banner image, a close image
 * and a confirm button. bind looks the three views up in order inside a labelled block and builds
 * the binding only when all are found. Any miss leaves the block with id still set to the failing
 * lookup, and the code after the block turns that id into a NullPointerException.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

/**
 * View binding for dialog_fragment_dipper_popup: a banner with a close and a confirm button.
 */
public final class DialogFragmentDipperPopupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView bannerImageView;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final Button confirmButton;

    private DialogFragmentDipperPopupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bannerImageView, @NonNull ImageView closeButton,
            @NonNull Button confirmButton) {
        this.rootView = rootView;
        this.bannerImageView = bannerImageView;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentDipperPopupBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so after a break it names the first view that was
        // not found. For example, a missing closeButton reports closeButton even though
        // bannerImageView was found.
        int id;
        missingId: {
            id = R.id.bannerImageView;
            ImageView bannerImageView = ViewBindings.findChildViewById(rootView, id);
            if (bannerImageView == null) {
                break missingId;
            }
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            // Reached only with all three views non-null; the root must be a ConstraintLayout or
            // the cast throws.
            return new DialogFragmentDipperPopupBinding((ConstraintLayout) rootView, bannerImageView,
                    closeButton, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
