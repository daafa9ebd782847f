/*
 * Concrete data binding for a layout rooted in a FrameLayout with three mapped children, which it
 * passes up to DialogChangedPhoneSuccessBinding as two TextViews and a PizzaImageView. mapBindings
 * fills a four-slot array, and the private constructor casts the slots, tags the root and calls
 * invalidateAll to schedule the first pass. With no variables or observed fields, executeBindings
 * only resets dirtyFlags, and hasPendingBindings stays true until that reset.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public class LoyaltyJoinBinding2 extends DialogChangedPhoneSuccessBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // view ids mapped to their index in the bindings array
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags;

    private final FrameLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Index 0 belongs to the root FrameLayout, so the three ids take 1 to 3, hence the array
        // size of 4 in the public constructor.
        sparseIntArray.put(R.id.loyaltyTitleTextView, 1);
        sparseIntArray.put(R.id.joinNowButton, 2);
        sparseIntArray.put(R.id.shadow_circleview, 3);
    }

    public LoyaltyJoinBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponent) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    private LoyaltyJoinBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed before slot 1, so the view with id joinNowButton fills the base class's
        // first TextView parameter and loyaltyTitleTextView fills the second.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (PizzaImageView) bindings[3]);
        // -1 marks every bit dirty; invalidateAll below then sets the value to 1 until
        // executeBindings clears it.
        this.dirtyFlags = -1L;
        FrameLayout frameLayout = (FrameLayout) bindings[0];
        this.rootLayout = frameLayout;
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
