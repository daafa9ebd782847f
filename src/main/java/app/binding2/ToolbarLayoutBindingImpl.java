/*
 * Concrete data binding for a toolbar layout whose root is an AppBarLayout. mapBindings fills two
 * slots, the root in slot 0 and the Toolbar in slot 1. The constructor passes both to
 * ToolbarBinding and then marks the binding dirty. The rebind cycle sets no view values and only
 * resets mDirtyFlags.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class ToolbarLayoutBindingImpl extends ToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
  }
  /**
   * Stays -1 until the constructor's invalidateAll sets it to 1. executeBindings brings it to 0,
   * and only then does hasPendingBindings report false.
   */
  private long mDirtyFlags = -1L;

  public ToolbarLayoutBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ToolbarLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[0]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
    // appBar holds the root from slot 0. Clearing its tag comes before setRootTag records this
    // binding on it.
    this.appBar.setTag(null);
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
