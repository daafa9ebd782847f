/*
 * Holds a data binding for a layout that binds only its root LinearLayout. The constructor maps
 * one binding slot, clears the root's tag, registers itself on the root and schedules a first
 * pass. executeBindings only clears the dirty flags because there are no views or variables to
 * write.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for cart_checkout_card_info, built by the mapper. Only the root is bound.
 */
public class CartCheckoutCardInfoBinding extends CheckoutCardInfoBinding {
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, but invalidateAll in the constructor replaces it with 0x1 before
     * any rebind runs; hasPendingBindings stays true until executeBindings sets it to zero.
     */
    private long mDirtyFlags = -1L;

    public CartCheckoutCardInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private CartCheckoutCardInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
