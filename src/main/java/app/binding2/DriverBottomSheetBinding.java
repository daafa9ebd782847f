/*
 * Binds an order's delivery bottom sheet: a single OrderDriver drives the texts, visibilities and
 * payment icon of a LinearLayout tree of groups, labels, dividers and a web view. The constructor
 * maps 36 views, clears their binding tags and schedules a first pass. setOrderDriver stores the
 * order and marks it dirty, and invalidateAll marks everything dirty. executeBindings snapshots
 * and clears the mask, derives every display value from the order (or from false and null defaults
 * when it is null), then writes them all in one block.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaWebView;
import com.lanlenia.android.common.entity.DriverAddress;
import com.lanlenia.android.common.entity.OrderDriver;

import delivery.DeliveryTextKt;
import view.ext.ViewExtensionsKt;

public class DriverBottomSheetBinding extends OrderDriverBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final LinearLayout bottomSheetRoot;
    @NonNull
    private final Group discountGroup;
    @NonNull
    private final Group destinationGroup;
    @NonNull
    private final Group driverGroup;
    @NonNull
    private final Group trackerGroup;
    @NonNull
    private final Group driverSectionGroup;
    @NonNull
    private final ImageView paymentIcon;
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        // Ids here fill indices 16 to 35 with views that carry no expressions; mapBindings fills
        // indices 0 to 15 from the binding tags on views that do, giving 36 slots.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.bottomSheetRoot, 16);
        VIEW_IDS.put(R.id.topDividerView, 17);
        VIEW_IDS.put(R.id.driverSection, 18);
        VIEW_IDS.put(R.id.driverIconImageView, 19);
        VIEW_IDS.put(R.id.dividerDriverView, 20);
        VIEW_IDS.put(R.id.findingDriverSection, 21);
        VIEW_IDS.put(R.id.scooterIconImageView, 22);
        VIEW_IDS.put(R.id.dividerDestinationView, 23);
        VIEW_IDS.put(R.id.orderInfoTextView, 24);
        VIEW_IDS.put(R.id.orderDeliveryTimeTextView, 25);
        VIEW_IDS.put(R.id.dividerOrderInfoView, 26);
        VIEW_IDS.put(R.id.driverTrackerButton, 27);
        VIEW_IDS.put(R.id.orderItemsTextView, 28);
        VIEW_IDS.put(R.id.orderDetailHtmlWebView, 29);
        VIEW_IDS.put(R.id.dividerOrderItemsView, 30);
        VIEW_IDS.put(R.id.paymentDetailTitleTextView, 31);
        VIEW_IDS.put(R.id.foodPriceTitleTextView, 32);
        VIEW_IDS.put(R.id.deliveryPriceTitleTextView, 33);
        VIEW_IDS.put(R.id.discountPriceTitleTextView, 34);
        VIEW_IDS.put(R.id.totalTitleTextView, 35);
    }

    public DriverBottomSheetBinding(@NonNull final DataBindingComponent bindingComponent,
                             @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, INCLUDES, VIEW_IDS));
    }

    private DriverBottomSheetBinding(final DataBindingComponent bindingComponent, final View root,
                           final Object[] bindings) {
        // The superclass receives the shared view fields in its own parameter order. Each index
        // here must match a VIEW_IDS slot or a binding tag in the layout, or the casts fail.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[16],
                (Button) bindings[7], (TextView) bindings[33],
                (TextView) bindings[12], (TextView) bindings[34],
                (View) bindings[23], (View) bindings[20],
                (View) bindings[26], (View) bindings[30],
                (TextView) bindings[2], (ImageView) bindings[19],
                (TextView) bindings[1], (ConstraintLayout) bindings[18],
                (ImageView) bindings[27], (ConstraintLayout) bindings[21],
                (TextView) bindings[4], (TextView) bindings[32],
                (TextView) bindings[10], (TextView) bindings[25],
                (PizzaWebView) bindings[29], (TextView) bindings[24],
                (TextView) bindings[28], (TextView) bindings[5],
                (TextView) bindings[14], (TextView) bindings[9],
                (TextView) bindings[31], (ImageView) bindings[22],
                (ImageView) bindings[17], (TextView) bindings[35]);
        mDirtyFlags = -1L;
        // Each setTag(null) clears the binding tag that mapBindings read, on the views this class
        // writes to.
        button.setTag(null);
        textTwo.setTag(null);
        textFour.setTag(null);
        textFive.setTag(null);
        layoutTwo.setTag(null);
        bottomSheetRoot = (LinearLayout) bindings[0];
        bottomSheetRoot.setTag(null);
        // These groups and the payment icon are kept private because only executeBindings touches
        // them.
        driverSectionGroup = (Group) bindings[11];
        driverSectionGroup.setTag(null);
        discountGroup = (Group) bindings[13];
        discountGroup.setTag(null);
        paymentIcon = (ImageView) bindings[15];
        paymentIcon.setTag(null);
        driverGroup = (Group) bindings[3];
        driverGroup.setTag(null);
        trackerGroup = (Group) bindings[6];
        trackerGroup.setTag(null);
        destinationGroup = (Group) bindings[8];
        destinationGroup.setTag(null);
        textSix.setTag(null);
        textEight.setTag(null);
        textTwelve.setTag(null);
        textThirteen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Forces a full pass even when no order has ever been set.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports every id as handled; the order arrives only through
        // setOrderDriver.
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setOrderDriver(@Nullable final OrderDriver orderDriver) {
        // The field is written before the dirty bit so that the rebind reads the new order.
        this.mOrderDriver = orderDriver;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Listeners for property id 3 are notified before the rebind is requested.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the mask under the lock means a setOrderDriver call during this
            // pass sets its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once into a local so the whole pass uses one order even if the field is replaced
        // meanwhile.
        final OrderDriver orderDriver = this.mOrderDriver;
        // Bit 0 is set by setOrderDriver, bit 1 by invalidateAll.
        final long driverDirtyFlags = dirtyFlags & 3L;
        // Every local below is assigned in both branches so they can all be written together in
        // the final block.
        String storeName;
        Drawable paymentDrawable;
        String deliveryFeeText;
        String totalPriceText;
        int driverVisibility;
        boolean driverAvailable;
        String driverName;
        int discountVisibility;
        int deliveryFeeVisibility;
        int driverSectionVisibility;
        String subTotalText;
        int findingDriverVisibility;
        int trackerVisibility;
        String trackerButtonText;
        String details;
        String discountText;
        if (driverDirtyFlags != 0L) {
            boolean cashPayment;
            Integer totalPrice;
            DriverAddress address;
            Integer deliveryFee;
            Integer subTotal;
            boolean shouldShowDiscount;
            boolean shouldShowDriverSection;
            Integer discountAmount;
            boolean trackerAvailable;
            boolean findingDriverAvailable;
            boolean shouldShowDeliveryFee;
            // A null order leaves every flag false and every value null, which hides the driver,
            // discount, tracker, destination and driver-section groups, shows the finding-driver
            // layout, and picks the card icon and the direction-to-store label.
            if (orderDriver != null) {
                cashPayment = orderDriver.isCashPayment();
                totalPrice = orderDriver.getTotalPrice();
                driverAvailable = orderDriver.isDriverAvailable();
                storeName = orderDriver.getStoreName();
                address = orderDriver.getAddress();
                deliveryFee = orderDriver.getDeliveryFee();
                subTotal = orderDriver.getSubTotal();
                shouldShowDiscount = orderDriver.shouldShowDiscount();
                driverName = orderDriver.getDriverName();
                shouldShowDriverSection = orderDriver.shouldShowDriverSection();
                discountAmount = orderDriver.getDiscountAmount();
                trackerAvailable = orderDriver.isTrackerAvailable();
                findingDriverAvailable = orderDriver.isFindingDriverAvailable();
                shouldShowDeliveryFee = orderDriver.shouldShowDeliveryFee();
            }
            else {
                shouldShowDeliveryFee = false;
                cashPayment = false;
                totalPrice = null;
                driverAvailable = false;
                storeName = null;
                address = null;
                deliveryFee = null;
                subTotal = null;
                shouldShowDiscount = false;
                driverName = null;
                shouldShowDriverSection = false;
                discountAmount = null;
                trackerAvailable = false;
                findingDriverAvailable = false;
            }
            if (driverDirtyFlags != 0L) {
                if (cashPayment) {
                    dirtyFlags = (dirtyFlags | 0x8000L);
                }
                else {
                    dirtyFlags = (dirtyFlags | 0x4000L);
                }
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (driverAvailable) {
                    dirtyFlags = (dirtyFlags | 0x20L);
                }
                else {
                    dirtyFlags = (dirtyFlags | 0x10L);
                }
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (shouldShowDiscount) {
                    dirtyFlags = (dirtyFlags | 0x800L);
                }
                else {
                    dirtyFlags = (dirtyFlags | 0x400L);
                }
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (shouldShowDriverSection) {
                    dirtyFlags = ((dirtyFlags | 0x80L) | 0x200L);
                }
                else {
                    dirtyFlags = ((dirtyFlags | 0x40L) | 0x100L);
                }
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (trackerAvailable) {
                    dirtyFlags = (dirtyFlags | 0x2000L);
                }
                else {
                    dirtyFlags = (dirtyFlags | 0x1000L);
                }
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (findingDriverAvailable) {
                    dirtyFlags = (dirtyFlags | 0x20000L);
                }
                else {
                    dirtyFlags = (dirtyFlags | 0x10000L);
                }
            }
            if ((dirtyFlags & 0x3L) != 0x0L) {
                if (shouldShowDeliveryFee) {
                    dirtyFlags = (dirtyFlags | 0x8L);
                }
                else {
                    dirtyFlags = (dirtyFlags | 0x4L);
                }
            }
            Context context;
            int drawableId;
            // Cash orders get ic_cash and all others get ic_card; the drawable is resolved through
            // the icon's own context, so it follows that view's theme.
            if (cashPayment) {
                context = paymentIcon.getContext();
                drawableId = R.drawable.ic_cash;
            }
            else {
                context = paymentIcon.getContext();
                drawableId = R.drawable.ic_card;
            }
            paymentDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(context, drawableId);
            // All four price labels format their Integer with the same label_sign_thb string. The
            // Integer is null when the order is absent.
            totalPriceText = textTwelve.getResources().getString(R.string.label_sign_thb, totalPrice);
            if (driverAvailable) {
                // 0 and 8 are View.VISIBLE and View.GONE.
                driverVisibility = 0;
            }
            else {
                driverVisibility = 8;
            }
            deliveryFeeText = textSix.getResources().getString(R.string.label_sign_thb, deliveryFee);
            subTotalText = textThirteen.getResources().getString(R.string.label_sign_thb, subTotal);
            if (shouldShowDiscount) {
                discountVisibility = 0;
            }
            else {
                discountVisibility = 8;
            }
            if (shouldShowDriverSection) {
                driverSectionVisibility = 0;
            }
            else {
                driverSectionVisibility = 8;
            }
            // The button label follows shouldShowDriverSection: true gives label_track_driver and
            // false gives label_direction_to_store.
            trackerButtonText = button.getResources().getString(shouldShowDriverSection ? R.string.label_track_driver : R.string.label_direction_to_store);
            discountText = textTwo.getResources().getString(R.string.label_sign_thb, discountAmount);
            if (trackerAvailable) {
                trackerVisibility = 0;
            }
            else {
                trackerVisibility = 8;
            }
            if (findingDriverAvailable) {
                // This one is inverted: findingDriverAvailable true hides the layout (8), and
                // false shows it (0).
                findingDriverVisibility = 8;
            }
            else {
                findingDriverVisibility = 0;
            }
            if (shouldShowDeliveryFee) {
                deliveryFeeVisibility = 0;
            }
            else {
                deliveryFeeVisibility = 8;
            }
            // A missing address leaves details null for the delivery status text.
            if (address != null) {
                details = address.getDetails();
            }
            else {
                details = null;
            }
        }
        else {
            // These defaults only satisfy definite assignment: with neither low bit set, the check
            // below is false, so none of these values reaches a view.
            discountText = null;
            driverName = null;
            details = null;
            deliveryFeeText = null;
            trackerVisibility = 0;
            paymentDrawable = null;
            driverSectionVisibility = 0;
            trackerButtonText = null;
            findingDriverVisibility = 0;
            deliveryFeeVisibility = 0;
            discountVisibility = 0;
            storeName = null;
            driverVisibility = 0;
            subTotalText = null;
            totalPriceText = null;
            driverAvailable = false;
        }
        // Only bits above the two low ones were added to the mask, so this test has the same
        // outcome as driverDirtyFlags.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(button, trackerButtonText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textTwo, discountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textFour, storeName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textFive, driverName);
            layoutTwo.setVisibility(findingDriverVisibility);
            // Keep these pairings when editing: driverSectionGroup follows shouldShowDeliveryFee,
            // trackerGroup follows shouldShowDriverSection, and destinationGroup follows
            // trackerAvailable.
            driverSectionGroup.setVisibility(deliveryFeeVisibility);
            discountGroup.setVisibility(discountVisibility);
            ViewExtensionsKt.setImageDrawableSafe(paymentIcon, paymentDrawable);
            driverGroup.setVisibility(driverVisibility);
            trackerGroup.setVisibility(driverSectionVisibility);
            destinationGroup.setVisibility(trackerVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textSix, deliveryFeeText);
            // The status text gets the driver-available flag and the address details.
            DeliveryTextKt.setDeliveryStatusText(textEight, driverAvailable, details);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textTwelve, totalPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(textThirteen, subTotalText);
        }
    }
}
