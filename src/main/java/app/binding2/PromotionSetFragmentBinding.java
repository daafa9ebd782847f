/*
 * Abstract data binding for the fragment_promotion_set layout. It holds 13 views: the app bar,
 * toolbar, collapsing toolbar, action button, image, two containers, counter fab, number picker,
 * recycler view, title and subtitle texts, and a divider. A subclass fills them through the
 * protected constructor. The static inflate methods inflate that layout and return the binding
 * instance that the data binding library creates for it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanlenia.PizzaCounterFab;
import com.lanlenia.PizzaNumberPicker;

@SuppressWarnings("unchecked")
public abstract class PromotionSetFragmentBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final ImageView promotionImageView;

    @NonNull
    public final LinearLayout firstContainer;

    @NonNull
    public final LinearLayout secondContainer;

    @NonNull
    public final PizzaCounterFab counterFab;

    @NonNull
    public final PizzaNumberPicker numberPicker;

    @NonNull
    public final RecyclerView promotionsRecyclerView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View divider;

    /**
     * The parameter order differs from the field order. titleTextView and subtitleTextView are
     * both TextView, and firstContainer and secondContainer are both LinearLayout, so swapping
     * either pair compiles and binds the wrong view.
     */
    protected PromotionSetFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBar, Button actionButton, CollapsingToolbarLayout collapsingToolbar
            , ImageView promotionImageView, LinearLayout firstContainer, LinearLayout secondContainer
            , PizzaCounterFab counterFab, PizzaNumberPicker numberPicker
            , RecyclerView promotionsRecyclerView, Toolbar toolbar, TextView titleTextView
            , TextView subtitleTextView, View divider) {
        super(_bindingComponent, _root, _localFieldCount);

        this.appBar = appBar;
        this.actionButton = actionButton;
        this.collapsingToolbar = collapsingToolbar;
        this.promotionImageView = promotionImageView;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.counterFab = counterFab;
        this.numberPicker = numberPicker;
        this.promotionsRecyclerView = promotionsRecyclerView;
        this.toolbar = toolbar;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.divider = divider;
    }

    /**
     * Uses the component set with DataBindingUtil.setDefaultComponent, or null if none was set,
     * and delegates the inflation.
     */
    @NonNull
    public static PromotionSetFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that pass their own component. inflate reaches it with the default
     * component.
     */
    @Deprecated
    @NonNull
    public static PromotionSetFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout into root, attaching it when attachToRoot is true,
        // and returns the binding created for that layout id. The cast throws ClassCastException
        // if that binding is not a PromotionSetFragmentBinding.
        return (PromotionSetFragmentBinding) ViewDataBinding.inflateInternal(inflater, com.minor.pizzacompany.R.layout.fragment_promotion_set, root, attachToRoot, component);
    }

}
