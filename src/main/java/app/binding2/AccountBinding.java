/*
 * Binds the account screen layout. It hands sixteen views, found by id, to its superclass and
 * keeps the coordinator root at slot 0 itself. The layout has no variables, expressions or
 * observed fields, so the only runtime state is one dirty flag. invalidateAll sets that flag and
 * schedules a pass, and executeBindings clears it. hasPendingBindings is therefore true only
 * between an invalidation and the next pass.
 */
package app.binding2;

import android.view.View;

public class AccountBinding extends MoreFragmentBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left for the
     * root coordinator layout, so these numbers run from 1 to 16.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.minor.pizzacompany.R.id.appBarLayout, 1);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.toolbar, 2);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.moreMenuContainer, 3);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.userInfoView, 4);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.nameTextView, 5);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.emailTextView, 6);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.accountView, 7);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.signInView, 8);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.recentOrderView, 9);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.deliveryView, 10);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.creditCardView, 11);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.settingView, 12);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.liveChatView, 13);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.faqView, 14);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.findStoreView, 15);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.signOutView, 16);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    /**
     * Starts with all bits set, so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to the single 0x1 bit. Any nonzero value means a rebind is pending.
     */
    private long mDirtyFlags = -1L;
    public AccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 17 is the array size: slot 0 for the root plus the 16 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private AccountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[7]
                , (com.google.android.material.appbar.AppBarLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[14]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[16]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
        );
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that mapBindings used to locate the root view. setRootTag then stores
        // this binding on root so it can be retrieved from the view later.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, since a scheduled pass and a caller of invalidateAll can
        // touch it at the same time.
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
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled while keeping nothing, because executeBindings
        // reads no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a pass only clears the flags, so hasPendingBindings
        // turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
