/*
 * Binds a layout made of a step view, a recycler view and a progress bar. It has no variables and
 * no observed fields, so its rebinding cycle only sets and clears one dirty bit. The static id
 * table tells mapBindings which array slot each view goes into. The constructor passes those slots
 * to the superclass and then schedules a first rebind.
 */
package app.binding2;

public class CalnoRixToppingBinding2 extends CalnoRixToppingBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indices read in the private constructor; slot 0 is kept
        // for the root view, so it is not listed.
        sViewsWithIds.put(com.minor.pizzacompany.R.id.psvCalnoRixTopping, 1);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.rvCalnoRixTopping, 2);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.pbCalnoRixTopping, 3);
    }


    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true from the start, before the
     * constructor's invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    
    public CalnoRixToppingBinding2(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View view) {
        // Asks for an array of 4 slots: the root plus the three ids registered above.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private CalnoRixToppingBinding2(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (android.widget.ProgressBar) bindings[3]
            , (com.lanlenia.PizzaStepView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );

        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag on the root before setRootTag ties the view to this binding.
        this.rootLayout.setTag(null);

        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        // Sets the only dirty bit this binding uses, then queues a rebind; executeBindings clears
        // it.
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
        // Reports every variable id as handled while storing nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    
    
    private final android.widget.FrameLayout rootLayout;

    
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, running bindings only resets the flags, which turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    
}
