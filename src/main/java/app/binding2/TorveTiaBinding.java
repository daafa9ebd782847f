/*
 * Maps a FrameLayout-rooted layout with a step view, a RecyclerView, a progress bar and a retry
 * view into a five-slot array, and passes slots 1 to 4 to the parent in its parameter order.
 * mDirtyFlags, guarded by the object's lock, is set to 0x1 by invalidateAll, read by
 * hasPendingBindings and cleared by executeBindings, which has no expressions to run.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for the pizza filter layout, filling BogoTorveTiaListBinding's views. It has
 * no variables.
 */
public class TorveTiaBinding extends BogoTorveTiaListBinding {
  @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The step view is slot 1 but the third view passed to the parent; the list is slot 2 but is
    // passed first.
    sViewsWithIds.put(com.minor.pizzacompany.R.id.torveTiaStepView, 1);
    sViewsWithIds.put(com.minor.pizzacompany.R.id.bogoTorveTiaListRecyclerView, 2);
    sViewsWithIds.put(com.minor.pizzacompany.R.id.listProgressbar, 3);
    sViewsWithIds.put(com.minor.pizzacompany.R.id.retryButton, 4);
  }
  private long mDirtyFlags = -1L;
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public TorveTiaBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private TorveTiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (android.widget.ProgressBar) bindings[3]
      , (com.lanlenia.PizzaStepView) bindings[1]
      , (android.widget.TextView) bindings[4]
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
  public boolean setVariable(int variableId, Object variable)  {
    // Accepts any variable id and stores nothing, since the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // There are no observed fields, so no change ever requests a rebind.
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
