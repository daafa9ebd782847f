/*
 * Data-binding implementation of AppBarBinding for a layout with a collapsing toolbar, tabs, a
 * view pager and a send-invite button. It binds no expressions and observes no fields: the
 * constructor maps eleven slots into the superclass, and the dirty mask only reports pending work
 * between invalidateAll and the next executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class HtabSendInviteBinding extends AppBarBinding {

    /**
     * Without includes, every non-root view is found by id: slots 1 to 10 map to the ids below,
     * and slot 0 is the root.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsIdMap;

    static {
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(R.id.appBarLayout, 1);
        viewsIdMap.put(R.id.htabCollapseToolbar, 2);
        viewsIdMap.put(R.id.headerImageView, 3);
        viewsIdMap.put(R.id.dummyView, 4);
        viewsIdMap.put(R.id.toolbar, 5);
        viewsIdMap.put(R.id.tabLayout, 6);
        viewsIdMap.put(R.id.fgfViewPager, 7);
        viewsIdMap.put(R.id.sendInviteLayout, 8);
        viewsIdMap.put(R.id.sendInviteButton, 9);
        viewsIdMap.put(R.id.progressBar, 10);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1 and becomes 1 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public HtabSendInviteBinding (DataBindingComponent bindingComponent, View root) {
        this (bindingComponent, root, mapBindings (bindingComponent, root, 11, includes,
            viewsIdMap));
    }

    @Override
    public void invalidateAll () {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind ();
    }

    /**
     * No expressions to evaluate; clearing the mask under the lock is the whole pass.
     */
    @Override
    protected void executeBindings () {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    /**
     * True only while the mask is nonzero, that is before the first pass or after invalidateAll
     * and before the next one.
     */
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
     * Passes slot views to the superclass in its parameter order, which differs from slot order:
     * slot 4, dummyView, comes second and slot 10, progressBar, sixth.
     */
    private HtabSendInviteBinding (DataBindingComponent bindingComponent, View root,
                                   Object [] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings [1]
            , (android.view.View) bindings [4]
            , (androidx.viewpager.widget.ViewPager) bindings [7]
            , (com.lanlenia.PizzaImageView) bindings [3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings [2]
            , (android.widget.ProgressBar) bindings [10]
            , (com.lanlenia.PizzaButton) bindings [9]
            , (android.widget.FrameLayout) bindings [8]
            , (com.lanlenia.android.common.ui.PizzaTabLayout) bindings [6]
            , (androidx.appcompat.widget.Toolbar) bindings [5]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings [0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll ();
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Nothing is observed, so no change is ever handled.
     */
    @Override
    protected boolean onFieldChange (int localFieldId, Object object, int fieldId) {
        return false;
    }

}
