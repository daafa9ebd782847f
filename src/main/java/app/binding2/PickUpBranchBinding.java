/*
 * Concrete binding for a pickup-branch list item; it supplies ListItemBinding with an icon, three
 * texts and the root ConstraintLayout, and binds no data. Construction maps five slots from
 * sViewsWithIds, passes the root itself as a superclass argument, then sets the root tag and calls
 * invalidateAll to mark the binding dirty. executeBindings clears that flag, after which
 * hasPendingBindings returns false.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class PickUpBranchBinding extends ListItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The four IDs fill slots 1 to 4 and the root layout takes slot 0, which gives the size 5
     * passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCartCheckoutPickupSelectAddressIcon, 1);
        sViewsWithIds.put(R.id.pickUpBranchTextView, 2);
        sViewsWithIds.put(R.id.noBranchTextView, 3);
        sViewsWithIds.put(R.id.selectBranchTextView, 4);
    }

    private long mDirtyFlags = -1L;

    public PickUpBranchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PickUpBranchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is cast to ConstraintLayout, so the layout's root must be that type or
        // construction throws.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (ConstraintLayout) bindings[0], (TextView) bindings[4]
            );
        // itemLayout is the root view, held by ListItemBinding
        this.itemLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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
        // Accepts every variable without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
