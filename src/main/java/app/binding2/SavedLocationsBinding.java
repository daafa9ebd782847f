/*
 * Binds a saved-locations layout on top of ConfirmAddressBinding, and its only bound content is a
 * nested binding held in toolbarLayout. The constructor maps ten view slots and attaches the
 * nested binding. Invalidation, the lifecycle owner, binding execution and the pending check are
 * then all passed on to that nested binding, so it rebinds together with this one. The view model
 * is only stored; nothing here reads it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lanlenia.android.locationmap.LocationMapViewModel;

public class SavedLocationsBinding extends ConfirmAddressBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 (containerLayout2) includes layout_temp_address at slot 2. mapBindings creates
        // that nested binding, and the constructor casts bindings[2] to ImageBannerBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[]{"layout_temp_address"}, new int[]{2}, new int[]{com.minor.pizzacompany.R.layout.layout_temp_address});
        // Slots 3 to 9 hold views with ids but no binding expression; slots 0 and 1 hold the root
        // and the container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.minor.pizzacompany.R.id.appBarLayout, 3);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.toolbar, 4);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.rootView, 5);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.tempLocationTitle, 6);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.savedLocationsTitle, 7);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.savedLocationsRecyclerView, 8);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.savedLocationsProgressBar, 9);
    }

    /**
     * Bit 1 means the nested binding reported a change and bit 4 means a full invalidation. The
     * bits are only tested as a whole for being non-zero, and executeBindings clears them all.
     */
    private long mDirtyFlags3;
    private final CoordinatorLayout rootLayout2;
    private final LinearLayout containerLayout2;

    /**
     * mapBindings fills a 10-slot array (indexes 0 to 9) from tags, sIncludes and sViewsWithIds.
     */
    public SavedLocationsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }

    private SavedLocationsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 1 declares one observed local field, the nested binding, which onFieldChange handles
        // as local field 0.
        super(bindingComponent, view, 1, (AppBarLayout) bindings[3], (FrameLayout) bindings[5], (ProgressBar) bindings[9], (RecyclerView) bindings[8], (TextView) bindings[7], (ImageBannerBinding) bindings[2], (TextView) bindings[6], (Toolbar) bindings[4]);
        // Every bit stays set until invalidateAll replaces them with bit 4.
        this.mDirtyFlags3 = -1L;
        this.rootLayout2 = (CoordinatorLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.containerLayout2 = (LinearLayout) bindings[1];
        this.containerLayout2.setTag(null);
        // Links the nested binding to this one as its container, before the first invalidation
        // that also invalidates it.
        setContainedBinding(this.toolbarLayout);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only fieldId 0 from the nested binding sets bit 1; other field ids return false.
     */
    private boolean onChangeTempLocation(ImageBannerBinding imageBannerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags3 |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Invalidates the nested binding as well, so both are rebuilt when this binding rebinds.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags3 = 4L;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Only variable id 9 is accepted; any other id returns false, and a value of another type
     * throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((LocationMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTempLocation((ImageBannerBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Stores the model only: no dirty bit, property notification or rebind follows.
     */
    @Override
    public void setViewModel(@Nullable LocationMapViewModel viewModel) {
        this.viewModel2 = viewModel;
    }

    /**
     * Passes the owner down so the nested layout observes with the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * There are no views of its own to bind, so it clears its bits and then runs any pending
     * bindings of the nested binding.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags3 = 0;
        }
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    /**
     * Pending if this binding has bits set or the nested one has pending work; the nested check is
     * made after the lock is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags3 != 0) {
                return true;
            }
        }
        return this.toolbarLayout.hasPendingBindings();
    }
}
