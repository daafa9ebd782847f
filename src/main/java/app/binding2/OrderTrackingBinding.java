/*
 * Binds the order tracking screen, which includes an empty-state layout inside a FrameLayout; the
 * included binding becomes trackingStatus and is watched as observed field 0. A change reported by
 * the child sets dirty bit 0x1, while invalidateAll sets bit 0x2 and also invalidates the child.
 * executeBindings clears this binding's flags and then runs the child's pending bindings, and
 * hasPendingBindings reports pending work from either one.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.minor.pizzacompany.R;

public class OrderTrackingBinding extends FragmentPizzaTrackingBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;
    private final CoordinatorLayout coordinatorLayout;
    private final FrameLayout frameLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Slot 1, the FrameLayout, holds the included layout, whose binding is stored in slot 2; 7
        // is the total slot count.
        sIncludes.setIncludes(1, new String[]{"layout_empty_order_tracking"}, new int[]{2}, new int[]{R.layout.layout_empty_order_tracking});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 6 come from ids; slots 0 and 1 come from binding tags.
        sViewsWithIds.put(R.id.ablPizzaTracking, 3);
        sViewsWithIds.put(R.id.tbPizzaTracking, 4);
        sViewsWithIds.put(R.id.rvPizzaTracking, 5);
        sViewsWithIds.put(R.id.pbPizzaTracking, 6);
    }

    public OrderTrackingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private OrderTrackingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves observed field 0 for trackingStatus, which arrives from slot
        // 2 as a binding object.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[3]
                , (BottomBarBinding) bindings[2]
                , (ProgressBar) bindings[6]
                , (RecyclerView) bindings[5]
                , (Toolbar) bindings[4]
        );
        // Makes trackingStatus a child of this binding, so its changes arrive through
        // onFieldChange.
        setContainedBinding(trackingStatus);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        frameLayout = (FrameLayout) bindings[1];
        // Both tag-mapped container views have their binding tags cleared.
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks invalidate-all, which leaves 0x1 for changes from the included layout.
            mDirtyFlags = 0x2L;
        }
        trackingStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the child counts as pending here, since this binding's
        // executeBindings runs it.
        if (trackingStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObj, int _internalCallbackOtherObj1) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedLayout((BottomBarBinding) _internalCallbackOtherObj, _internalCallbackOtherObj1);
        }
        return false;
    }

    private boolean onChangeIncludedLayout(BottomBarBinding IncludedLayout, int fieldId) {
        // Only the all-properties notification (fieldId 0) sets bit 0x1 and asks for a rebind;
        // other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Executes the child's bindings in this same pass.
        ViewDataBinding.executeBindingsOn(trackingStatus);
    }
}
