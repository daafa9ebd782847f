/*
 * Binds a flash-deals badge layout: a ConstraintLayout root holding an inner container, an icon
 * and two text views. It has no variables, so rebinding only clears its single dirty bit. The id
 * table maps each view to an array slot for mapBindings. The private constructor passes the slots
 * to the superclass in that constructor's parameter order, and invalidateAll schedules the first
 * rebind.
 */
package app.binding2;

public class FlashDealsBadgeBinding extends FlashDealsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.minor.pizzacompany.R.id.clBadgeContainer, 1);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.ivFlashDealsIcon, 2);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.tvFlashDeals, 3);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.tvFlashDealsTime, 4);
    }


    /**
     * All bits set at first, so pending-binding checks are true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    
    public FlashDealsBadgeBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View view) {
        // Five slots: the root at 0 plus the four ids above at 1 to 4.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }
    private FlashDealsBadgeBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order, so the root from
        // slot 0 is passed third.
        super(bindingComponent, view, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // dealContainer holds slot 0, the root, so this clears the root's tag before setRootTag
        // registers the binding on it.
        this.dealContainer.setTag(null);

        this.setRootTag(view);
        this.invalidateAll();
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
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as handled without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    
}
