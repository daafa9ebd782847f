/*
 * Binds the checkout screen's layout to a CheckoutViewModel and to six nested layout bindings,
 * using androidx data binding. The constructor maps 17 view slots, hands the six child bindings to
 * the superclass and registers them as contained, then calls invalidateAll. Dirty state lives in
 * one bit mask: bits 0x1 to 0x20 mark a change reported by child slot 0 to 5 through
 * onFieldChange, 0x40 marks a new view model, and 0x80 marks a full invalidation. executeBindings
 * takes and clears the mask under the lock, sets the delivery or pickup title when 0x40 or 0x80 is
 * set, then runs each child's pending bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.minor.pizzacompany.R;
import com.lanlenia.android.checkout.CheckoutViewModel;

public class CartCheckoutBinding extends CheckoutFragmentBinding {

    /**
     * Describes the layouts included in this one: for each parent slot, the included layout names,
     * the slots their bindings fill in the bindings array, and their layout resources.
     */
    private static final IncludedLayouts includes;

    static {
        // 17 is the size of the bindings array that mapBindings fills, slots 0 to 16.
        includes = new IncludedLayouts(17);
        // The view in slot 1 contains one included layout, whose binding goes to slot 6.
        includes.setIncludes(1, new String[]{"layout_checkout_total_price"}, new int[]{6}, new int[]{R.layout.layout_checkout_total_price});
        // The view in slot 2 contains three included layouts, bound in order into slots 9, 10 and
        // 11.
        includes.setIncludes(2, new String[]{"cart_checkout_delivery", "cart_checkout_card_info", "cart_checkout_tax_invoice"}, new int[]{9, 10, 11}, new int[]{R.layout.cart_checkout_delivery, R.layout.cart_checkout_card_info, R.layout.cart_checkout_tax_invoice});
        // The view in slot 4 contains two included layouts, bound into slots 7 and 8.
        includes.setIncludes(4, new String[]{"cart_checkout_delivery_select_address_layout", "cart_checkout_pickup_select_address_layout"}, new int[]{7, 8}, new int[]{R.layout.cart_checkout_delivery_select_address_layout, R.layout.cart_checkout_pickup_select_address_layout});
    }

    /**
     * Maps view ids to their slot in the bindings array so mapBindings can place them; slot 5, for
     * example, receives the view with id lCartCheckoutETax.
     */
    private static final SparseIntArray viewsIdMap;

    static {
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(R.id.lCartCheckoutETax, 5);
        viewsIdMap.put(R.id.deliveryButton, 12);
        viewsIdMap.put(R.id.pickupButtonButton, 13);
        viewsIdMap.put(R.id.progressbar, 14);
        viewsIdMap.put(R.id.buttonLayout, 15);
        viewsIdMap.put(R.id.placeOrderButton, 16);
    }

    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout deliveryLayout;
    private final android.widget.LinearLayout pickupLayout;
    private final android.widget.FrameLayout containerLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and returns the 17-slot array that the private constructor
     * unpacks.
     */
    public CartCheckoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includes, viewsIdMap));
    }

    /**
     * Assigns 0x80 rather than OR-ing it, which drops any other pending bits, then invalidates
     * each of the six child bindings so they also rebind before the rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.checkoutCardInfo.invalidateAll();
        this.description.invalidateAll();
        this.abstractCustomizeOption.invalidateAll();
        this.listItem.invalidateAll();
        this.itemSummary.invalidateAll();
        this.pizzaImageLayout.invalidateAll();

        // The flags are set before requestRebind so the scheduled executeBindings sees them.
        requestRebind();
    }

    /**
     * Reports pending work if this binding's own mask is nonzero, otherwise asks each child in
     * turn; only the read of the own mask is done under the lock.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.checkoutCardInfo.hasPendingBindings()) {
            return true;
        }
        if (this.description.hasPendingBindings()) {
            return true;
        }
        if (this.abstractCustomizeOption.hasPendingBindings()) {
            return true;
        }
        if (this.listItem.hasPendingBindings()) {
            return true;
        }
        if (this.itemSummary.hasPendingBindings()) {
            return true;
        }
        if (this.pizzaImageLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each onChange handler sets its child's bit only when fieldId is 0 and returns true so the
     * change counts as handled; any other field id leaves the mask alone and returns false.
     */
    private boolean onChangeTaxInvoiceBinding(CheckoutCardInfoBinding TaxInvoiceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x20 is bit 5, matching local field 5 in onFieldChange.
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePickupAddressBinding(PizzaImageLayoutBinding PickupAddressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCardInfoBinding(ItemSummaryBinding CardInfoBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeliveryBinding(AbstractCustomizeOptionBinding DeliveryBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTotalPriceBinding(ListItemBinding TotalPriceBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDeliveryAddressBinding(DescriptionBinding DeliveryAddressBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 9 is accepted: its value is cast to CheckoutViewModel, so another type
     * throws ClassCastException, and any other id returns false without changing state.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((CheckoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Routes a change from contained binding slot 0 to 5, the six local fields declared to the
     * superclass, to the handler that sets that slot's bit; an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeDeliveryBinding((AbstractCustomizeOptionBinding) object, fieldId);
            case 1:
                return onChangeDeliveryAddressBinding((DescriptionBinding) object, fieldId);
            case 2:
                return onChangeCardInfoBinding((ItemSummaryBinding) object, fieldId);
            case 3:
                return onChangeTotalPriceBinding((ListItemBinding) object, fieldId);
            case 4:
                return onChangePickupAddressBinding((PizzaImageLayoutBinding) object, fieldId);
            case 5:
                return onChangeTaxInvoiceBinding((CheckoutCardInfoBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Stores the model, sets 0x40 so the next executeBindings reads isDelivery again, notifies
     * listeners of property 9, and schedules a rebind.
     */
    @Override
    public void setViewModel(CheckoutViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Worked case: after setViewModel the mask is 0x40, and 0x40 & 0xc0 is nonzero, so the title
     * is recomputed. If only a child reported a change, say mask 0x1, then 0x1 & 0xc0 is 0 and the
     * title is left as it was, while every child still runs its own bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so changes arriving during this pass set fresh bits
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String viewModelToString1 = null;
        boolean viewModelIsDelivery0 = false;
        CheckoutViewModel viewModel = this.mViewModel;

        long dirtyFlagsAnd0x00c0Equals0 = (dirtyFlags & 0xc0L);
        if (dirtyFlagsAnd0x00c0Equals0 != 0) {
            // A null view model leaves viewModelIsDelivery0 false, so the pickup title is chosen.
            if (viewModel != null) {
                // read viewModel.isDelivery()
                viewModelIsDelivery0 = viewModel.isDelivery();
            }
            if (dirtyFlagsAnd0x00c0Equals0 != 0) {
                if (viewModelIsDelivery0) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }


            // The title is a string resource resolved through textView's resources: the delivery
            // title when isDelivery() is true, otherwise the pickup title.
            viewModelToString1 = textView.getResources().getString(viewModelIsDelivery0
                ? R.string.label_cart_delivery_title
                : R.string.label_cart_pickup_title);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelToString1);
        }
        // Child bindings are executed on every pass, whatever bits were set here.
        executeBindingsOn(this.checkoutCardInfo);
        executeBindingsOn(this.description);
        executeBindingsOn(this.abstractCustomizeOption);
        executeBindingsOn(this.listItem);
        executeBindingsOn(this.itemSummary);
        executeBindingsOn(this.pizzaImageLayout);
    }

    /**
     * Unpacks the slot array: slots 6 to 11 are the six included bindings, slots 3 and 12 to 16
     * are views, and slot 5, if present, is wrapped with CartCheckoutTaxInvoiceBinding.bind, while
     * an empty slot 5 gives null.
     */
    private CartCheckoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
                , (android.widget.FrameLayout) bindings[15]
                , (CheckoutCardInfoBinding) bindings[10]
                , (PizzaImageLayoutBinding) bindings[9]
                , (ItemSummaryBinding) bindings[7]
                , (AbstractCustomizeOptionBinding) bindings[11]
                , (ListItemBinding) bindings[8]
                , (DescriptionBinding) bindings[6]
                , (com.lanlenia.CheckableTextView) bindings[12]
                , bindings[5] != null ? CartCheckoutTaxInvoiceBinding.bind((android.view.View) bindings[5]) : null
                , (com.lanlenia.CheckableTextView) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.Button) bindings[16]
                , (android.widget.ProgressBar) bindings[14]);
        // Registering each child as contained routes a rebind it requests through this binding.
        this.setContainedBinding(this.itemSummary);
        this.setContainedBinding(this.listItem);
        this.setContainedBinding(this.description);
        this.setContainedBinding(this.pizzaImageLayout);
        this.setContainedBinding(this.abstractCustomizeOption);
        this.setContainedBinding(this.checkoutCardInfo);
        // Slots 0, 1, 2 and 4 are views kept only here; clearing their tags, and textView's,
        // removes the markers mapBindings used to find them.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deliveryLayout = (android.widget.LinearLayout) bindings[1];
        this.deliveryLayout.setTag(null);
        this.pickupLayout = (android.widget.LinearLayout) bindings[2];
        this.pickupLayout.setTag(null);
        this.containerLayout = (android.widget.FrameLayout) bindings[4];
        this.containerLayout.setTag(null);
        this.textView.setTag(null);
        // setRootTag attaches this binding to the root view; invalidateAll then marks everything
        // for the first bind.
        setRootTag(root);
        invalidateAll();
    }
}
