/*
 * Abstract data-binding base for the fragment_pizza_and_products layout. It exposes nine views as
 * final fields plus a view-model slot. Its static inflate methods build the concrete binding
 * through ViewDataBinding.inflateInternal and return it as this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;
import com.lanlenia.android.pizzaandproduct.MiriVoViewModel;

public abstract class PizzaAndProductBinding extends ViewDataBinding {
  public final TextView actionButton;

  public final LinearLayout actionLayout;

  /**
   * This field is protected and not final, so a subclass fills it through setViewModel; it stays
   * null until that is called.
   */
  protected MiriVoViewModel mViewModel;

  public final TextView emptyPizzaText;

  public final TextView emptyProductText;

  public final ProgressBar loadingBar;

  public final RecyclerView pizzaList;

  public final RecyclerView productList;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * Parameters come in a different order from the field declarations, with actionLayout last.
   * Several parameters share the TextView type, so a caller that mixes up the order still compiles
   * but binds the wrong views.
   */
  protected PizzaAndProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionButton, TextView emptyPizzaText, ProgressBar loadingBar,
      RecyclerView pizzaList, TextView emptyProductText, RecyclerView productList,
      TextView subtitleText, TextView titleText, LinearLayout actionLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.actionLayout = actionLayout;
    this.emptyPizzaText = emptyPizzaText;
    this.emptyProductText = emptyProductText;
    this.loadingBar = loadingBar;
    this.pizzaList = pizzaList;
    this.productList = productList;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setViewModel(MiriVoViewModel viewModel);

  public static PizzaAndProductBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PizzaAndProductBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the fixed layout resource and casts the result to this type; attachToRoot decides
    // whether the new view is added to root.
    return ViewDataBinding.<PizzaAndProductBinding>inflateInternal(inflater, R.layout.fragment_pizza_and_products, root, attachToRoot, component);
  }
}
