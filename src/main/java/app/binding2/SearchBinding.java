/*
 * Binds a search list layout: a recycler view and a progress bar under a constraint layout root.
 * Only a single dirty flag is tracked between invalidateAll and executeBindings, and setting a
 * variable changes no view.
 */
package app.binding2;

import android.view.View;

public class SearchBinding extends SearchAddressBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.minor.pizzacompany.R.id.searchRecyclerView, 1);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.progressBar, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    private long mDirtyFlags = -1L;
    public SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 3: the root at slot 0, the recycler view at 1 and the progress bar at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar from slot 2 is passed before the recycler view from slot 1, following
        // the superclass parameter order.
        super(bindingComponent, root, 0
                , (android.widget.ProgressBar) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the initial all-ones value; any nonzero value keeps
                // hasPendingBindings true.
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
        // Every id is reported as set, though nothing is stored.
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
            mDirtyFlags = 0;
        }
    }
}
