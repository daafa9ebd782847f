/*
 * Binds a FrameLayout holding a progress bar, a recycler view and an included empty-order layout
 * to the RecentItemBinding fields. It has no variables. The included layout, held as
 * sectionLayout, is its only observed field, and changes there set a dirty bit. invalidateAll,
 * hasPendingBindings and executeBindings all forward to sectionLayout, so the outer and included
 * bindings are rebound together.
 */
package app.binding2;

import android.view.View;

import com.minor.pizzacompany.R;

public class RecentOrderBinding extends RecentItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Four slots: the include layout_empty_recent_order sits in slot 1 inside the root (index
        // 0), and the progress bar and list take slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_empty_recent_order"}, new int[]{1}, new int[]{R.layout.layout_empty_recent_order});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressbar, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    private final android.widget.FrameLayout rootLayout;

    public RecentOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RecentOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 arrives as a SectionBinding, the binding for the included layout, rather than as
        // a plain view.
        super(bindingComponent, root, 1
            , (SectionBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Registers sectionLayout as contained before invalidateAll marks both bindings dirty.
        setContainedBinding(sectionLayout);
        setRootTag(root);
        invalidateAll();
    }
    // 0x1: included empty-state layout changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                return onEmptyRecentOrderChanged((SectionBinding) variable, variableId);
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating sectionLayout too means hasPendingBindings stays true until its pass has
        // also run.
        this.sectionLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.sectionLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This pass sets no views of its own; it only clears the flags and runs sectionLayout's
        // pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.sectionLayout);
    }
    private boolean onEmptyRecentOrderChanged(SectionBinding EmptyRecentOrder, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets 0x1 and counts as handled.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
