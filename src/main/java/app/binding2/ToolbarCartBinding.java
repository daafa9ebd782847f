/*
 * View-binding holder for a toolbar layout whose root is an AppBarLayout. bind looks up the cart
 * counter and then the toolbar, and returns an instance holding them; otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.PizzaCounterFab;

public final class ToolbarCartBinding implements androidx.viewbinding.ViewBinding {
    private final AppBarLayout rootLayout;

    /**
     * The same object as rootLayout, because bind passes the bound view for both.
     */
    public final AppBarLayout appBar;
    public final PizzaCounterFab cartCounter;
    public final Toolbar toolbar;

    private ToolbarCartBinding(AppBarLayout rootLayout, AppBarLayout appBar, PizzaCounterFab cartCounter, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.appBar = appBar;
        this.cartCounter = cartCounter;
        this.toolbar = toolbar;
    }

    @Override
    public AppBarLayout getRoot() {
        return rootLayout;
    }

    public static ToolbarCartBinding bind(View view) {
        // The cast runs before the lookups, so a root that is not an AppBarLayout fails with
        // ClassCastException whatever its children are.
        AppBarLayout appBar = (AppBarLayout) view;
        int id;
        PizzaCounterFab cartCounter = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.cfToolbarCart);
        if (cartCounter != null) {
            Toolbar toolbar = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbarCart);
            if (toolbar != null) {
                return new ToolbarCartBinding((AppBarLayout) view, appBar, cartCounter, toolbar);
            }
            // Reached only when the counter was found but toolbarCart was not.
            id = R.id.toolbarCart;
        } else {
            id = R.id.cfToolbarCart;
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
