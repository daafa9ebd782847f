/*
 * Binds the pizza list container layout. The constructor maps seven slots, passes six views to
 * PizzaListContainerBinding, keeps the root FrameLayout privately and schedules one rebind. A
 * PizzaListViewModel can be supplied through setVariable with id 9 or through setViewModel
 * directly. It is only stored: no dirty bit is set and no rebind is requested, and executeBindings
 * has no expressions, so it only clears the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.android.pizza.pizzalist.PizzaListViewModel;

public class PizzaListContainerBinding2 extends PizzaListContainerBinding  {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  private long mDirtyFlags = -1L;

  static {
    INCLUDES = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    // Slot 0 is the root FrameLayout. These ids fill slots 1 to 6, which the private constructor
    // reads by index rather than in this order.
    VIEWS_WITH_IDS.put(R.id.psvPizzaListContainer, 1);
    VIEWS_WITH_IDS.put(R.id.llPizzaListContainerPanSelection, 2);
    VIEWS_WITH_IDS.put(R.id.tvPizzaListContainerFullPan, 3);
    VIEWS_WITH_IDS.put(R.id.tvPizzaListContainerHalfPan, 4);
    VIEWS_WITH_IDS.put(R.id.rvPizzaListContainer, 5);
    VIEWS_WITH_IDS.put(R.id.pbPizzaListContainer, 6);
  }

  public PizzaListContainerBinding2( DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 is the only bit this class sets, and any non-zero value counts as pending.
        mDirtyFlags = 0x2L;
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

  private PizzaListContainerBinding2( DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ProgressBar) bindings[6]
        , (com.lanlenia.PizzaStepView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.container = (android.widget.FrameLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, so callers see that the variable is not used by this layout.
    if (9 == variableId) {
      setViewModel((PizzaListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  private final android.widget.FrameLayout container;
  @Override
  public void setViewModel(PizzaListViewModel ViewModel) {
    // Stores the model without touching mDirtyFlags or requesting a rebind.
    this.viewModel = ViewModel;
  }
}
