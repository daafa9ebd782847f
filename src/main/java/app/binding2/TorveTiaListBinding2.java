/*
 * Binds a FrameLayout with a PizzaStepView, a recycler view, a progress bar and a retry text view
 * to the TorveTiaListBinding fields. It has no variables or observed fields. Each binding pass
 * only resets the dirty flag that invalidateAll sets, and hasPendingBindings reports whether that
 * flag is set.
 */
package app.binding2;

import android.view.View;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaStepView;

public class TorveTiaListBinding2 extends TorveTiaListBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 here plus the root in slot 0 give the size of 5 used in the constructor.
        sViewsWithIds.put(R.id.psvTorveTiaList, 1);
        sViewsWithIds.put(R.id.rvTorveTiaList, 2);
        sViewsWithIds.put(R.id.pbTorveTiaList, 3);
        sViewsWithIds.put(R.id.tvTorveTiaListRetry, 4);
    }
    // views
    private final android.widget.FrameLayout rootLayout;

    public TorveTiaListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TorveTiaListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which handles no id.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (PizzaStepView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // The root is held here because the parent constructor takes only slots 1 to 4.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports any variable id as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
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
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
