/*
 * Binds a payment method bottom sheet and shows or hides two containers based on the view model's
 * isPaymentAvailable. setViewModel, or setVariable with id 9, stores the model and sets bit 0x1,
 * while invalidateAll sets 0x2. executeBindings copies and clears the flags and, when either bit
 * was set, reads the value once. It then gives both containers GONE if payment is available and
 * VISIBLE otherwise. The static id table and the constructor place the sheet's buttons, check
 * images and texts into the slots the superclass expects.
 */
package app.binding2;

public class PaymentMethodBottomSheetBinding extends SelectPaymentBottomSheetBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 2 are not listed here: they hold the root and the two containers whose tags
        // the constructor clears, and the seven views below take slots 3 to 9.
        sViewsWithIds.put(com.minor.pizzacompany.R.id.dorbeTorCheckImageView, 3);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.cashButton, 4);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.cashCheckImageView, 5);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.cashTextView, 6);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.creditCardCheckImageView, 7);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.creditTextView, 8);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.cancelButton, 9);
    }


    /**
     * All bits set until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    
    public PaymentMethodBottomSheetBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View view) {
        // Ten slots: the root, two tagged containers and the seven id-mapped views.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }
    private PaymentMethodBottomSheetBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        // Arguments follow the superclass constructor's order, so slots are passed out of order;
        // the cancel button from slot 9 comes first.
        super(bindingComponent, view, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.lanlenia.PizzaImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.lanlenia.PizzaImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.lanlenia.PizzaImageView) bindings[3]
            );
        this.walletContainer.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cashContainer.setTag(null);

        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so a full invalidate recomputes both visibilities
                // even with no model set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable com.lanlenia.android.selectpayment.SelectPaymentBottomSheetViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 9 is the same id that setVariable routes to setViewModel; notifying it lets listeners on
        // this binding see the change.
        notifyPropertyChanged(9);
        super.requestRebind();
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
        boolean variableSet = true;
        // Only id 9 is accepted; any other id returns false and leaves the binding unchanged.
        if (9 == variableId) {
            setViewModel((com.lanlenia.android.selectpayment.SelectPaymentBottomSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the superclass was given 0), so a change in isPaymentAvailable
        // shows up only after setViewModel or invalidateAll.
        return false;
    }
    
    
    
    private final android.widget.LinearLayout rootLayout;

    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock so flags set during this pass are kept for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlenia.android.selectpayment.SelectPaymentBottomSheetViewModel viewModel = this.viewModel;
        boolean viewModelIsPaymentAvailable = false;
        int walletContainerVisibility = 0;
        int cashContainerVisibility = 0;

        // With a null model the value stays false and both containers become VISIBLE; after
        // invalidateAll with no model, 0x2 & 0x3 = 0x2, so both show.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isPaymentAvailable()
                    viewModelIsPaymentAvailable = viewModel.isPaymentAvailable();
                }
            // Sets 0x8 or 0x4 in the local copy to record which branch applies; the stored flags
            // are not touched.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsPaymentAvailable) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read viewModel.isPaymentAvailable() ? View.GONE : View.VISIBLE
                walletContainerVisibility = (viewModelIsPaymentAvailable) ? android.view.View.GONE : android.view.View.VISIBLE;
                // read viewModel.isPaymentAvailable() ? View.GONE : View.VISIBLE
                cashContainerVisibility = (viewModelIsPaymentAvailable) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Both containers share one condition, so they always end with the same visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            this.walletContainer.setVisibility(walletContainerVisibility);
            this.cashContainer.setVisibility(cashContainerVisibility);
        }
    }
    // dirty flag mapping
        // 0x1 viewModel
        // 0x2 invalidate all
        // 0x4 viewModel.isPaymentAvailable() is false
        // 0x8 viewModel.isPaymentAvailable() is true
    
}
