/*
 * Binds the delivery address item layout, which has no variables or expressions. The constructor
 * maps the view tree into an array of eight slots, passes the views to ItemSummaryBinding and
 * schedules one rebind. The dirty flag is the only state; the synchronized methods only set, clear
 * or test it, and executeBindings ends a pending rebind by clearing it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class CartDeliveryAddressBinding extends ItemSummaryBinding  {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  private long mDirtyFlags = -1L;

  static {
    INCLUDES = null;
    // Slot 0 is the root, and these ids map to slots 1 to 7, which the private constructor reads
    // by index. For example, addressNameTextView lands in slot 2 and is passed first.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.ivCartCheckoutDeliverySelectAddressIcon, 1);
    VIEWS_WITH_IDS.put(R.id.addressNameTextView, 2);
    VIEWS_WITH_IDS.put(R.id.noAddressTextView, 3);
    VIEWS_WITH_IDS.put(R.id.selectAddressTextView, 4);
    VIEWS_WITH_IDS.put(R.id.selectedAddressTextView, 5);
    VIEWS_WITH_IDS.put(R.id.deliveryPhoneNumberTextView, 6);
    VIEWS_WITH_IDS.put(R.id.missingAddressLabel, 7);
  }

  public CartDeliveryAddressBinding( DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value marks the binding dirty, because hasPendingBindings only tests
        // against zero.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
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

  private CartDeliveryAddressBinding( DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        );
    // Clears the tag the layout placed on the root view before setRootTag stores this binding on
    // it.
    this.itemLayout.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
