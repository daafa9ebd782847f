/*
 * Backs a SummaryBinding with a branch-info layout whose root is a LinearLayout. Its five child
 * views are all found by id: three TextViews and two LinearLayouts. No expression is bound to
 * them. The constructor maps the views, keeps the root privately and triggers one rebind. That
 * rebind only clears the dirty flag.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class BranchInfoBinding extends SummaryBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Ids map to array slots 1 to 5; the private constructor reads back these exact indices, so
    // the two lists must change together.
    sViewsWithIds.put(R.id.branchNameTextView, 1);
    sViewsWithIds.put(R.id.distanceTextView, 2);
    sViewsWithIds.put(R.id.getDirectionLayout, 3);
    sViewsWithIds.put(R.id.shareLocationLayout, 4);
    sViewsWithIds.put(R.id.addressTextView, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public BranchInfoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for six slots, with the root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BranchInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes its views in this order: address (5), branch name (1), distance (2),
    // get-direction layout (3), share-location layout (4). This is not the index order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        );
    // The root is not a superclass field, so this class keeps its own reference to it.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag, and it replaces the field's all-ones starting value.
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
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
