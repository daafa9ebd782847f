/*
 * Binds a ConstraintLayout root and the single ConstraintLayout container it must hold, exposing
 * both as typed references.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BottomSheetBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottomSheetContainer;

    private BottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bottomSheetContainer) {
        this.rootView = rootView;
        this.bottomSheetContainer = bottomSheetContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetBinding bind(@NonNull View rootView) {
        int id = R.id.clBottomSheetContainer;
        // Null means no view with that id exists below rootView, and binding then fails at once
        // with the id's resource name in the message.
        ConstraintLayout clBottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
        if (clBottomSheetContainer == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(rootView.getResources().getResourceName(id)));
        }

        // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
        return new BottomSheetBinding((ConstraintLayout) rootView, clBottomSheetContainer);
    }
}
