/*
 * Binds a layout made of a list and a customize button: the root LinearLayout, the button and the
 * RecyclerView are mapped into three slots and handed to the superclass. There are no variables or
 * observed fields, so dirty bit 0x1 only marks a pending rebind, and executeBindings just clears
 * it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

public class IngredientsBinding extends ListWithButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0, the root container, is found through its binding tag rather than an id.
        sViewsWithIds.put(R.id.ingredientsRecyclerView, 1);
        sViewsWithIds.put(R.id.ingredientsCustomizeButton, 2);
    }

    public IngredientsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IngredientsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root itself is passed as the container field, so this class keeps no separate root
        // field.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (Button) bindings[2]
                , (RecyclerView) bindings[1]
        );
        // Clears the binding tag left on the root after mapping.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // Returns true for every id, although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObj, int _internalCallbackOtherObj1) {
        // No observables are registered (field count 0), so no change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
