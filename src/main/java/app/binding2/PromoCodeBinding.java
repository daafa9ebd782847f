/*
 * Concrete binding for the promo code form; it passes EditFormBinding an apply button, a layout,
 * an edit text, a redeem button and the root FrameLayout, and binds no data. The public
 * constructor maps five slots from sViewsWithIds. The private constructor casts them and clears
 * the root's tag, and invalidateAll marks the binding dirty and requests a rebind. executeBindings
 * only clears that mark.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaButton;
import com.lanlenia.PizzaEditText;

public class PromoCodeBinding extends EditFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The IDs below take slots 1 to 4 and the root takes slot 0, hence the size 5 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.applyPromoCodeLayout, 1);
        sViewsWithIds.put(R.id.enterPromoCodeText, 2);
        sViewsWithIds.put(R.id.applyPromoCodeButton, 3);
        sViewsWithIds.put(R.id.redeemPromoCodeButton, 4);
    }

    private long mDirtyFlags = -1L;

    public PromoCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PromoCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is passed as a plain Button and slot 4 as a PizzaButton, so the two button views
        // in the layout must match those types or the cast throws.
        super(bindingComponent, root, 0
            , (Button) bindings[3], (LinearLayout) bindings[1], (PizzaEditText) bindings[2], (PizzaButton) bindings[4], (FrameLayout) bindings[0]
            );
        // frameLayout is the root view, held by EditFormBinding
        this.frameLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings sets it back
            // to 0.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable is accepted and discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the local field count of 0 given to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
