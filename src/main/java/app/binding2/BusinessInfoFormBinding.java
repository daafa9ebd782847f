/*
 * Data binding for a tax-invoice business form whose layout binds no variables. The public
 * constructor asks mapBindings for 13 slots: slot 0 is the root layout, and slots 1 to 12 hold the
 * views listed in sViewsWithIds, which are passed to the superclass in its parameter order.
 * Because nothing is bound, the one dirty flag only records that a rebind is pending, and
 * executeBindings just clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

public class BusinessInfoFormBinding extends AddTaxInvoiceBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 belongs to the root,
   * so ids take 1 to 12.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.taxIdTextInputLayout, 1);
    sViewsWithIds.put(R.id.taxIdEditText, 2);
    sViewsWithIds.put(R.id.businessNameTextInputLayout, 3);
    sViewsWithIds.put(R.id.businessNameEditText, 4);
    sViewsWithIds.put(R.id.branchTextInputLayout, 5);
    sViewsWithIds.put(R.id.branchEditText, 6);
    sViewsWithIds.put(R.id.businessAddressInputLayout, 7);
    sViewsWithIds.put(R.id.businessAddressEditText, 8);
    sViewsWithIds.put(R.id.postalCodeInputLayout, 9);
    sViewsWithIds.put(R.id.postalCodeEditText, 10);
    sViewsWithIds.put(R.id.progressbar, 11);
    sViewsWithIds.put(R.id.addButton, 12);
  }
  // views
  private final RelativeLayout rootLayout;
  // variables
  private long dirtyFlags = -1;

  public BusinessInfoFormBinding(DataBindingComponent bindingComponent, View root) {
    // 13 is the root plus the twelve ids in sViewsWithIds; a smaller count would leave slots out
    // of the array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private BusinessInfoFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts depend on the slot numbers in sViewsWithIds, for example slot 12 is the add
    // Button, so both must change together.
    super(bindingComponent, root, 0, (Button) bindings[12], (PizzaTextInputEditText) bindings[6], (TextInputLayout) bindings[5], (PizzaTextInputEditText) bindings[8], (TextInputLayout) bindings[7], (PizzaTextInputEditText) bindings[4], (TextInputLayout) bindings[3], (PizzaTextInputEditText) bindings[10], (TextInputLayout) bindings[9], (ProgressBar) bindings[11], (PizzaTextInputEditText) bindings[2], (TextInputLayout) bindings[1]);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // setRootTag stores this binding on root so it can later be looked up from the view.
    setRootTag(root);
    // Sets the pending flag and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag this binding uses.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // The flag stays set from invalidateAll until executeBindings clears it.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports success for every variable id without storing anything.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expressions exist, so clearing the flag is the whole rebind and makes
      // hasPendingBindings return false.
      this.dirtyFlags = 0;
    }
  }
}
