/*
 * Concrete data binding for a tax-invoice block. mapBindings fills a 12-slot array, with the
 * ConstraintLayout root in slot 0 and eleven children with IDs in slots 1 to 11. The private
 * constructor passes these to AbstractCustomizeOptionBinding, and invalidateAll queues the first
 * rebind. executeBindings writes nothing to the views and only clears mDirtyFlags, so
 * hasPendingBindings turns false once a rebind has run.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class TaxInvoiceBindingImpl extends AbstractCustomizeOptionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Keys are view IDs and values are slots. A repeated ID would have a later put replace the
   * earlier slot.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivCartCheckoutTaxInvoiceIcon, 1);
    sViewsWithIds.put(R.id.linearLayout, 2);
    sViewsWithIds.put(R.id.checkImage, 3);
    sViewsWithIds.put(R.id.taxDetailLayout, 4);
    sViewsWithIds.put(R.id.companyNameTextView, 5);
    sViewsWithIds.put(R.id.ivTaxInvoiceEdit, 6);
    sViewsWithIds.put(R.id.llTaxInvoiceBranch, 7);
    sViewsWithIds.put(R.id.tvTaxInvoiceBranchLabel, 8);
    sViewsWithIds.put(R.id.tvTaxInvoiceBranch, 9);
    sViewsWithIds.put(R.id.companyAddressTextView, 10);
    sViewsWithIds.put(R.id.taxIdTextView, 11);
  }
  private long mDirtyFlags = -1L;

  public TaxInvoiceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private TaxInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order: slot 3 (checkImage) is passed first and the
    // root from slot 0 is passed tenth.
    super(bindingComponent, root, 0
        , (com.lanlenia.PizzaImageView) bindings[3]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        );
    // rootLayout is the superclass field that received slot 0, which is the root. Its tag is
    // cleared before setRootTag attaches this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 1 and requests a rebind, so executeBindings runs at least once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
