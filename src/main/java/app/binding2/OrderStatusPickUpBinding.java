/*
 * Abstract data-binding type for the fragment_order_status_pick_up layout: ten views, including a
 * nested OrderDriverBinding, a Lottie animation, a StepProgressBar and several text views, plus an
 * OrderDriver variable. Callers inflate it, pass an OrderDriver through the abstract setter, and
 * read views either through the public fields or through the getters at the bottom. Each getter
 * returns one of the same field references under another name, so both routes reach the same view
 * objects.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.StepProgressBar;
import com.lanlenia.android.common.entity.OrderDriver;

public abstract class OrderStatusPickUpBinding extends ViewDataBinding {

    /**
     * Binding of an included layout; its inner views are reached through this object rather than
     * through fields of this class.
     */
    public final OrderDriverBinding includedBottomSheet;
    public final android.widget.FrameLayout statusContainer;
    public final android.widget.TextView statusText;
    public final android.widget.TextView driverNameText;
    public final android.widget.TextView driverPhoneText;
    public final android.widget.TextView etaText;
    public final com.airbnb.lottie.LottieAnimationView animationView;
    public final android.widget.TextView stepText;
    public final StepProgressBar progressBar;
    public final android.widget.TextView orderNoText;

    /**
     * Nothing in this class assigns it; getOrderDriver returns whatever is stored here, which is
     * null if it was never set.
     */
    protected OrderDriver orderDriver;

    protected OrderStatusPickUpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , OrderDriverBinding includedBottomSheet
        , android.widget.FrameLayout statusContainer
        , android.widget.TextView statusText
        , android.widget.TextView driverNameText
        , android.widget.TextView driverPhoneText
        , android.widget.TextView etaText
        , com.airbnb.lottie.LottieAnimationView animationView
        , android.widget.TextView stepText
        , StepProgressBar progressBar
        , android.widget.TextView orderNoText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBottomSheet = includedBottomSheet;
        this.statusContainer = statusContainer;
        this.statusText = statusText;
        this.driverNameText = driverNameText;
        this.driverPhoneText = driverPhoneText;
        this.etaText = etaText;
        this.animationView = animationView;
        this.stepText = stepText;
        this.progressBar = progressBar;
        this.orderNoText = orderNoText;
    }

    public abstract void setOrderDriver(OrderDriver orderDriver);

    /**
     * Goes through inflateWithComponent with DataBindingUtil's default component, which inflates
     * R.layout.fragment_order_status_pick_up.
     */
    public static OrderStatusPickUpBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OrderStatusPickUpBinding inflateWithComponent(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (OrderStatusPickUpBinding)inflateInternal(inflater, R.layout.fragment_order_status_pick_up, root, attachToRoot, bindingComponent);
    }

    // The pick-up status screen reads these views and its variable under the following names.
    public OrderDriverBinding getOrderDetail() {
        return includedBottomSheet;
    }

    public android.widget.FrameLayout getBottomSheetLayout() {
        return statusContainer;
    }

    /**
     * The getter names do not follow the field names: getOrderNumberText returns statusText and
     * getOrderDetailToggle returns orderNoText, so go by the returned field when changing either.
     */
    public android.widget.TextView getOrderNumberText() {
        return statusText;
    }

    /**
     * This getter and getCountdownText cross over: this one returns driverPhoneText, and
     * getCountdownText returns driverNameText.
     */
    public android.widget.TextView getPickUpTimeText() {
        return driverPhoneText;
    }

    public android.widget.TextView getCountdownText() {
        return driverNameText;
    }

    public android.widget.TextView getStatusNameText() {
        return stepText;
    }

    /**
     * getStatusNameText returns stepText and this one returns etaText; the StepProgressBar comes
     * back from getStepView.
     */
    public android.widget.TextView getStatusDescriptionText() {
        return etaText;
    }

    public StepProgressBar getStepView() {
        return progressBar;
    }

    public android.widget.TextView getOrderDetailToggle() {
        return orderNoText;
    }

    public OrderDriver getOrderDriver() {
        return orderDriver;
    }
}
