/*
 * Data binding for a layout with an image view and a text view and no bound variables. The
 * constructor maps the views by id and passes them to ImageWithTextItemBinding. The dirty flag
 * only records whether a rebind is pending, because executeBindings writes nothing to any view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minor.pizzacompany.R;

public class CategoryItemBinding2 extends ImageWithTextItemBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Each id gets a slot index in the array that mapBindings returns; slot 0 is kept for the
    // root, so the array needs 3 entries.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.categoryAvailableIcon, 1);
    sViewsWithIds.put(R.id.categoryAvailableTextView, 2);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public CategoryItemBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CategoryItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.lanlenia.PizzaImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The field initializer has already set all flag bits; this narrows them to the single bit 0x1
    // and requests the first rebind.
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
    // Nothing is stored, and every variable id is reported as accepted.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the pending state without touching any view.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
