/*
 * Abstract data binding for the checkout layout. It holds the layout's views and the bindings of
 * its included layouts as final public fields, plus a CheckoutViewModel set through the abstract
 * setViewModel. The static inflate methods build the layout through
 * ViewDataBinding.inflateInternal, which creates the binding registered for that layout and
 * returns it cast to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.CheckableTextView;
import com.lanlenia.android.checkout.CheckoutViewModel;

public abstract class CheckoutFragmentBinding extends ViewDataBinding {
  /**
   * Starts null and is protected so that a subclass can assign it.
   */
  protected CheckoutViewModel mViewModel;

  public final Button button;

  public final CheckableTextView checkableTextOne;

  public final CheckableTextView checkableTextTwo;

  public final FrameLayout frameLayout;

  public final ProgressBar progressBar;

  public final AbstractCustomizeOptionBinding abstractCustomizeOption;

  public final CartCheckoutTaxInvoiceBinding cartCheckoutTaxInvoice;

  public final CheckoutCardInfoBinding checkoutCardInfo;

  public final DescriptionBinding description;

  public final ListItemBinding listItem;

  public final PizzaImageLayoutBinding pizzaImageLayout;

  public final ItemSummaryBinding itemSummary;

  public final TextView textView;

  /**
   * Parameters arrive in a different order from the field declarations, and each one is assigned
   * by name. A change to the list must keep every argument in the subclass call paired with the
   * right parameter.
   */
  protected CheckoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, CheckoutCardInfoBinding checkoutCardInfo,
      PizzaImageLayoutBinding pizzaImageLayout, ItemSummaryBinding itemSummary,
      AbstractCustomizeOptionBinding abstractCustomizeOption, ListItemBinding listItem,
      DescriptionBinding description, CheckableTextView checkableTextOne,
      CartCheckoutTaxInvoiceBinding cartCheckoutTaxInvoice, CheckableTextView checkableTextTwo,
      TextView textView, Button button, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.checkoutCardInfo = checkoutCardInfo;
    this.pizzaImageLayout = pizzaImageLayout;
    this.itemSummary = itemSummary;
    this.abstractCustomizeOption = abstractCustomizeOption;
    this.listItem = listItem;
    this.description = description;
    this.checkableTextOne = checkableTextOne;
    this.cartCheckoutTaxInvoice = cartCheckoutTaxInvoice;
    this.checkableTextTwo = checkableTextTwo;
    this.textView = textView;
    this.button = button;
    this.progressBar = progressBar;
  }

  public abstract void setViewModel(CheckoutViewModel viewModel);

  public static CheckoutFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the component from DataBindingUtil.getDefaultComponent(). inflateWithComponent takes an explicit
    // component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CheckoutFragmentBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast holds only if the binding registered for R.layout.fragment_checkout extends this
    // class; otherwise it throws ClassCastException. Passing attachToRoot as true adds the
    // inflated view to root.
    return (CheckoutFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_checkout, root, attachToRoot, bindingComponent);
  }
}
