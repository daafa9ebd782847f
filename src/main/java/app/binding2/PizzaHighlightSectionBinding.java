/*
 * Inflates or wraps a highlight-section row whose ConstraintLayout root holds one RecyclerView.
 * inflate always ends in bind, which finds the list by id or throws.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

public final class PizzaHighlightSectionBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    private PizzaHighlightSectionBinding(@NonNull final ConstraintLayout constraintLayout,
                                        @NonNull final RecyclerView recyclerView) {
        rootView = constraintLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static PizzaHighlightSectionBinding inflate(@NonNull final LayoutInflater inflater,
                                                   @Nullable final ViewGroup parent,
                                                   final boolean b) {
        // Inflating with attachToRoot false still lets the parent supply layout params, while the
        // attach is done explicitly below.
        final View inflate = inflater.inflate(R.layout.viewholder_pizza_highlight_section,
                parent,
                false);
        // When b is true the parent must be non-null, or addView throws NullPointerException.
        if (b) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static PizzaHighlightSectionBinding bind(@NonNull final View view) {
        final RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                R.id.rvPizzaHighlightSection);
        // A layout without this id fails here with a NullPointerException naming the missing
        // resource, rather than returning a partly built binding.
        if (recyclerView == null) {
            final String
                    resourceName =
                    view.getResources().getResourceName(R.id.rvPizzaHighlightSection);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // view must be a ConstraintLayout, or this cast throws ClassCastException.
        return new PizzaHighlightSectionBinding((ConstraintLayout) view,
                recyclerView);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
