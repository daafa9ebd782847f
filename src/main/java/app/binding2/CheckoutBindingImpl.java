/*
 * Concrete data binding for a checkout layout that has no variables and no observed fields. The
 * public constructor has mapBindings walk the view tree into a four-slot array. sViewsWithIds
 * places three text views at slots 1 to 3 and the tagged root layout at slot 0, and the private
 * constructor casts those slots into the superclass fields. executeBindings writes nothing to the
 * views, so the dirty-flag methods only track whether a rebind is still pending.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class CheckoutBindingImpl extends DescriptionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes
;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is the array slot mapBindings fills for that ID, so it must match the index
        // the private constructor reads and stay below the array size of 4.
        sViewsWithIds.put(R.id.checkoutHeaderTitleTextView, 1);
        sViewsWithIds.put(R.id.totalPriceTextView, 2);
        sViewsWithIds.put(R.id.deliveryFeeDescriptionTextView, 3);
    }

    public CheckoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CheckoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
