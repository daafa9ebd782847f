/*
 * Binds a layout with a root ConstraintLayout, an icon image view and a delivery-time text view to
 * the PizzaImageLayoutBinding fields, with no variables or observed fields. The constructor maps
 * the views into slots and then invalidateAll marks the binding dirty. executeBindings only clears
 * that flag, so hasPendingBindings turns false after the first pass until the next invalidation.
 */
package app.binding2;

import android.view.View;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public class CartCheckoutDeliveryBinding extends PizzaImageLayoutBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are indexes into the array mapBindings returns; slot 0 is the root, so the
        // array size passed below is 3.
        sViewsWithIds.put(R.id.ivCartCheckoutDeliveryIcon, 1);
        sViewsWithIds.put(R.id.deliveryTimeTextView, 2);
    }

    public CartCheckoutDeliveryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CartCheckoutDeliveryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (PizzaImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag that mapBindings used to find the root view, now that the view sits in
        // slot 0.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with 0x1
     * before any binding pass.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
