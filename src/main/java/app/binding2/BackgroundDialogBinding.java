/*
 * Binds a dialog layout with a FrameLayout root, a ConstraintLayout background, a close button and
 * an image, and has no variables or observed fields. The constructor maps the tree into a
 * four-slot array, passes slots 1 to 3 to the parent constructor in its parameter order and keeps
 * slot 0 as the root. Invalidation sets bit 0x1 of mDirtyFlags under the object's lock and
 * schedules a rebind; executeBindings only clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BackgroundDialogBinding extends StickerFullScreenImageBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(com.minor.pizzacompany.R.id.backgroundLayout, 1);
    sViewsWithIds.put(com.minor.pizzacompany.R.id.closeButton, 2);
    sViewsWithIds.put(com.minor.pizzacompany.R.id.imageView, 3);
  }
  /**
   * Starts as -1, with every bit set; the constructor's invalidateAll narrows it to 0x1, the only
   * bit this class uses.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public BackgroundDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 4 is the three mapped ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private BackgroundDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (com.lanlenia.PizzaImageView) bindings[2]
      , (android.widget.ImageView) bindings[3]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
  public boolean setVariable(int variableId, Object variable) {
    return true;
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
