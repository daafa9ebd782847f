/*
 * Binds a CoordinatorLayout screen with an app bar, a collapsing toolbar, two view pagers, a tab
 * layout and one included layout to the MainActivityBinding fields. It has no variables of its
 * own. Its only observed field is the included binding, whose change callback sets a dirty bit.
 * invalidateAll, hasPendingBindings and executeBindings each forward to the included binding, so
 * the two are rebound and report pending work together.
 */
package app.binding2;

import android.view.View;

import com.minor.pizzacompany.R;

public class CategoryBinding extends MainActivityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ten slots in all: the include layout_category_available sits in slot 1 inside the root
        // layout (index 0), and the ids below fill slots 2 to 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"layout_category_available"}, new int[]{1}, new int[]{R.layout.layout_category_available});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ablCategory, 2);
        sViewsWithIds.put(R.id.ctlCategory, 3);
        sViewsWithIds.put(R.id.vpCategoryHeader, 4);
        sViewsWithIds.put(R.id.vCategoryGradient, 5);
        sViewsWithIds.put(R.id.tbCategory, 6);
        sViewsWithIds.put(R.id.pcfCategory, 7);
        sViewsWithIds.put(R.id.tlCategory, 8);
        sViewsWithIds.put(R.id.vpCategory, 9);
    }

    public CategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field id 0, which onFieldChange routes to
        // onCategoryAvailableChanged.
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

        // Registers the included binding as contained in this one before the first invalidateAll,
        // which then invalidates both.
        setContainedBinding(appToolbarLayout);
        setRootTag(root);
        invalidateAll();
    }
    // 0x1: included category layout changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as set and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        switch (localFieldId) {
            case 0 :
                return onCategoryAvailableChanged((ImageWithTextItemBinding) variable, variableId);
        }
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding as well keeps its pending state in step, since
        // hasPendingBindings checks both.
        this.appToolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Example: after this binding's flags are cleared to 0, a pending change in the included
        // layout still makes this return true.
        if (this.appToolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pass right after clearing this binding's flags; this binding
        // sets no view values itself.
        androidx.databinding.ViewDataBinding.executeBindingsOn(this.appToolbarLayout);
    }
    private boolean onCategoryAvailableChanged(ImageWithTextItemBinding CategoryAvailable, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets 0x1; any other id leaves the flags unchanged and returns false.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
