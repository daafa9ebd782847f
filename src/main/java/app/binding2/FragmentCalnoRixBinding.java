/*
 * Abstract data-binding base for the fragment_pizza_option layout: it holds final references to
 * the layout's buttons, option group, image, four included section bindings, containers, scroll
 * view, quantity picker, step view, text views and divider, all set once by the constructor. The
 * static inflate methods inflate that layout through the data-binding library, the three-argument
 * form supplying DataBindingUtil's default component to the four-argument form.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;
import com.lanlenia.PizzaNumberPicker;
import com.lanlenia.PizzaStepView;

public abstract class FragmentCalnoRixBinding extends ViewDataBinding {

    public final Button btCalnoRixAddToCart;
    public final Button btCalnoRixCustomize;
    public final Button btCalnoRixDone;
    public final Group optionGroup;
    public final PizzaImageView ivCalnoRix;
    /**
     * These four fields are bindings of included layouts, not views; callers reach the section
     * views through them.
     */
    public final ListWithButtonBinding sizeSection;
    public final ListContainerBinding crustSection;
    public final RecyclerTextBaseBinding toppingsSection;
    public final OptionsListBinding sidesSection;
    public final LinearLayout sizeContainer;
    public final LinearLayout crustContainer;
    public final NestedScrollView scrollView;
    public final PizzaNumberPicker quantityPicker;
    public final PizzaStepView stepView;
    public final TextView priceText;
    public final TextView titleText;
    public final TextView descriptionText;
    public final TextView caloriesText;
    public final TextView tvCalnoRixWasPrice;
    public final View divider;

    /**
     * localFieldCount goes straight to ViewDataBinding and sizes its table of observed fields;
     * each view argument is stored as given, so a subclass must pass them in this parameter order.
     */
    protected FragmentCalnoRixBinding(Object component, View view, int localFieldCount,
            Button btCalnoRixAddToCart, Button btCalnoRixCustomize, Button btCalnoRixDone, Group optionGroup,
            PizzaImageView ivCalnoRix, ListWithButtonBinding sizeSection, ListContainerBinding crustSection,
            RecyclerTextBaseBinding toppingsSection, OptionsListBinding sidesSection,
            LinearLayout sizeContainer, LinearLayout crustContainer, NestedScrollView scrollView,
            PizzaNumberPicker quantityPicker, PizzaStepView stepView, TextView priceText,
            TextView titleText, TextView descriptionText, TextView caloriesText, TextView tvCalnoRixWasPrice,
            View divider) {
        super(component, view, localFieldCount);
        this.btCalnoRixAddToCart = btCalnoRixAddToCart;
        this.btCalnoRixCustomize = btCalnoRixCustomize;
        this.btCalnoRixDone = btCalnoRixDone;
        this.optionGroup = optionGroup;
        this.ivCalnoRix = ivCalnoRix;
        this.sizeSection = sizeSection;
        this.crustSection = crustSection;
        this.toppingsSection = toppingsSection;
        this.sidesSection = sidesSection;
        this.sizeContainer = sizeContainer;
        this.crustContainer = crustContainer;
        this.scrollView = scrollView;
        this.quantityPicker = quantityPicker;
        this.stepView = stepView;
        this.priceText = priceText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.caloriesText = caloriesText;
        this.tvCalnoRixWasPrice = tvCalnoRixWasPrice;
        this.divider = divider;
    }

    /**
     * Uses the default DataBindingComponent held by DataBindingUtil, which is null when none has
     * been set.
     */
    public static FragmentCalnoRixBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates fragment_pizza_option with the given component; attachToRoot decides whether the
     * new view is added to root.
     */
    @Deprecated
    public static FragmentCalnoRixBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, R.layout.fragment_pizza_option, root, attachToRoot, component);
    }
}
