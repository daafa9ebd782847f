/*
 * Binds a FrameLayout root containing an icon, a RelativeLayout, a divider view, a progress bar
 * and a RecyclerView. bind looks up five child views by id, takes the root itself as the
 * container, and passes everything to the private constructor, so container and getRoot return the
 * same object. A missing id stops binding with a NullPointerException naming that id.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SavedLocationsBinding2 implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final PizzaImageView addBtnIcon;

    @NonNull
    public final RelativeLayout addLocationButton;

    @NonNull
    public final FrameLayout container;

    /**
     * Typed as plain View, so any view class may serve as the divider in the layout.
     */
    @NonNull
    public final View dividerLine;

    @NonNull
    public final ProgressBar savedLocationsProgressBar;

    @NonNull
    public final RecyclerView savedLocationsRecyclerView;

    /**
     * The parameters put dividerLine before container, unlike the field order; bind passes its
     * arguments in this parameter order.
     */
    private SavedLocationsBinding2(@NonNull FrameLayout rootView, @NonNull PizzaImageView addBtnIcon,
            @NonNull RelativeLayout addLocationButton, @NonNull View dividerLine,
            @NonNull FrameLayout container, @NonNull ProgressBar savedLocationsProgressBar,
            @NonNull RecyclerView savedLocationsRecyclerView) {
        this.rootView = rootView;
        this.addBtnIcon = addBtnIcon;
        this.addLocationButton = addLocationButton;
        this.container = container;
        this.dividerLine = dividerLine;
        this.savedLocationsProgressBar = savedLocationsProgressBar;
        this.savedLocationsRecyclerView = savedLocationsRecyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedLocationsBinding2 bind(@NonNull View rootView) {
        int id;
        // Labeled block: a failed lookup breaks out with id set to the missing view, and a full
        // match returns from inside.
        missingId: {
            id = R.id.addBtnIcon;
            PizzaImageView addBtnIcon = ViewBindings.findChildViewById(rootView, id);
            if (addBtnIcon == null) {
                break missingId;
            }

            id = R.id.addLocationButton;
            RelativeLayout addLocationButton = ViewBindings.findChildViewById(rootView, id);
            if (addLocationButton == null) {
                break missingId;
            }

            id = R.id.dividerLine;
            View dividerLine = ViewBindings.findChildViewById(rootView, id);
            if (dividerLine == null) {
                break missingId;
            }

            // No lookup for the container, because the root itself fills this role; the cast
            // throws ClassCastException if the root is not a FrameLayout, before the remaining
            // lookups run.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.savedLocationsProgressBar;
            ProgressBar savedLocationsProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (savedLocationsProgressBar == null) {
                break missingId;
            }

            id = R.id.savedLocationsRecyclerView;
            RecyclerView savedLocationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (savedLocationsRecyclerView == null) {
                break missingId;
            }

            // The root is cast again here and is the same object as container.
            return new SavedLocationsBinding2((FrameLayout) rootView, addBtnIcon, addLocationButton,
                    dividerLine, container, savedLocationsProgressBar, savedLocationsRecyclerView);
        }
        // Reached only after a break; the message carries the resource name of the first missing
        // id in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
