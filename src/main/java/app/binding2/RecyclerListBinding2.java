/*
 * Concrete data binding for a layout that holds a RecyclerView, a progress bar and a retry text
 * view, with no bound variables. mapBindings fills a four-slot array where slot 0 is the root
 * FrameLayout and slots 1 to 3 come from VIEW_ID_MAP. The private constructor hands the progress
 * bar, list and retry view to ProductBinding and keeps the root itself. dirtyFlags, updated under
 * synchronized(this), is set by invalidateAll and cleared by executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerListBinding2 extends ProductBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_ID_MAP;

    private final FrameLayout rootLayout;

    private long dirtyFlags;

    static {
        INCLUDES = null;
        VIEW_ID_MAP = new SparseIntArray();
        // Slot order differs from constructor order: the superclass receives slot 2 (progress
        // bar), then slot 1 (list), then slot 3 (retry view).
        VIEW_ID_MAP.put(com.minor.pizzacompany.R.id.recyclerView, 1);
        VIEW_ID_MAP.put(com.minor.pizzacompany.R.id.listProgressbar, 2);
        VIEW_ID_MAP.put(com.minor.pizzacompany.R.id.retryButton, 3);
    }

    public RecyclerListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_ID_MAP));
    }
    private RecyclerListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[2]
            , (RecyclerView) bindings[1]
            , (TextView) bindings[3]
            );
        // -1 counts as pending until invalidateAll, called at the end of the constructor, sets 1
        // and requests the first rebind.
        this.dirtyFlags = -1;
        this.rootLayout = (FrameLayout) bindings[0];
        // The binding tag was only needed for mapBindings to locate the root, so it is cleared.
        this.rootLayout.setTag(null);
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
        // Nothing is bound, so a rebind only resets the flag to 0, after which hasPendingBindings
        // returns false.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
}
