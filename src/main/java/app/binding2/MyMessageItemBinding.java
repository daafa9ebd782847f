/*
 * Binds a message list item, two image views and three text views under a root ConstraintLayout,
 * to the InboxItemViewHolderBinding fields. It has no variables or observed fields, so its binding
 * pass only clears the dirty flag that invalidateAll sets during construction.
 */
package app.binding2;

import android.view.View;

import com.minor.pizzacompany.R;

public class MyMessageItemBinding extends InboxItemViewHolderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root, so the five ids here plus the root give the array size of 6 passed
        // to mapBindings.
        sViewsWithIds.put(R.id.ivMyMessageItem, 1);
        sViewsWithIds.put(R.id.ivMyMessageItemRedDot, 2);
        sViewsWithIds.put(R.id.tvMyMessageItemDate, 3);
        sViewsWithIds.put(R.id.tvMyMessageItemTitle, 4);
        sViewsWithIds.put(R.id.tvMyMessageItemDescription, 5);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public MyMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MyMessageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: slot 5 (the
        // description id) comes before slot 4 (the title id).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Kept here because the parent constructor receives no view for slot 0.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    /**
     * All bits are set at first; the constructor's invalidateAll overwrites them with 0x1.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
