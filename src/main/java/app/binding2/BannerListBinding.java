/*
 * Data binding for a layout holding a LinearLayout and one RecyclerView; it declares no variables
 * and observes no fields, so binding work consists only of clearing its dirty flag.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

public class BannerListBinding extends RecyclerBaseBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes;
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        includes = null;
        // Maps the recycler's id to slot 1 of the bindings array; the constructor reads the
        // LinearLayout from slot 0.
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(com.minor.pizzacompany.R.id.bannerRecyclerView, 1);
    }
    // views
    private final android.widget.LinearLayout bannerContainer;

    public BannerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the LinearLayout and the single id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private BannerListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching the empty switch in onFieldChange.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.bannerContainer = (android.widget.LinearLayout) bindings[0];
        this.bannerContainer.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so hasPendingBindings reports work until the first pass runs.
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
    public boolean setVariable(int variableId, Object variable) {
        // Reports success for every variable id without storing anything, since this class keeps
        // no variable to receive it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _singleOrMultipleBinding, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, after which hasPendingBindings returns false.
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
