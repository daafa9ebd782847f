/*
 * Concrete data binding for the pizza-list screen layout, with no bound variables. mapBindings
 * fills a four-slot array, with slot 0 as the root and the ids from VIEW_ID_MAP in slots 1 to 3.
 * The private constructor casts those slots into CoordinatorToolbarBinding's root, container,
 * counter button and toolbar fields. dirtyFlags, updated under synchronized(this), is the only
 * state: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaCounterFab;

public class PizzaListBinding extends CoordinatorToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_ID_MAP;

    private long dirtyFlags;

    static {
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        // Values are slot indices; for example, tbPizzaList lands in slot 1 and reaches the
        // superclass as the Toolbar.
        VIEW_ID_MAP.put(com.minor.pizzacompany.R.id.tbPizzaList, 1);
        VIEW_ID_MAP.put(com.minor.pizzacompany.R.id.pcfPizzaListCart, 2);
        VIEW_ID_MAP.put(com.minor.pizzacompany.R.id.flPizzaListContainer, 3);
    }

    public PizzaListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }
    private PizzaListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[3]
            , (PizzaCounterFab) bindings[2]
            , (Toolbar) bindings[1]
            );
        // -1 counts as pending until invalidateAll, called at the end of the constructor, sets 1
        // and requests the first rebind.
        this.dirtyFlags = -1;
        // Slot 0 is the root itself, passed to the superclass as coordinatorLayout, so its binding
        // tag is cleared through that field.
        this.coordinatorLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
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
        // Nothing is bound, so a rebind only clears the flag, after which hasPendingBindings
        // returns false.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
}
