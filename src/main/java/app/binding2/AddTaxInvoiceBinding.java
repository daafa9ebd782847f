/*
 * Abstract data-binding holder for the add-tax-invoice fragment layout. It keeps one action
 * button, one progress bar and five text-input layouts, each paired with its edit text. Callers
 * get an instance through inflate, which picks DataBindingUtil's default component and lets
 * ViewDataBinding inflate the layout resource and build the concrete subclass. That result is cast
 * back to this type. The view fields are final and are set once in the constructor, so they point
 * at the views of one inflated layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

public abstract class AddTaxInvoiceBinding extends ViewDataBinding {

    public final Button actionButton;

    public final PizzaTextInputEditText firstEditText;

    public final TextInputLayout firstLayout;

    public final PizzaTextInputEditText secondEditText;

    public final TextInputLayout secondLayout;

    public final PizzaTextInputEditText thirdEditText;

    public final TextInputLayout thirdLayout;

    public final PizzaTextInputEditText fourthEditText;

    public final TextInputLayout fourthLayout;

    public final ProgressBar progressBar;

    public final PizzaTextInputEditText fifthEditText;

    public final TextInputLayout fifthLayout;

    /**
     * A concrete subclass calls this with the views it located in the inflated hierarchy.
     * localFieldCount is forwarded unchanged to ViewDataBinding.
     */
    protected AddTaxInvoiceBinding(Object bindingComponent, View root, int localFieldCount,
            Button actionButton, PizzaTextInputEditText firstEditText, TextInputLayout firstLayout,
            PizzaTextInputEditText secondEditText, TextInputLayout secondLayout,
            PizzaTextInputEditText thirdEditText, TextInputLayout thirdLayout,
            PizzaTextInputEditText fourthEditText, TextInputLayout fourthLayout,
            ProgressBar progressBar, PizzaTextInputEditText fifthEditText,
            TextInputLayout fifthLayout) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.firstEditText = firstEditText;
        this.firstLayout = firstLayout;
        this.secondEditText = secondEditText;
        this.secondLayout = secondLayout;
        this.thirdEditText = thirdEditText;
        this.thirdLayout = thirdLayout;
        this.fourthEditText = fourthEditText;
        this.fourthLayout = fourthLayout;
        this.progressBar = progressBar;
        this.fifthEditText = fifthEditText;
        this.fifthLayout = fifthLayout;
    }

    /**
     * This overload only fills in the default binding component, so both overloads end in the same
     * inflateInternal call.
     */
    public static AddTaxInvoiceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AddTaxInvoiceBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent,
            Object component) {
        // The cast assumes the binding produced for fragment_add_tax_invoice is an
        // AddTaxInvoiceBinding; if a different binding type is produced, the cast throws
        // ClassCastException.
        return (AddTaxInvoiceBinding) ViewDataBinding.inflateInternal(inflater,
                com.minor.pizzacompany.R.layout.fragment_add_tax_invoice, parent, attachToParent, component);
    }
}
