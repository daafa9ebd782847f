/*
 * Data binding with no variables and no observed fields, for a layout with a frame-layout root and
 * three text views found by id. The private constructor unpacks the four mapped slots, passes the
 * three text views to the superclass and clears the root's tag. After that the only state is one
 * dirty flag: invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings just clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class CouponConfirmationBinding extends CouponInvalidNoticeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root frame. Slots 1-3 are filled from these ids, and the constructor
        // passes them to the superclass in the order 3, 2, 1.
        sViewsWithIds.put(R.id.couponInvalidNoticeTitleTextView, 1);
        sViewsWithIds.put(R.id.confirmationBtn, 2);
        sViewsWithIds.put(R.id.backToEditBtn, 3);
    }
    private final FrameLayout rootFrame;

    public CouponConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CouponConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed fields, onFieldChange below has no cases to handle.
        super(bindingComponent, root, 0
            ,(TextView) bindings[3]
            ,(TextView) bindings[2]
            ,(TextView) bindings[1]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Every variable id is accepted and ignored, so this always reports true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change notification ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0 (0x1L): invalidate all; starts with every bit set
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
