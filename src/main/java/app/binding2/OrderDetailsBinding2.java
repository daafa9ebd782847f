/*
 * Concrete data binding for an order-status screen that turns an OrderDriver and a status string
 * into view texts and visibilities. setStatus and setDriver store the value, OR a dirty bit (0x2
 * or 0x4) into dirtyFlags and request a rebind. executeBindings later snapshots and clears
 * dirtyFlags, derives every value from that snapshot, and writes to the views only for the bits
 * that are set. The included bottom-sheet layout is held as topBar, a child binding whose pending
 * check, invalidation and execution are chained into this binding's.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lanlenia.StepProgressBar;
import com.lanlenia.android.common.entity.OrderDriver;

public class OrderDetailsBinding2 extends OrderStatusDeliveryBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_ID_MAP;

    private final CoordinatorLayout coordinatorLayout;

    private long dirtyFlags;

    static {
        // The layout has 14 binding slots. Slot 7, which is passed as contentContainer, includes
        // layout_order_details_bottom_sheet; mapBindings puts the binding of that include in slot
        // 8, which reaches the superclass as the OrderDriverBinding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(14);
        INCLUDES.setIncludes(7, new String[] {"layout_order_details_bottom_sheet"}, new int[] {8}, new int[] {com.minor.pizzacompany.R.layout.layout_order_details_bottom_sheet});
        VIEW_ID_MAP = new SparseIntArray();
        // Views without binding expressions still get fixed slots 9 to 13; for example, the Lottie
        // view comes from slot 9 and the view-details text from slot 13.
        VIEW_ID_MAP.put(com.minor.pizzacompany.R.id.orderStatusLottieView, 9);
        VIEW_ID_MAP.put(com.minor.pizzacompany.R.id.orderStatusTitleTextView, 10);
        VIEW_ID_MAP.put(com.minor.pizzacompany.R.id.orderStatusDescriptionTextView, 11);
        VIEW_ID_MAP.put(com.minor.pizzacompany.R.id.orderConfirmationNoTextView, 12);
        VIEW_ID_MAP.put(com.minor.pizzacompany.R.id.viewDetailsTextView, 13);
    }

    public OrderDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, INCLUDES, VIEW_ID_MAP));
    }
    private OrderDetailsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 matches the single local field id, 0, that onFieldChange routes to the
        // included binding.
        super(bindingComponent, root, 1
            , (OrderDriverBinding) bindings[8]
            , (FrameLayout) bindings[7]
            , (Button) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[11]
            , (LottieAnimationView) bindings[9]
            , (TextView) bindings[10]
            , (StepProgressBar) bindings[5]
            , (TextView) bindings[13]
            );
        // -1 marks everything dirty until the constructor's invalidateAll replaces it with 0x8.
        this.dirtyFlags = -1;
        // Links topBar to this binding as its container; the overrides below also include topBar
        // in the pending check, invalidation and execution.
        this.setContainedBinding(this.topBar);
        // The binding tags used by mapBindings to locate these views are no longer needed, so each
        // is cleared.
        this.contentContainer.setTag(null);
        this.confirmButton.setTag(null);
        this.orderIdText.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.driverPhoneText.setTag(null);
        this.etaText.setTag(null);
        this.addressText.setTag(null);
        this.stepProgressBar.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, pending changes in the included binding count as
        // pending.
        if (this.topBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the invalidate-all bit. executeBindings tests 0xc (driver 0x4 or 0x8) and 0xa
            // (status 0x2 or 0x8), so setting 0x8 refreshes both the driver-derived views and the
            // ETA text.
            dirtyFlags = 8L;
        }
        this.topBar.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 3 are the ones setStatus and setDriver pass to notifyPropertyChanged; any
        // other id is left unset and reported with false.
        if (2 == variableId) {
            setStatus((String) variable);
        }
        else if (3 == variableId) {
            setDriver((OrderDriver) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBottomSheetChanged((OrderDriverBinding) object, fieldId);
        }
        return false;
    }
    private boolean onBottomSheetChanged(OrderDriverBinding BottomSheet, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports the change as handled; any other field id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The value is stored before the bit is set and the rebind is requested, so the next
     * executeBindings reads the new status. notifyPropertyChanged(2) informs observers of property
     * 2.
     */
    @Override
    public void setStatus(String Status) {
        this.status = Status;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * This follows the same sequence as setStatus, with bit 0x4 and property 3. A null driver is
     * accepted: executeBindings then hides confirmButton, orderIdText and etaText, and shows
     * addressText, driverPhoneText and stepProgressBar.
     */
    @Override
    public void setDriver(OrderDriver Driver) {
        this.driver = Driver;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String driverOrderMessageJavaLangStringNull = null;
        com.lanlenia.android.common.entity.OrderDriver driver = this.driver;
        java.lang.String status = this.status;
        boolean driverIsCancelledOrder = false;
        int driverGetGuaranteeOrderStatusOrderStatusTextViewAndroidViewVISIBLEViewGONE = 0;
        boolean driverIs30MinGuaranteeOrderStatusDeliveryBindingBetaViewGONEViewVISIBLE = false;
        java.lang.Boolean driverIs30MinGuarantee = null;
        com.lanlenia.android.common.entity.GuaranteeOrderStatus driverGetGuaranteeOrderStatus = null;
        int driverIsCancelledOrderEtaTextViewAndroidViewGONEViewVISIBLE = 0;
        int driverIsCancelledOrderDriverPhoneTextViewAndroidViewGONEViewVISIBLE = 0;
        int etaTextViewNotShowEta2ViewGONEViewVISIBLE = 0;
        boolean driverShouldShowCallButtonOrderStatusDeliveryBindingBetaViewGONEViewVISIBLE = false;
        int driverShouldShowCallButtonViewVISIBLEViewGONE = 0;
        boolean driverShouldNotShowStepBarProgressOrderStatusDeliveryBindingBetaViewVISIBLEViewGONE = false;
        int driverShouldNotShowStepBarProgressStepProgressBarBetaAndroidViewVISIBLEViewGONE = 0;
        boolean driverShowGuaranteeMessage1 = false;
        boolean driverShouldShowGuaranteeCountDownNotShowEta2ViewGONEViewVISIBLE = false;

        // Each driver getter is read once here and the result is reused for the bits and
        // visibilities below.
        if ((dirtyFlags & 0xcL) != 0) {



                if (driver != null) {
                    // read driver.guaranteeOrderStatus
                    driverGetGuaranteeOrderStatus = driver.getGuaranteeOrderStatus();
                    // read driver.shouldShowGuaranteeMessage()
                    driverShowGuaranteeMessage1 = driver.shouldShowGuaranteeMessage();
                    // read driver.isCancelledOrder()
                    driverIsCancelledOrder = driver.isCancelledOrder();
                    // read driver.shouldShowCallButton()
                    driverShouldShowCallButtonOrderStatusDeliveryBindingBetaViewGONEViewVISIBLE = driver.shouldShowCallButton();
                    // read driver.shouldShowGuaranteeCountDown()
                    driverShouldShowGuaranteeCountDownNotShowEta2ViewGONEViewVISIBLE = driver.shouldShowGuaranteeCountDown();
                    // read driver.shouldNotShowStepBarProgress()
                    driverShouldNotShowStepBarProgressOrderStatusDeliveryBindingBetaViewVISIBLEViewGONE = driver.shouldNotShowStepBarProgress();
                }
            // These branch bits record which side of each condition was taken. Of them, only
            // 0x4000 (a non-cancelled order) is tested later in this method.
            if((dirtyFlags & 0xcL) != 0) {
                if(driverShowGuaranteeMessage1) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                // A cancelled order sets 0x8000 and a live one sets 0x4000, so is30MinGuarantee is
                // read below only for orders that are not cancelled.
                if(driverIsCancelledOrder) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(driverShouldShowCallButtonOrderStatusDeliveryBindingBetaViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(driverShouldShowGuaranteeCountDownNotShowEta2ViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(driverShouldNotShowStepBarProgressOrderStatusDeliveryBindingBetaViewVISIBLEViewGONE) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // orderMessage stays null when the driver or its guarantee status is null, and
                // that null is still handed to setText for orderIdText.
                if (driverGetGuaranteeOrderStatus != null) {
                    // read driver.guaranteeOrderStatus.orderMessage
                    driverOrderMessageJavaLangStringNull = driverGetGuaranteeOrderStatus.getOrderMessage();
                }
                // read driver.shouldShowGuaranteeMessage() ? View.VISIBLE : View.GONE
                driverGetGuaranteeOrderStatusOrderStatusTextViewAndroidViewVISIBLEViewGONE = ((driverShowGuaranteeMessage1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read driver.isCancelledOrder() ? View.GONE : View.VISIBLE
                driverIsCancelledOrderEtaTextViewAndroidViewGONEViewVISIBLE = ((driverIsCancelledOrder) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read driver.shouldShowCallButton() ? View.VISIBLE : View.GONE
                driverShouldShowCallButtonViewVISIBLEViewGONE = ((driverShouldShowCallButtonOrderStatusDeliveryBindingBetaViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read driver.shouldShowGuaranteeCountDown() ? View.VISIBLE : View.GONE
                etaTextViewNotShowEta2ViewGONEViewVISIBLE = ((driverShouldShowGuaranteeCountDownNotShowEta2ViewGONEViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read driver.shouldNotShowStepBarProgress() ? View.GONE : View.VISIBLE
                driverShouldNotShowStepBarProgressStepProgressBarBetaAndroidViewVISIBLEViewGONE = ((driverShouldNotShowStepBarProgressOrderStatusDeliveryBindingBetaViewVISIBLEViewGONE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // safeUnbox turns a null Boolean into false. For a non-cancelled order, is30MinGuarantee
        // TRUE later hides driverPhoneText, while null or FALSE shows it.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (driver != null) {
                    // read driver.is30MinGuarantee
                    driverIs30MinGuarantee = driver.is30MinGuarantee();
                }
            // read safeUnbox(driver.is30MinGuarantee)
            driverIs30MinGuaranteeOrderStatusDeliveryBindingBetaViewGONEViewVISIBLE = androidx.databinding.ViewDataBinding.safeUnbox(driverIs30MinGuarantee);

        }
        if((dirtyFlags & 0xcL) != 0) {



                // A cancelled order skipped the 0x4000 read, so the flag is forced true here.
                // driverPhoneText is GONE when the order is cancelled or has the 30-minute
                // guarantee, and VISIBLE otherwise.
                if(driverIsCancelledOrder) {
                    driverIs30MinGuaranteeOrderStatusDeliveryBindingBetaViewGONEViewVISIBLE = true;
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(driverIs30MinGuaranteeOrderStatusDeliveryBindingBetaViewGONEViewVISIBLE) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read (driver.isCancelledOrder() || driver.is30MinGuarantee) ? View.GONE : View.VISIBLE
                driverIsCancelledOrderDriverPhoneTextViewAndroidViewGONEViewVISIBLE = ((driverIs30MinGuaranteeOrderStatusDeliveryBindingBetaViewGONEViewVISIBLE) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Driver-derived views are written only under 0xc, so a status-only change leaves them
        // untouched. The driver object itself is also handed to topBar.
        if ((dirtyFlags & 0xcL) != 0) {

            this.topBar.setOrderDriver(driver);
            this.confirmButton.setVisibility(driverShouldShowCallButtonViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderIdText, driverOrderMessageJavaLangStringNull);
            this.orderIdText.setVisibility(driverGetGuaranteeOrderStatusOrderStatusTextViewAndroidViewVISIBLEViewGONE);
            this.driverPhoneText.setVisibility(driverIsCancelledOrderDriverPhoneTextViewAndroidViewGONEViewVISIBLE);
            this.etaText.setVisibility(etaTextViewNotShowEta2ViewGONEViewVISIBLE);
            this.addressText.setVisibility(driverIsCancelledOrderEtaTextViewAndroidViewGONEViewVISIBLE);
            this.stepProgressBar.setVisibility(driverShouldNotShowStepBarProgressStepProgressBarBetaAndroidViewVISIBLEViewGONE);
        }
        // Under 0xa the status string becomes etaText's text, whether or not etaText is currently
        // visible.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etaText, status);
        }
        // Runs the included binding's updates after this one's, so topBar applies the driver it
        // was just given.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.topBar);
    }
}
