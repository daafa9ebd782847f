/*
 * Abstract data-binding base for a pizza customization screen. It gives final fields for its title
 * and price texts, content and overlay frames, two progress bars, three recycler views and an
 * included button-pair binding. inflate is the entry point: the three-argument form passes the
 * default DataBindingComponent to the deprecated four-argument form, which inflates
 * fragment_pizza_customization through ViewDataBinding.inflateInternal. A concrete subclass
 * supplies all eleven members through the protected constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

public abstract class PizzaCustomizationBinding2 extends ViewDataBinding {
  public final TextView titleTextView;

  public final FrameLayout contentLayout;

  public final FrameLayout overlayLayout;

  /**
   * Holds a nested binding for an included layout rather than a view, so that layout's views are
   * reached through this object.
   */
  public final ButtonPairBinding buttonPair;

  public final ProgressBar progressBar;

  public final ProgressBar loadingProgressBar;

  public final RecyclerView itemsRecyclerView;

  public final RecyclerView toppingsRecyclerView;

  public final RecyclerView sidesRecyclerView;

  public final TextView priceTextView;

  public final TextView totalTextView;

  protected PizzaCustomizationBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleTextView, FrameLayout contentLayout, FrameLayout overlayLayout,
      ButtonPairBinding buttonPair, ProgressBar progressBar, ProgressBar loadingProgressBar,
      RecyclerView itemsRecyclerView, RecyclerView toppingsRecyclerView,
      RecyclerView sidesRecyclerView, TextView priceTextView, TextView totalTextView) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks, which
    // sizes its listener storage.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTextView = titleTextView;
    this.contentLayout = contentLayout;
    this.overlayLayout = overlayLayout;
    this.buttonPair = buttonPair;
    this.progressBar = progressBar;
    this.loadingProgressBar = loadingProgressBar;
    this.itemsRecyclerView = itemsRecyclerView;
    this.toppingsRecyclerView = toppingsRecyclerView;
    this.sidesRecyclerView = sidesRecyclerView;
    this.priceTextView = priceTextView;
    this.totalTextView = totalTextView;
  }

  public static PizzaCustomizationBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PizzaCustomizationBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // attachToRoot follows LayoutInflater rules: when it is true, the inflated view is added to
    // root, which must then be non-null.
    return ViewDataBinding.<PizzaCustomizationBinding2>inflateInternal(inflater, R.layout.fragment_pizza_customization, root, attachToRoot, component);
  }
}
