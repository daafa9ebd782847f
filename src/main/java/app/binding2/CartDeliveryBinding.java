/*
 * Binds a cart delivery row to a CartViewModel. The view model's delivery flag picks an icon and a
 * button label, a String LiveData fills nameText, and a Boolean LiveData shows or hides noteText.
 * Three views send their clicks back to view-model handlers. Every change first sets a bit in
 * mDirtyFlags under the instance lock and calls requestRebind. executeBindings later takes and
 * clears those bits and refreshes only the views whose inputs are dirty. setViewModel marks the
 * view-model bit, onFieldChange maps LiveData slots 0 and 1 to their own bits, and invalidateAll
 * marks the one-time click listener setup as well.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Implements ClickHandler so it can be handed to its three BindingClickListener instances; onClick
 * dispatches on the number each listener was built with.
 */
public class CartDeliveryBinding extends CartSummaryBinding implements callback.BindingClickListener.ClickHandler  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four views found by resource id to slots 7 to 10 of the bindings array; slots 1 to 6
     * hold the other child views and slot 0 the root layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator, 7);
        sViewsWithIds.put(R.id.deliveryDetailTitleTextView, 8);
        sViewsWithIds.put(R.id.deliveryDetailDetailTextView, 9);
        sViewsWithIds.put(R.id.deliveryPhoneNumberTextView, 10);
    }
    // views
    private final ConstraintLayout rootLayout;
    // listeners
    private final android.view.View.OnClickListener callback3;
    private final android.view.View.OnClickListener callback1;
    private final android.view.View.OnClickListener callback2;

    public CartDeliveryBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: index 0 for the root and 1 to 10 for the child views, matching the highest
        // index the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CartDeliveryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, one slot each for the deliveryDetail and phoneVisible
        // LiveData registered in executeBindings; the views go in the superclass's parameter
        // order, not in index order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            );
        // Only the views taken by index, those not listed in sViewsWithIds, have their tags
        // cleared; the separator, the detail title and detail views and the phone number view keep
        // theirs.
        this.nameText.setTag(null);
        this.noteText.setTag(null);
        this.priceText.setTag(null);
        this.productImage.setTag(null);
        this.quantityText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // The numbers 1, 2 and 3 match the cases in onClick; the listeners are created once here
        // and attached in executeBindings only when the invalidate-all bit is set.
        callback3 = new callback.BindingClickListener(this, 3);
        callback1 = new callback.BindingClickListener(this, 1);
        callback2 = new callback.BindingClickListener(this, 2);
        // Leaves only the invalidate-all bit set, so the first executeBindings reads every input
        // and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x8 alone is enough, because every mask
                // executeBindings tests (0xf, 0xd, 0xc, 0xe, 0x8) contains it.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted and cast to CartViewModel, so an object of another type
        // throws ClassCastException; any other id returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((com.lanlenia.android.cart.CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.lanlenia.android.cart.CartViewModel ViewModel) {
        this.cartViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is part of 0xd, 0xc and 0xe, so a new view model re-reads all three inputs
            // but does not re-attach the click listeners.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id 9 that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the deliveryDetail LiveData and slot 1 the phoneVisible LiveData, as
        // registered in executeBindings; any other slot returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onDetailTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onDeliveryFlagChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onDetailTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> cartViewModelDeliveryDetailLiveData, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports a change; any other field id returns false and
        // leaves the flags as they are.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDeliveryFlagChanged(androidx.lifecycle.LiveData<java.lang.Boolean> cartViewModelPhoneVisibleLiveData, int fieldId) {
        // Same rule as onDetailTextChanged, but a change here sets bit 0x2, which only the
        // noteText visibility depends on.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // cartViewModel.deliveryDetail.liveData
        androidx.lifecycle.LiveData<java.lang.String> cartViewModelDeliveryDetailLiveData = null;
        // safeUnbox(cartViewModel.phoneVisible.liveData)
        boolean cartViewModelPhoneVisibleLiveDataUnboxcartViewModelPhoneVisibleLiveData = false;
        // cartViewModel.isDelivery()
        boolean value = false;
        // Read once into a local so the whole pass works with one view model, even if setViewModel
        // replaces it meanwhile.
        com.lanlenia.android.cart.CartViewModel cartViewModel = this.cartViewModel;
        // cartViewModel.phoneVisible
        androidx.lifecycle.LiveData<java.lang.Boolean> cartViewModelPhoneVisibleLiveData = null;
        // cartViewModel.deliveryDetail.liveData.value
        java.lang.String cartViewModelDeliveryDetailLiveDataUnbox = null;
        // value ? @drawable/ic_delivery : @drawable/ic_pickup
        android.graphics.drawable.Drawable valueIfDeliveryTrueIcDeliveryIcPickup = null;
        // value ? @string/button_change_to_pick_up : @string/button_change_to_delivery
        java.lang.String valueIfDeliveryTruestringButtonChangeToPickUpstringButtonChangeToDelivery = null;
        // safeUnbox(cartViewModel.phoneVisible.liveData) ? View.VISIBLE : View.GONE
        int noteTextVisibility = 0;

        // The inner masks combine an input bit with 0x4 and 0x8: 0xd re-reads deliveryDetail, 0xc
        // re-reads isDelivery and 0xe re-reads phoneVisible. For example, a deliveryDetail change
        // alone leaves 0x1, so only nameText is rewritten and the icon and label stay as they
        // were.
        if ((dirtyFlags & 0xfL) != 0) {

            if ((dirtyFlags & 0xdL) != 0) {
                // read cartViewModel.deliveryDetail.liveData
                cartViewModelDeliveryDetailLiveData = (cartViewModel != null) ? cartViewModel.getDeliveryDetailLiveData() : null;
                // Ties this LiveData to local slot 0, whose later changes onFieldChange turns into
                // bit 0x1 and a rebind.
                updateLiveDataRegistration(0, cartViewModelDeliveryDetailLiveData);

                cartViewModelDeliveryDetailLiveDataUnbox = cartViewModelDeliveryDetailLiveData != null ? cartViewModelDeliveryDetailLiveData.getValue() : null;
            }
            // isDelivery is a plain getter and not a LiveData, so it is re-read only when the view
            // model is replaced or everything is invalidated; with a null view model it stays
            // false and the pickup variants are used.
            if ((dirtyFlags & 0xcL) != 0) {

                if (cartViewModel != null) {
                    // read value
                    value = cartViewModel.isDelivery();
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(value) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // true gives ic_delivery and the change-to-pick-up label, false gives ic_pickup
                // and the change-to-delivery label; the drawable is resolved with productImage's
                // context and the string with quantityText's resources.
                valueIfDeliveryTrueIcDeliveryIcPickup = AppCompatResources.getDrawable(productImage.getContext(), value ? R.drawable.ic_delivery : R.drawable.ic_pickup);
                valueIfDeliveryTruestringButtonChangeToPickUpstringButtonChangeToDelivery = quantityText.getResources().getString(value ? R.string.button_change_to_pick_up : R.string.button_change_to_delivery);
            }
            if ((dirtyFlags & 0xeL) != 0) {
                // read cartViewModel.phoneVisible
                cartViewModelPhoneVisibleLiveData = (cartViewModel != null) ? cartViewModel.getPhoneVisibleLiveData() : null;
                // Ties this LiveData to local slot 1, whose changes set bit 0x2.
                updateLiveDataRegistration(1, cartViewModelPhoneVisibleLiveData);

                // safeUnbox turns a missing LiveData or a null value into false, so noteText stays
                // GONE until the value is true.
                cartViewModelPhoneVisibleLiveDataUnboxcartViewModelPhoneVisibleLiveData = androidx.databinding.ViewDataBinding.safeUnbox(cartViewModelPhoneVisibleLiveData != null ? cartViewModelPhoneVisibleLiveData.getValue() : null);
                if((dirtyFlags & 0xeL) != 0) {
                    if(cartViewModelPhoneVisibleLiveDataUnboxcartViewModelPhoneVisibleLiveData) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                noteTextVisibility = cartViewModelPhoneVisibleLiveDataUnboxcartViewModelPhoneVisibleLiveData ? View.VISIBLE : View.GONE;
            }
        }
        // Listeners are attached only on invalidate-all; onClick reads this.cartViewModel at click
        // time, so a new view model needs no re-attachment.
        if ((dirtyFlags & 0x8L) != 0) {
            this.priceText.setOnClickListener(callback1);
            this.titleText.setOnClickListener(callback2);
            this.quantityText.setOnClickListener(callback3);
        }
        // Each view is written under the same mask that computed its value, so no view is ever set
        // from the default of a block that did not run.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.quantityText, valueIfDeliveryTruestringButtonChangeToPickUpstringButtonChangeToDelivery);
            ImageViewBindingAdapter.setImageDrawable(this.productImage, valueIfDeliveryTrueIcDeliveryIcPickup);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, cartViewModelDeliveryDetailLiveDataUnbox);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.noteText.setVisibility(noteTextVisibility);
        }
    }
    @Override
    public final void onClick(int sourceId, android.view.View callbackArg_0) {
        // The view model is read at click time, and with none set the click is ignored; priceText
        // (1) calls onDetailClick, titleText (2) onPhoneClick and quantityText (3)
        // onChangeMethodClick.
        switch(sourceId) {
            case 2: {
                com.lanlenia.android.cart.CartViewModel cartViewModel = this.cartViewModel;
                if (cartViewModel != null) {
                    cartViewModel.onPhoneClick();
                }
                break;
            }
            case 3: {
                com.lanlenia.android.cart.CartViewModel cartViewModel = this.cartViewModel;
                if (cartViewModel != null) {
                    cartViewModel.onChangeMethodClick();
                }
                break;
            }
            case 1: {
                com.lanlenia.android.cart.CartViewModel cartViewModel = this.cartViewModel;
                if (cartViewModel != null) {
                    cartViewModel.onDetailClick();
                }
                break;
            }
        }
    }
    // dirty flags: 0x1 deliveryDetail, 0x2 phoneVisible, 0x4 cartViewModel, 0x8 invalidateAll
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
