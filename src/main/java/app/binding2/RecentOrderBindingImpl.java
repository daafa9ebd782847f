/*
 * Concrete data binding for a recent-order card. mapBindings collects the root CardView and eight
 * child views with IDs into a 9-slot array. The private constructor hands them to
 * DialogHeaderBinding and marks everything dirty. executeBindings writes nothing to the views and
 * only clears mDirtyFlags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class RecentOrderBindingImpl extends DialogHeaderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view ID to its slot in the bindings array. Slot 0 is the root, so these slots run
   * from 1 to 8, which is why mapBindings is asked for 9.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.recentOrderHeaderView, 1);
    sViewsWithIds.put(R.id.dateTimeTextView, 2);
    sViewsWithIds.put(R.id.orderIdTextView, 3);
    sViewsWithIds.put(R.id.subRecyclerView, 4);
    sViewsWithIds.put(R.id.recentOrderFooterView, 5);
    sViewsWithIds.put(R.id.totalTextView, 6);
    sViewsWithIds.put(R.id.addToCartButton, 7);
    sViewsWithIds.put(R.id.checkOutButton, 8);
  }
  /**
   * Starts at -1 so every bit reads dirty until invalidateAll sets it to 1 and executeBindings
   * resets it to 0.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final androidx.cardview.widget.CardView recentOrderCard;

  public RecentOrderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private RecentOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow DialogHeaderBinding's parameter order, not slot order. For example, slot 7
    // (addToCartButton) goes first and slot 1 (the header view) goes sixth. A view of a different
    // type in the layout throws ClassCastException here.
    super(bindingComponent, root, 0
        , (com.lanlenia.PizzaButton) bindings[7]
        , (com.lanlenia.PizzaButton) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[6]
        );
    this.recentOrderCard = (androidx.cardview.widget.CardView) bindings[0];
    // Clears the tag on the root card before setRootTag records this binding on the root view.
    this.recentOrderCard.setTag(null);
    setRootTag(root);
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
