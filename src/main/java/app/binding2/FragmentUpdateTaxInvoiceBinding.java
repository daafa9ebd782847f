/*
 * Abstract data-binding base for the fragment_update_tax_invoice form. It exposes five
 * PizzaTextInputEditText inputs, five TextInputLayout wrappers, a progress bar and a submit
 * button. A subclass created by inflateInternal passes the views to the protected constructor,
 * which stores them in final fields. Callers reach the form only through inflate and these fields.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

public abstract class FragmentUpdateTaxInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final PizzaTextInputEditText companyNameInput;

  @NonNull
  public final TextInputLayout companyNameLayout;

  @NonNull
  public final PizzaTextInputEditText businessAddressEditText;

  @NonNull
  public final TextInputLayout addressLayout;

  @NonNull
  public final PizzaTextInputEditText businessNameEditText;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final PizzaTextInputEditText postalCodeEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PizzaTextInputEditText taxIdEditText;

  @NonNull
  public final TextInputLayout npwpLayout;

  @NonNull
  public final Button submitButton;

  /**
   * Each parameter is stored in the field of the same name. The inputs and layouts share types, so
   * a subclass that passes two of them in swapped order still compiles but wires the wrong views.
   * The order must match this signature exactly.
   */
  protected FragmentUpdateTaxInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PizzaTextInputEditText companyNameInput, TextInputLayout companyNameLayout,
      PizzaTextInputEditText businessAddressEditText, TextInputLayout addressLayout,
      PizzaTextInputEditText businessNameEditText, TextInputLayout phoneLayout,
      PizzaTextInputEditText postalCodeEditText, TextInputLayout emailLayout, ProgressBar progressBar,
      PizzaTextInputEditText taxIdEditText, TextInputLayout npwpLayout, Button submitButton) {
    // The base constructor takes the binding component, the root view and the number of observed
    // local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.companyNameInput = companyNameInput;
    this.companyNameLayout = companyNameLayout;
    this.businessAddressEditText = businessAddressEditText;
    this.addressLayout = addressLayout;
    this.businessNameEditText = businessNameEditText;
    this.phoneLayout = phoneLayout;
    this.postalCodeEditText = postalCodeEditText;
    this.emailLayout = emailLayout;
    this.progressBar = progressBar;
    this.taxIdEditText = taxIdEditText;
    this.npwpLayout = npwpLayout;
    this.submitButton = submitButton;
  }

  @NonNull
  public static FragmentUpdateTaxInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUpdateTaxInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_update_tax_invoice and returns the binding class
    // registered for it. With attachToRoot true, the view is added to root.
    return ViewDataBinding.<FragmentUpdateTaxInvoiceBinding>inflateInternal(inflater, R.layout.fragment_update_tax_invoice, root, attachToRoot, component);
  }
}
