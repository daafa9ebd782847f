/*
 * Data binding for a layout with 14 id-mapped views and no bound variables. The static table gives
 * each id a slot, mapBindings fills a 15-entry array with the root in slot 0, and the private
 * constructor casts each slot and hands it to CalnoRixBaseBinding. The dirty flag only tracks
 * whether a rebind is pending, and executeBindings clears it without writing to any view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minor.pizzacompany.R;

public class ChannelSelectBinding extends CalnoRixBaseBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot indexes run from 1 to 14, and each must match the bindings[] entry that the constructor
    // reads. For example, deliveryBtn is put at 8, so bindings[8] is cast to PizzaImageView and
    // passed third.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.selectChannelTextView, 1);
    sViewsWithIds.put(R.id.benefitButtonLayout, 2);
    sViewsWithIds.put(R.id.takeAwayLayout, 3);
    sViewsWithIds.put(R.id.takeAwayBtn, 4);
    sViewsWithIds.put(R.id.takeAwayAmountTextView, 5);
    sViewsWithIds.put(R.id.takeAwayTextView, 6);
    sViewsWithIds.put(R.id.deliveryLayout, 7);
    sViewsWithIds.put(R.id.deliveryBtn, 8);
    sViewsWithIds.put(R.id.deliveryAmountTextView, 9);
    sViewsWithIds.put(R.id.deliveryTextView, 10);
    sViewsWithIds.put(R.id.dineLayout, 11);
    sViewsWithIds.put(R.id.dineInBtn, 12);
    sViewsWithIds.put(R.id.dineInAmountTextView, 13);
    sViewsWithIds.put(R.id.dineInTextView, 14);
  }
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public ChannelSelectBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count must cover slot 0 for the root plus the highest index in the table, 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private ChannelSelectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow CalnoRixBaseBinding's parameter order, not index order. Reordering would
    // silently swap same-typed views such as the three PizzaImageView buttons.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (com.lanlenia.PizzaImageView) bindings[8]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[13]
        , (com.lanlenia.PizzaImageView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (com.lanlenia.PizzaImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the single pending bit so that the first rebind runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, because only one bit is in use and there is nothing else to
        // keep.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending, including the all-ones initial value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Nothing is stored, and every id is reported as accepted.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resets the pending state; no view is written here.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
