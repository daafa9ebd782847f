/*
 * Binds the category screen, whose root includes a second layout bound by ImageWithTextItemBinding
 * and exposed as appToolbarLayout. Every lifecycle call is forwarded to that child: invalidateAll
 * invalidates it, executeBindings runs its bindings after clearing this binding's flags, and
 * hasPendingBindings reports dirty if either binding is. The child is also observed as local field
 * 0, so a change reported on it sets bit 0x1 and makes this binding pending again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class CategoryFragmentBinding extends MainActivityBinding  {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  private long mDirtyFlags = -1L;

  static {
    // Ten slots are used: 0 is the root, 1 is the included layout, and 2 to 9 are the views with
    // the ids below.
    INCLUDES = new ViewDataBinding.IncludedLayouts(10);
    // the root (index 0) includes layout_category_available as binding index 1
    INCLUDES.setIncludes(0, new String[] {"layout_category_available"}, new int[] {1}, new int[] {R.layout.layout_category_available});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.ablCategory, 2);
    VIEWS_WITH_IDS.put(R.id.ctlCategory, 3);
    VIEWS_WITH_IDS.put(R.id.vpCategoryHeader, 4);
    VIEWS_WITH_IDS.put(R.id.vCategoryGradient, 5);
    VIEWS_WITH_IDS.put(R.id.tbCategory, 6);
    VIEWS_WITH_IDS.put(R.id.pcfCategory, 7);
    VIEWS_WITH_IDS.put(R.id.tlCategory, 8);
    VIEWS_WITH_IDS.put(R.id.vpCategory, 9);
  }

  public CategoryFragmentBinding( DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 marks a full rebind. Bit 0x1 is set only by changes reported on the included
        // binding.
        mDirtyFlags = 2L;
    }
    appToolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    executeBindingsOn(appToolbarLayout);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (appToolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  private CategoryFragmentBinding( DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 tells ViewDataBinding to track one observed local field, which is the included binding
    // handled in onFieldChange.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
        , (ImageWithTextItemBinding) bindings[1]
        , (com.lanlenia.PizzaCounterFab) bindings[7]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        , (com.google.android.material.tabs.TabLayout) bindings[8]
        , (android.view.View) bindings[5]
        , (androidx.viewpager.widget.ViewPager) bindings[9]
        , (androidx.viewpager.widget.ViewPager) bindings[4]
        );
    this.coordinatorLayout.setTag(null);
    // Registers the included binding as contained in this one, so its rebinds are driven through
    // this binding.
    setContainedBinding(this.appToolbarLayout);
    setRootTag(root);

    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onCategoryStateChanged((ImageWithTextItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onCategoryStateChanged(ImageWithTextItemBinding ImageWithTextItem, int fieldId) {
    // Only field id 0 marks this binding dirty. Any other id returns false, which tells the
    // framework that no rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
