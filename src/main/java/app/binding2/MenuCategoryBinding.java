package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.PizzaCounterFab;

/**
 * Concrete binding for the menu category screen; it fills FragmentMenuCategoryBinding with its app
 * bar, toolbar, counter button, RecyclerView and progress bar, and binds no data. The public
 * constructor builds a six-slot view array from sViewsWithIds. The private constructor casts the
 * slots and passes them up, clears the root's tag and calls invalidateAll, which sets a dirty flag
 * and requests a rebind. executeBindings only resets that flag to 0.
 */
public class MenuCategoryBinding extends FragmentMenuCategoryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The IDs map to slots 1 to 5, and slot 0 holds the root layout, which gives the array size 6
     * used below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ablMenuCategory, 1);
        sViewsWithIds.put(R.id.tbMenuCategory, 2);
        sViewsWithIds.put(R.id.pcfMenuCategory, 3);
        sViewsWithIds.put(R.id.rvMenuCategory, 4);
        sViewsWithIds.put(R.id.pbMenuCategory, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public MenuCategoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MenuCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order the superclass expects: 1, 5, 3, 4, 2. Each slot has a
        // distinct type, so swapping two of them throws a ClassCastException here.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1], (ProgressBar) bindings[5], (PizzaCounterFab) bindings[3], (RecyclerView) bindings[4], (Toolbar) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true.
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
        // Returns true for every variableId and ignores the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the local field count of 0 given to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
