/*
 * Data binding for a map screen with a CoordinatorLayout and a ConstraintLayout in slots 0 and 1,
 * three included layouts hosted under slot 1, and an app bar, toolbar and search view found by id.
 * A view model and three child bindings are tracked through one dirty-flag word: bits 0x1, 0x2 and
 * 0x4 come from child changes, 0x8 from setViewModel and 0x10 from invalidateAll. executeBindings
 * reads and clears that word, hands the view model to mapLayout when bit 0x8 or 0x10 is set, and
 * then runs each child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner
 * each also forward to the three children.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LocationMapBinding3 extends FragmentOnboardingMapBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        // Eight slots for the whole tree; setIncludes attaches three layouts to the view in slot 1
        // and stores their bindings in slots 2, 3 and 4.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(1, 
            new String[] {"layout_location_map_view", "layout_map_guideline", "layout_saved_address_list"},
            new int[] {2, 3, 4},
            new int[] {com.minor.pizzacompany.R.layout.layout_location_map_view, com.minor.pizzacompany.R.layout.layout_map_guideline, com.minor.pizzacompany.R.layout.layout_saved_address_list});
        // Views found by id go to slots 5 to 7; the constructor reads slots 0 and 1 as the two
        // layout views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.minor.pizzacompany.R.id.appBarLayout, 5);
        viewsWithIds.put(com.minor.pizzacompany.R.id.toolbar, 6);
        viewsWithIds.put(com.minor.pizzacompany.R.id.searchAddressView, 7);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    public LocationMapBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private LocationMapBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per child binding, numbered 0 to 2 as dispatched in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (ActionButtonsBinding) bindings[2]
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (DialogBaseBinding) bindings[3]
            , (com.lanlenia.PizzaSearchView) bindings[7]
            , (LocationMapViewBinding) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        // Links each child binding to this one as its container; mapLayout is linked the same way
        // after the layout views are read.
        this.setContainedBinding(include);
        this.setContainedBinding(bottomSheetLayout);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.setContainedBinding(mapLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags, so earlier child-change bits are dropped and
            // only 0x10 remains, which still makes the next pass push the view model.
            dirtyFlags = 0x10L;
        }
        include.invalidateAll();
        bottomSheetLayout.invalidateAll();
        mapLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first; if they are clear, each child is asked in turn and the
        // first one with pending work ends the check.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        if (bottomSheetLayout.hasPendingBindings()) {
            return true;
        }
        if (mapLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@NonNull androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so the included layouts observe with it as well.
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
        bottomSheetLayout.setLifecycleOwner(lifecycleOwner);
        mapLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, the same id setViewModel announces; a value of another
        // type throws ClassCastException, and any other id returns false without effect.
        if (9 == variableId) {
            setViewModel((com.lanlenia.android.locationmap.LocationMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _singleOrMultipleBinding, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSavedAddressList((LocationMapViewBinding) _singleOrMultipleBinding, fieldId);
            case 1 :
                return onChangeLocationMapView((ActionButtonsBinding) _singleOrMultipleBinding, fieldId);
            case 2 :
                return onChangeMapGuideline((DialogBaseBinding) _singleOrMultipleBinding, fieldId);
        }
        return false;
    }
    private boolean onChangeSavedAddressList(LocationMapViewBinding SavedAddressList, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; a change reported for any other property
        // id of that child is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationMapView(ActionButtonsBinding LocationMapView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapGuideline(DialogBaseBinding MapGuideline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.lanlenia.android.locationmap.LocationMapViewModel ViewModel) {
        // The field is written before the flag so the rebind requested below reads the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets a
            // fresh bit and leads to another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.lanlenia.android.locationmap.LocationMapViewModel viewModel = this.mViewModel;
        // 0x18 is 0x8 (view model set) plus 0x10 (set by A); either bit pushes the view model to
        // mapLayout. Changes from the includes alone (0x1 to 0x4) do not.
        if ((dirtyFlags & 0x18L) != 0) {

            // For example, after setViewModel the flags are 0x8 and 0x8 & 0x18 = 0x8, so mapLayout
            // receives the current view model, which may be null.
            this.mapLayout.setViewModel(viewModel);
        }
            // The children run on every pass, whatever bits are set, and each handles its own
            // pending work.
            ViewDataBinding.executeBindingsOn(include);
            ViewDataBinding.executeBindingsOn(bottomSheetLayout);
            ViewDataBinding.executeBindingsOn(mapLayout);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
