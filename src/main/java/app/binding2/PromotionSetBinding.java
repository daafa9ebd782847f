/*
 * Data binding for a coordinator-layout screen with an app bar, a list, a number picker and a
 * bottom row with a price and a button, and no bound variables. mapBindings places 13 id-mapped
 * views in a 14-slot array, and each is passed, cast to its type, to PromotionSetFragmentBinding.
 * The dirty flag records only whether a rebind is pending, and executeBindings clears it without
 * writing to any view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minor.pizzacompany.R;

public class PromotionSetBinding extends PromotionSetFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Indexes run from the app bar down the layout, and each must match the bindings[] index that
    // the constructor reads. For example, btnPromotionSetAddToCart at 13 is cast to Button and
    // becomes the second argument.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ablPromotionSet, 1);
    sViewsWithIds.put(R.id.ctlPromotionSet, 2);
    sViewsWithIds.put(R.id.ivPromotionSetBanner, 3);
    sViewsWithIds.put(R.id.vPromotionSetGradient, 4);
    sViewsWithIds.put(R.id.tbPromotionSet, 5);
    sViewsWithIds.put(R.id.pcfPromotionSetCart, 6);
    sViewsWithIds.put(R.id.rvPromotionSet, 7);
    sViewsWithIds.put(R.id.llPromotionSetAddToCart, 8);
    sViewsWithIds.put(R.id.llPromotionSetPrice, 9);
    sViewsWithIds.put(R.id.pnpPromotionSet, 10);
    sViewsWithIds.put(R.id.tvPromotionSetTotalLabel, 11);
    sViewsWithIds.put(R.id.tvPromotionSetPrice, 12);
    sViewsWithIds.put(R.id.btnPromotionSetAddToCart, 13);
  }
  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

  public PromotionSetBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 14 covers slot 0 for the coordinator root and indexes 1 through 13.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private PromotionSetBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, so the indexes jump around. The two
    // LinearLayouts (8, 9) or the two TextViews (12, 11) could be swapped without a compile error.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.Button) bindings[13]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (com.lanlenia.PizzaCounterFab) bindings[6]
        , (com.lanlenia.PizzaNumberPicker) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[5]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.view.View) bindings[4]
        );
    // Slot 0 is always the root view of the inflated layout.
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Narrows the all-ones initial flag to the single pending bit and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flag is assigned, not ORed, because 0x1 is the only bit this class uses.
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
  public boolean setVariable(int variableId, Object variable)  {
    // Every variable id is reported as set, although nothing is stored.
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
      // Clears the pending bit so that hasPendingBindings returns false until the next
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
