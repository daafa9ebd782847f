/*
 * Concrete binding for a value-set item with an image, a title, discounted and regular price
 * texts, and a flash-deals view. It has no binding expressions, so executeBindings only clears the
 * pending flag. After construction, hasPendingBindings reports true until the first
 * executeBindings call.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.RoundedImageView;
import com.lanlenia.android.common.ui.FlashDealsView;

public class ValueSetItemBinding extends ItemValueSetBinding {
  /**
   * This item includes no other layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Maps each view ID to its slot in the array returned by mapBindings; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivValueSet, 1);
    sViewsWithIds.put(R.id.tvTitleValueSet, 2);
    sViewsWithIds.put(R.id.tvDiscountedPriceValueSet, 3);
    sViewsWithIds.put(R.id.tvPriceValueSet, 4);
    sViewsWithIds.put(R.id.fdvValueSet, 5);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Only bit 1 is ever set afterwards; the starting value -1 marks the binding as pending before
   * the first pass.
   */
  private long dirtyFlags = -1;

  public ValueSetItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets bit 1 so hasPendingBindings turns true, then schedules the rebind, which only clears
      // the flag.
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for every id even though no value is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so every change is reported as not handled.
    switch (localFieldId) {
      default:
        return false;
    }
  }

  private ValueSetItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Zero observable slots. The slots are cast by type: 5 the flash-deals view, 1 the image, 3
    // and 4 the price texts, 2 the title, matching the ID map above.
    super(bindingComponent, root, 0 ,(FlashDealsView) bindings[5], (RoundedImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and requests the first bind.
    invalidateAll();
  }
}
