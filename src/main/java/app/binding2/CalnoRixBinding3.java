/*
 * Concrete binding for a layout with a coordinator root, a toolbar, a cart counter button and a
 * fragment container, none of which carry bound expressions. The public constructor has
 * mapBindings walk the view tree into a four-slot array, and the private constructor hands those
 * slots to the parent and then invalidates everything. With no variables to read, executeBindings
 * only clears the dirty flag that invalidateAll sets.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaCounterFab;

public class CalnoRixBinding3 extends CartFabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each id maps a view to its slot in the bindings array. Slot 0 is not listed because it
        // holds the root, which is cast to CoordinatorLayout below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tbCalnoRix, 1);
        sViewsWithIds.put(R.id.pcfCalnoRixCart, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
    }

    private long mDirtyFlags;

    public CalnoRixBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 must be one more than the highest slot used (3), or the array from
        // mapBindings would be too short for the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CalnoRixBinding3(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, so the slots go in as 0, 3,
        // 2, 1 rather than in index order.
        super(
                bindingComponent,
                root,
                0,
                (CoordinatorLayout) bindings[0],
                (FrameLayout) bindings[3],
                (PizzaCounterFab) bindings[2],
                (Toolbar) bindings[1]);
        // Every bit is set first; invalidateAll at the end narrows this to the single bit 1.
        mDirtyFlags = -1L;
        coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses. Any nonzero value keeps hasPendingBindings
            // true until executeBindings resets it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, because the layout declares no
        // variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
