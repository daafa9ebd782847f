/*
 * Binds the inbox screen, a swipe-refresh list plus a state area made of an image, two texts, a
 * button and a Group, together with an included toolbar, to the InboxFragmentBinding fields. It
 * declares no variables. The included toolbar is its single observed field, and a change there
 * sets a dirty bit. Invalidation, pending checks and binding passes all forward to the toolbar
 * binding so that both stay in step.
 */
package app.binding2;

import android.view.View;

import com.minor.pizzacompany.R;

public class InboxBinding extends InboxFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Nine slots: the toolbar include takes slot 1 inside the root (index 0), and the seven
        // ids below take slots 2 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.slInbox, 2);
        sViewsWithIds.put(R.id.rvInbox, 3);
        sViewsWithIds.put(R.id.ivInboxState, 4);
        sViewsWithIds.put(R.id.tvInboxStateTitle, 5);
        sViewsWithIds.put(R.id.tvInboxStateDescription, 6);
        sViewsWithIds.put(R.id.btInboxStateAction, 7);
        sViewsWithIds.put(R.id.gInboxState, 8);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public InboxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private InboxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (ToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The root is kept in a private field here because the parent constructor receives no view
        // for slot 0.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Registers lToolbar as contained in this binding; invalidateAll below then invalidates
        // both.
        setContainedBinding(lToolbar);
        setRootTag(root);
        invalidateAll();
    }
    // 0x1: included toolbar changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((ToolbarBinding) variable, variableId);
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Keeps the toolbar binding dirty alongside this one, so hasPendingBindings stays true
        // until both passes have run.
        this.lToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar alone is enough to return true, even when this binding's own
        // flags are 0.
        if (this.lToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Clearing the flags and then running the toolbar's pass is all this binding's pass does.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.lToolbar);
    }
    private boolean onToolbarChanged(ToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Any field id other than 0 is ignored and reported as unhandled.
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
