/*
 * Concrete ShowOnMapBinding for a CoordinatorLayout screen whose FrameLayout container includes a
 * store detail bottom sheet layout, plus a progress bar. The included layout's binding,
 * mapOverlay, acts as a child: invalidation, the pending check and execution are all forwarded to
 * it. A change it reports sets this binding's own dirty bit. No variables are declared.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class ShowOnMapStoreBinding extends ShowOnMapBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(4);
        // The view at index 1 includes bottomsheet_show_on_map_store_detail, and that layout's
        // binding is placed at index 2 of the bindings array. 4 is the size of that array.
        includes.setIncludes(1, new String[]{"bottomsheet_show_on_map_store_detail"}, new int[]{2}, new int[]{R.layout.bottomsheet_show_on_map_store_detail});
        sViewsWithIds = new SparseIntArray();
        // The progress bar has no binding expression, so it is found by id and placed at index 3.
        sViewsWithIds.put(R.id.progressbar, 3);
    }
    @NonNull
    private final CoordinatorLayout rootCoordinator;
    private long dirtyFlags = -1L;

    public ShowOnMapStoreBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, sViewsWithIds));
    }

    private ShowOnMapStoreBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field: slot 0 is the included binding, handled by onStoreDetailChanged.
        super(bindingComponent, view, 1, (FrameLayout) bindings[1], (SummaryBinding) bindings[2], (ProgressBar) bindings[3]);
        this.container.setTag(null);
        // Makes this binding the container of mapOverlay, so the child's rebind requests are
        // routed through this one.
        setContainedBinding(mapOverlay);
        this.rootCoordinator = ((CoordinatorLayout) bindings[0]);
        this.rootCoordinator.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit. The included binding is invalidated too, so both of them
            // run a full pass.
            this.dirtyFlags = 2L;
        }
        mapOverlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work is reported when either this binding's flags or the included binding has
        // something to do.
        return mapOverlay.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any id while storing nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            // Slot 0 changes come from the included store detail binding. Its fieldId 0 sets bit
            // 0x1 and requests a rebind.
            return onStoreDetailChanged((SummaryBinding) object, fieldId);
        }
        return false;
    }

    private boolean onStoreDetailChanged(SummaryBinding storeDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // This binding sets no views of its own, so a pass just runs whatever the included layout
        // has pending.
        ViewDataBinding.executeBindingsOn(mapOverlay);
    }
}
