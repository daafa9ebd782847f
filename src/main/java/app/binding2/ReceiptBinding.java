/*
 * Data binding for a referral receipt layout with no bound variables. mapBindings fills three
 * slots: the root in slot 0, and the receipt image and share text from sViewsWithIds in slots 1
 * and 2. A single dirty flag marks that a rebind is pending, and executeBindings only clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public class ReceiptBinding extends FgfReceiptBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slot numbers must match the casts passed to the superclass constructor.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.receiptImageView, 1);
    sViewsWithIds.put(R.id.shareReceiptButton, 2);
  }
  // views
  private final ConstraintLayout rootLayout;
  // variables
  private long dirtyFlags = -1;

  public ReceiptBinding(DataBindingComponent bindingComponent, View root) {
    // 3 is the root plus the two mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (PizzaImageView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the pending flag and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x1 is the only flag used here.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Every variable id is reported as set, though nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No expressions to evaluate, so clearing the flag ends the rebind and makes
    // hasPendingBindings return false.
    synchronized (this) {
      this.dirtyFlags = 0;
    }
  }
}
