/*
 * Binds a privilege menu layout with a reward card, a member card and an add-card label, and has
 * no variables or observed fields. The constructor maps the tree into a nine-slot array and passes
 * the slots to the parent in its parameter order, which is not the order of the ids below.
 * Invalidation sets bit 0x1 of mDirtyFlags under the object's lock and schedules a rebind, and
 * executeBindings only clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class MainMenuPrivilegeBinding extends ItemBannerBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id maps to a slot; eight ids plus the root at slot 0 give the array size of 9.
    sViewsWithIds.put(com.minor.pizzacompany.R.id.clMainMenuPrivilegeCardReward, 1);
    sViewsWithIds.put(com.minor.pizzacompany.R.id.ivMainMenuPrivilegeTier, 2);
    sViewsWithIds.put(com.minor.pizzacompany.R.id.tvMainMenuPrivilegeCardRewardName, 3);
    sViewsWithIds.put(com.minor.pizzacompany.R.id.tvMainMenuPrivilegeCardRewardPoint, 4);
    sViewsWithIds.put(com.minor.pizzacompany.R.id.clMainMenuPrivilegeMemberCard, 5);
    sViewsWithIds.put(com.minor.pizzacompany.R.id.ivMainMenuPrivilegeMemberCard, 6);
    sViewsWithIds.put(com.minor.pizzacompany.R.id.tvMainMenuPrivilegeMemberCardLabel, 7);
    sViewsWithIds.put(com.minor.pizzacompany.R.id.tvMainMenuPrivilegeAddNewCard, 8);
  }
  private long mDirtyFlags = -1L;

  public MainMenuPrivilegeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private MainMenuPrivilegeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are picked in the parent's parameter order: e.g. the tier image, slot 2, is the fourth
    // view passed, and the root LinearLayout at slot 0 is the fifth.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[2]
      , (android.widget.LinearLayout) bindings[0]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[7]
      );
    // Clears the tag of the parent's actionLayout view before this binding is stored on the root.
    this.actionLayout.setTag(null);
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
