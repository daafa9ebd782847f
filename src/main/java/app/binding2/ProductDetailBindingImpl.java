/*
 * Concrete data binding for a product detail screen in a CoordinatorLayout: an app bar with a
 * collapsing toolbar and header image, a recycler view, and an add-to-cart bar with a number
 * picker, price and button. mapBindings walks the view tree into a 13-slot array, putting the
 * twelve views with IDs at slots 1 to 12 from sViewsWithIds and the root at 0. The private
 * constructor hands those slots to the superclass in that class's parameter order. The binding has
 * no variables, so executeBindings just clears the dirty flag.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class ProductDetailBindingImpl extends BogoPreCartBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes
;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the array slot for that ID. They run from 1 to 12, so the array needs 13
        // slots, with 0 kept for the root.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.htabCollapseToolbar, 2);
        sViewsWithIds.put(R.id.headerImageView, 3);
        sViewsWithIds.put(R.id.dummyView, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.addToCartLayout, 7);
        sViewsWithIds.put(R.id.priceLayout, 8);
        sViewsWithIds.put(R.id.pizzaNumberPicker, 9);
        sViewsWithIds.put(R.id.totalLabel, 10);
        sViewsWithIds.put(R.id.priceTextView, 11);
        sViewsWithIds.put(R.id.addToCartButton, 12);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

    public ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ProductDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in numeric order: slot 12, the
        // add-to-cart button, goes first and slot 10, the total label, goes last, so each index
        // must match its cast type.
        super(bindingComponent, root, 0
            , (com.lanlenia.PizzaButton) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.view.View) bindings[4]
            , (com.lanlenia.PizzaImageView) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (com.lanlenia.PizzaNumberPicker) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // The root CoordinatorLayout is kept only here. Its tag is cleared, and setRootTag then
        // tags the root view with this binding so the binding can be found from the view later.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
