/*
 * Binds an order-status screen whose only variable is an OrderDriver, and includes a bottom-sheet
 * layout that receives the same driver. Setting the driver or invalidating marks dirty bits.
 * executeBindings then derives two visibilities from the driver's cancelled, picked-up and
 * picking-up states, passes the driver into the included binding, and runs that binding's pending
 * work. invalidateAll and hasPendingBindings also cascade to the included binding, so the two act
 * as one unit for rebinds.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.minor.pizzacompany.R;
import com.lanlenia.StepProgressBar;
import com.lanlenia.android.common.entity.OrderDriver;

public class OrderStatusBinding extends OrderStatusPickUpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Eleven slots: 0 is the root, 1 and 2 are views found without this id map, 3 is the
        // container holding the include, 4 is the included bottom sheet, and 5 to 10 come from
        // sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // Declares that the view in slot 3 contains one include whose binding is placed in slot 4.
        sIncludes.setIncludes(3, new String[]{"layout_order_details_bottom_sheet"}, new int[]{4}, new int[]{R.layout.layout_order_details_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.orderStatusLottieView, 5);
        sViewsWithIds.put(R.id.stepProgressBar, 6);
        sViewsWithIds.put(R.id.orderStatusTitleTextView, 7);
        sViewsWithIds.put(R.id.orderStatusDescriptionTextView, 8);
        sViewsWithIds.put(R.id.orderConfirmationNoTextView, 9);
        sViewsWithIds.put(R.id.viewDetailsTextView, 10);
    }

    @NonNull
    private final CoordinatorLayout coordinatorRoot;
    private long mDirtyFlags;

    public OrderStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private OrderStatusBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 1 covers the included binding, which is observed as local field 0.
        super(
                bindingComponent,
                root,
                1,
                (OrderDriverBinding) bindings[4],
                (FrameLayout) bindings[3],
                (TextView) bindings[9],
                (TextView) bindings[2],
                (TextView) bindings[1],
                (TextView) bindings[8],
                (LottieAnimationView) bindings[5],
                (TextView) bindings[7],
                (StepProgressBar) bindings[6],
                (TextView) bindings[10]);
        mDirtyFlags = -1L;
        // Makes this binding the include's container, so rebind requests from the include go
        // through this binding.
        setContainedBinding(includedBottomSheet);
        statusContainer.setTag(null);
        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        coordinatorRoot.setTag(null);
        driverPhoneText.setTag(null);
        driverNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit. Together with the driver bit 0x2 it forms mask 0x6,
            // which gates every step in executeBindings.
            mDirtyFlags = 4;
        }
        // A full refresh also invalidates the bottom sheet, so both layouts are redrawn.
        includedBottomSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, because executeBindings always ends
        // by executing the include.
        if (includedBottomSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setOrderDriver(@Nullable OrderDriver OrderDriver) {
        this.orderDriver = OrderDriver;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        // 3 is the same variable id that setVariable matches.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setOrderDriver((OrderDriver) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onBottomSheetChanged((OrderDriverBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Sets 0x1, which no mask in executeBindings tests. Its effect is to mark this binding
     * pending, so a pass runs and ends with executeBindingsOn for the include.
     */
    private boolean onBottomSheetChanged(OrderDriverBinding BottomSheet, int fieldId) {
        // field id 0 stands for "all properties"
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. Bits above 0x4 are then added only
            // to this local copy to steer which driver queries run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrderDriver orderDriver = this.orderDriver;
        int pickingUpVisibility = 0;
        boolean cancelledOrder = false;

        // With a null driver cancelledOrder stays false, so the not-cancelled branch sets 0x8.
        if ((dirtyFlags & 0x6L) != 0) {
            if (orderDriver != null) {
                cancelledOrder = orderDriver.isCancelledOrder();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (cancelledOrder) {
                    // 0x10 means the order is cancelled. 0x8 means it is not, so the picked-up
                    // state still has to be read.
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        boolean pickedUpOrder = false;
        if ((dirtyFlags & 0x8L) != 0) {
            // Skipped for cancelled orders, because the combined flag below is already true for
            // them.
            pickedUpOrder = orderDriver != null ? orderDriver.isPickedUpOrder() : false;
        }
        // a cancelled order is treated like a picked-up one
        boolean pickedUpOrCancelled = false;
        int pickedUpVisibility = 0;
        if ((dirtyFlags & 0x6L) != 0) {
            pickedUpOrCancelled = cancelledOrder ? true : pickedUpOrder;
            if ((dirtyFlags & 0x6L) != 0) {
                if (pickedUpOrCancelled) {
                    // 0x200 is set only when the order is neither cancelled nor picked up, the one
                    // case that needs isPickingUpOrder.
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
            }
            // The name text is hidden once the order is cancelled or picked up.
            pickedUpVisibility = pickedUpOrCancelled ? View.GONE : View.VISIBLE;
        }
        boolean pickingUpOrder = false;
        if ((dirtyFlags & 0x200L) != 0) {
            pickingUpOrder = orderDriver != null ? orderDriver.isPickingUpOrder() : false;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Example: a driver who is picking up, but whose order is not yet picked up or
            // cancelled, gives pickedUpOrCancelled false and pickingUpOrder true. The phone text
            // becomes GONE while the name text stays VISIBLE. A null driver leaves both VISIBLE.
            boolean pickingUpOrLater = pickedUpOrCancelled ? true : pickingUpOrder;
            if ((dirtyFlags & 0x6L) != 0) {
                if (pickingUpOrLater) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            pickingUpVisibility = pickingUpOrLater ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The include receives the driver before its own bindings run at the end of this
            // method.
            includedBottomSheet.setOrderDriver(orderDriver);
            this.driverPhoneText.setVisibility(pickingUpVisibility);
            this.driverNameText.setVisibility(pickedUpVisibility);
        }
        // Runs whatever the include has pending, whether or not this binding's masks matched.
        executeBindingsOn(includedBottomSheet);
    }

}
