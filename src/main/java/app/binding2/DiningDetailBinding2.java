/*
 * Data-binding implementation for the dining detail layout that maps five view slots into the
 * superclass fields but binds no expressions. Its dirty mask is only set by invalidateAll and
 * cleared by executeBindings, so hasPendingBindings is true only before the first pass or between
 * those calls.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class DiningDetailBinding2 extends DiningDetailBinding {

    /**
     * No included layouts; the ids map places the toolbar, fragment container, button layout and
     * confirm button in slots 1 to 4, and slot 0 is the root.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsIdMap;

    static {
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(R.id.tbDiningDetail, 1);
        viewsIdMap.put(R.id.fragment_container, 2);
        viewsIdMap.put(R.id.buttonLayout, 3);
        viewsIdMap.put(R.id.confirmButton, 4);
    }

    private final CoordinatorLayout rootLayout;
    /**
     * Holds -1 until the constructor's invalidateAll assigns 2.
     */
    private long mDirtyFlags = -1L;

    public DiningDetailBinding2 (DataBindingComponent bindingComponent, View root) {
        this (bindingComponent, root, mapBindings (bindingComponent, root, 5, includes,
            viewsIdMap));
    }

    @Override
    public void invalidateAll () {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        requestRebind ();
    }

    /**
     * With nothing to bind, a pass only clears the mask under the lock.
     */
    @Override
    protected void executeBindings () {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings () {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * The superclass gets 0 local fields because nothing is observed; slot 0 becomes the root
     * layout, whose tag is cleared before the binding is attached to root.
     */
    private DiningDetailBinding2 (DataBindingComponent bindingComponent, View root,
                                  Object [] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings [3]
            , (android.widget.Button) bindings [4]
            , (android.widget.FrameLayout) bindings [2]
            , (androidx.appcompat.widget.Toolbar) bindings [1]);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings
            [0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll ();
    }

    /**
     * Accepts any variable id and returns true without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Sets the inherited field only; no dirty bit or rebind follows, and executeBindings does not
     * read it.
     */
    @Override
    public void setViewModel (
    com.lanlenia.android.diningdetail.DiningDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
    }
}
