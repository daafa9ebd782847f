/*
 * Binds a recommended-items section: a label, a frame, a progress bar and a recycler view, found
 * by id under a linear layout root. With no variables or observed fields, the binding tracks only
 * one dirty flag. invalidateAll sets it and schedules a pass, and executeBindings clears it.
 */
package app.binding2;

import android.view.View;

public class RecommendedItemBinding extends RecyclerListBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These take slots 1 to 4; slot 0 is the root linear layout.
        sViewsWithIds.put(com.minor.pizzacompany.R.id.tvRecommendedItemLabel, 1);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.flRecommendedItem, 2);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.pbRecommendedItem, 3);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.rvRecommendedItem, 4);
    }
    // views
    private final android.widget.LinearLayout root;
    private long mDirtyFlags = -1L;
    public RecommendedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 5 covers the root plus these four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecommendedItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so the label from slot 1 is passed last.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[1]
        );
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, as no view depends on a variable.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
