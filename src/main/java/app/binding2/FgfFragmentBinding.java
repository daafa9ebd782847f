/*
 * Concrete data-binding implementation of CollapsingToolbarBinding for a fragment layout with one
 * included banner. The static tables tell mapBindings which of 13 slots each view lands in. The
 * private constructor hands those slots to the superclass, registers the included banner binding
 * as contained, and requests a first rebind. Pending work is tracked in one dirty-flag long
 * guarded by synchronized(this). Rebinding only forwards to the included binding; setVariable
 * stores nothing.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.PizzaButton;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.common.ui.PizzaTabLayout;

public class FgfFragmentBinding extends CollapsingToolbarBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1 (all bits set), so the binding counts as pending even before invalidateAll
     * runs. Banner changes OR in 1, invalidateAll sets 2, and executeBindings resets it to 0.
     */
    private long headerLayoutDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;
    private final LinearLayoutCompat headerLayout;

    static {
        // 13 matches the slot count passed to mapBindings. Slot 1, the header LinearLayoutCompat,
        // includes layout_hawaiian_challenge_banner, whose binding is stored at slot 2.
        includes = new ViewDataBinding.IncludedLayouts(13);
        includes.setIncludes(1
                , new String[]{"layout_hawaiian_challenge_banner"}
                , new int[]{2}
                , new int[]{R.layout.layout_hawaiian_challenge_banner});

        viewsWithIds = new SparseIntArray();

        // Slots 3 to 12 hold views found by id. Slot 0 is the root, and slots 1 and 2 come from
        // the include table. The constructor's casts read these same indexes.
        viewsWithIds.put(R.id.appBarLayout, 3);
        viewsWithIds.put(R.id.htabCollapseToolbar, 4);
        viewsWithIds.put(R.id.headerImageView, 5);
        viewsWithIds.put(R.id.dummyView, 6);
        viewsWithIds.put(R.id.toolbar, 7);
        viewsWithIds.put(R.id.tabLayout, 8);
        viewsWithIds.put(R.id.fgfViewPager, 9);
        viewsWithIds.put(R.id.redeemLayout, 10);
        viewsWithIds.put(R.id.redeemButton, 11);
        viewsWithIds.put(R.id.progressBar, 12);
    }

    public FgfFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private FgfFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the slot table; for example, bindings[9] is the view with
        // R.id.fgfViewPager and is cast to ViewPager. A local field count of 1 gives the banner,
        // handled as field 0 in onFieldChange, its own slot.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[3], (View) bindings[6], (ViewPager) bindings[9], (MultiImageBinding) bindings[2], (PizzaImageView) bindings[5], (CollapsingToolbarLayout) bindings[4], (ProgressBar) bindings[12], (PizzaButton) bindings[11], (FrameLayout) bindings[10], (PizzaTabLayout) bindings[8], (Toolbar) bindings[7]);
        // Registers the included banner so that its changes reach onFieldChange as local field 0.
        setContainedBinding(this.headerContent);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // setTag(null) clears the layout tags that mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.headerLayout = (LinearLayoutCompat) bindings[1];
        this.headerLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.headerLayoutDirtyFlags = 2L;
        }
        // Also invalidates the included banner, so a full rebind refreshes it too.
        this.headerContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.headerLayoutDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, even when this binding's own flags are
        // 0.
        if (this.headerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBanner((MultiImageBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only field id 0 marks this binding dirty and returns true. Any other id leaves the flags
     * untouched and returns false.
     */
    private boolean onChangeBanner(MultiImageBinding Banner, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.headerLayoutDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the included binding runs, so a change arriving during
            // executeBindingsOn sets a fresh bit and causes another pass.
            this.headerLayoutDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.headerContent);
    }
}
