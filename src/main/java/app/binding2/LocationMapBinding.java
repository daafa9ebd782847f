/*
 * Binds the delivery map screen: a coordinator root, an inner constraint layout at slot 1 holding
 * three included layouts, and four views found by id. The three included bindings are observed as
 * local fields. Each of them, the view model and a full invalidation owns one bit of mDirtyFlags.
 * setViewModel and the field-change handlers set bits, and executeBindings snapshots and clears
 * them. It then hands the view model to locationList when needed and runs each include's bindings.
 * invalidateAll, hasPendingBindings and setLifecycleOwner all forward to the three includes, so
 * parent and children stay in step.
 */
package app.binding2;

import android.view.View;

public class LocationMapBinding extends LocationDeliveryMapBinding {

    /**
     * Sized 9 to match the mapBindings array.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These included layouts sit inside the view at slot 1 and land in slots 2, 3 and 4, in
        // the order of the names given here.
        sIncludes.setIncludes(1, new String[]{"layout_location_map_view", "layout_map_guideline", "layout_saved_address_list"},
                new int[]{2, 3, 4},
                new int[]{com.minor.pizzacompany.R.layout.layout_location_map_view, com.minor.pizzacompany.R.layout.layout_map_guideline, com.minor.pizzacompany.R.layout.layout_saved_address_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // These take slots 5 to 8. Together with the root at 0, the layout at 1 and the includes
        // at 2 to 4, all nine slots are used.
        sViewsWithIds.put(com.minor.pizzacompany.R.id.ablLocationDeliveryMap, 5);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.tbLocationDeliveryMap, 6);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.psvLocationDeliveryMap, 7);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.pbLocationDeliveryMap, 8);
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Bit layout: 0x1, 0x2 and 0x4 for the three observed includes, 0x8 for the view model and
     * 0x10 for a full invalidation. Starting at all ones makes the first check report pending
     * work.
     */
    private long mDirtyFlags = -1L;
    public LocationMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LocationMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
                , (com.google.android.material.appbar.AppBarLayout) bindings[5]
                , (ActionButtonsBinding) bindings[2]
                , (DialogBaseBinding) bindings[3]
                , (LocationMapViewBinding) bindings[4]
                , (android.widget.ProgressBar) bindings[8]
                , (com.lanlenia.PizzaSearchView) bindings[7]
                , (androidx.appcompat.widget.Toolbar) bindings[6]
        );
        // Registers each included binding as a child of this one, so its rebinds run through this
        // binding.
        setContainedBinding(this.tempAddress);
        setContainedBinding(this.savedLocationsLayout);
        setContainedBinding(this.locationList);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit. executeBindings still forwards the view
                // model, because its mask 0x18 includes 0x10.
                mDirtyFlags = 0x10L;
        }
        // The includes keep their own flags, so each one has to be invalidated separately.
        tempAddress.invalidateAll();
        savedLocationsLayout.invalidateAll();
        locationList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending for the whole screen, even when this
        // binding's own flags are zero.
        if (tempAddress.hasPendingBindings()) {
            return true;
        }
        if (savedLocationsLayout.hasPendingBindings()) {
            return true;
        }
        if (locationList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted; any other id returns false, so the caller knows the variable is
        // not part of this layout.
        if (9 == variableId) {
            setViewModel((com.lanlenia.android.locationmap.LocationMapViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the observed include, and each slot is tied to one flag bit below:
        // 0 to 0x1, 1 to 0x2, 2 to 0x4.
        switch (localFieldId) {
            case 0 :
                return onChangeLocationMapView((ActionButtonsBinding) object, fieldId);
            case 1 :
                return onChangeGuideline((DialogBaseBinding) object, fieldId);
            case 2 :
                return onChangeSavedAddressList((LocationMapViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLocationMapView(ActionButtonsBinding LocationMapView, int fieldId) {
        // Only fieldId 0 marks this include dirty; any other fieldId returns false and leaves the
        // flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGuideline(DialogBaseBinding Guideline, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSavedAddressList(LocationMapViewBinding SavedAddressList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each include observes with the same lifecycle owner as this binding.
        tempAddress.setLifecycleOwner(lifecycleOwner);
        savedLocationsLayout.setLifecycleOwner(lifecycleOwner);
        locationList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(com.lanlenia.android.locationmap.LocationMapViewModel ViewModel) {
        // The field is assigned before the flag is set, so a pass triggered by the flag reads the
        // new view model.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // data binding id of the view model property
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears under the lock, so bits set by another thread during
            // this pass remain for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlenia.android.locationmap.LocationMapViewModel viewModel = this.viewModel;
        // view model changed or everything invalidated
        if ((dirtyFlags & 0x18L) != 0) {
            this.locationList.setViewModel(viewModel);
        }
        // Runs the includes' bindings after the view model has been handed on, so locationList
        // sees the new value.
        executeBindingsOn(tempAddress);
        executeBindingsOn(savedLocationsLayout);
        executeBindingsOn(locationList);
    }
}
