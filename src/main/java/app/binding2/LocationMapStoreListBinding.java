/*
 * Binds the location-map screen and drives its progress bar's visibility from the view model's
 * loading LiveData. The layout holds a coordinator root, a constraint layout, three included
 * layouts, a map container, a progress bar and toolbar views. setViewModel stores the model and
 * marks it dirty. executeBindings then reads getLoading(), registers it as observed field 0 and
 * shows or hides the bar. Changes to that LiveData come back through onFieldChange, which sets bit
 * 0x1 so the next pass rereads the value. Invalidation, pending checks, the lifecycle owner and
 * execution are forwarded to the three included bindings.
 */
package app.binding2;

public class LocationMapStoreListBinding extends LocationMapFragmentBinding    {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots. Slots 0 to 3 are views tagged in this layout, 4 to 6 are the included
        // layouts, and 7 to 9 are the views registered by id below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // Each call gives the index of the view holding an include (0, 1, 2), the include's name,
        // the slot its binding goes into and its layout resource; for example, the bottom-sheet
        // layout sits under slot 0 and its binding lands in slot 5.
        sIncludes.setIncludes(0,
            new String[] {"layout_location_map_store_list_bottom_sheet"},
            new int[] {5},
            new int[] {com.minor.pizzacompany.R.layout.layout_location_map_store_list_bottom_sheet});
        sIncludes.setIncludes(1,
            new String[] {"layout_location_map_view"},
            new int[] {4},
            new int[] {com.minor.pizzacompany.R.layout.layout_location_map_view});
        sIncludes.setIncludes(2,
            new String[] {"fragment_store_detail"},
            new int[] {6},
            new int[] {com.minor.pizzacompany.R.layout.fragment_store_detail});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.minor.pizzacompany.R.id.appBarLayout, 7);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.toolbar, 8);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.searchAddressView, 9);
    }
    
    private final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    
    /**
     * All bits set until invalidateAll narrows it to 0x20, so pending checks are true from
     * construction.
     */
    private long mDirtyFlags = -1L;
    
    public LocationMapStoreListBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View view) {
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds));
    }
    private LocationMapStoreListBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        // 4 is the number of observed local fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, view, 4
            , (app.binding2.ActionButtonsBinding) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (com.lanlenia.PizzaSearchView) bindings[9]
            , (app.binding2.PizzaDetailBinding) bindings[6]
            , (app.binding2.SearchLocationBinding) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            );
        // Registers the included binding as contained by this one, so its rebind requests go
        // through this binding.
        this.setContainedBinding(this.searchLayout);
        this.mapContainer.setTag(null);
        // Slot 0 is the root view passed in; its tag is cleared before setRootTag below.
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.setContainedBinding(this.toolbarInclude);
        this.setContainedBinding(this.loadingInclude);
        this.progressBar.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the invalidate-all bit and lies inside the 0x31 mask, so the next
                // executeBindings recomputes the progress bar.
                mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own flags, so each one is invalidated separately.
        searchLayout.invalidateAll();
        loadingInclude.invalidateAll();
        toolbarInclude.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The screen counts as pending while any included binding still has work, even when this
        // binding's own flags are clear.
        if (searchLayout.hasPendingBindings()) {
            return true;
        }
        if (loadingInclude.hasPendingBindings()) {
            return true;
        }
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id without storing anything, so setViewModel is the only way the
        // model gets set here.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // executeBindings registers only index 0, the loading LiveData; cases 1 to 3 cast the
        // object to included binding types and set bits 0x2, 0x4 and 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStoreDetailState((app.binding2.SearchLocationBinding) object, fieldId);
            case 2 :
                return onChangeMapViewState((app.binding2.PizzaDetailBinding) object, fieldId);
            case 3 :
                return onChangeStoreListState((app.binding2.ActionButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLiveData, int fieldId) {
        // fieldId 0 means the whole object changed; any other field id returns false, so no rebind
        // is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 lies inside the 0x31 mask, so the next pass rereads the loading
                    // value.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreDetailState(app.binding2.SearchLocationBinding StoreDetailState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies outside the 0x31 mask, so this only marks the binding pending;
                    // executeBindings does not act on it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapViewState(app.binding2.PizzaDetailBinding MapViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStoreListState(app.binding2.ActionButtonsBinding StoreListState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.searchLayout.setLifecycleOwner(lifecycleOwner);
        this.loadingInclude.setLifecycleOwner(lifecycleOwner);
        this.toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }
        @Override
        public void setViewModel(@androidx.annotation.Nullable com.lanlenia.android.locationmap.LocationMapViewModel ViewModel) {
            this.viewModel = ViewModel;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        
    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so changes arriving during this pass set
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lanlenia.android.locationmap.LocationMapViewModel ViewModel = viewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLiveData = null;
        java.lang.Boolean ViewModelLiveDataObserve = null;
        boolean ViewModelLiveDataObserveUnboxed = false;
        int progressBarVisibility = 0;

        // 0x31 covers the loading value (0x1), the model (0x10) and invalidate-all (0x20); after
        // setViewModel the flags are 0x10, and 0x10 & 0x31 = 0x10, so the bar is updated.
        if ((dirtyFlags & 0x31L) != 0) {

                if (ViewModel != null) {
                    // read viewModel.loading
                    ViewModelLiveData = ViewModel.getLoading();
                }
                // Called even with a null LiveData, so a LiveData from a previous model stops
                // being observed as field 0.
                updateLiveDataRegistration(0, ViewModelLiveData);


                if (ViewModelLiveData != null) {
                    // read viewModel.loading.getValue()
                    ViewModelLiveDataObserve = ViewModelLiveData.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                ViewModelLiveDataObserveUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(ViewModelLiveDataObserve);
            // Marks the local copy with 0x80 for true or 0x40 for false; the stored flags were
            // already cleared above.
            if((dirtyFlags & 0x31L) != 0) {
                if(ViewModelLiveDataObserveUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // A null model, a null LiveData or a null value all unbox to false, giving GONE.
                progressBarVisibility = ViewModelLiveDataObserveUnboxed ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Included bindings run their own pending bindings after this one, so their updates land
        // in the same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(searchLayout);
        androidx.databinding.ViewDataBinding.executeBindingsOn(loadingInclude);
        androidx.databinding.ViewDataBinding.executeBindingsOn(toolbarInclude);
    }
    // dirty flag mapping
        // 0x1 viewModel.loading
        // 0x2 loadingInclude
        // 0x4 toolbarInclude
        // 0x8 searchLayout
        // 0x10 viewModel
        // 0x20 invalidate all
        // 0x40 viewModel.loading value is false
        // 0x80 viewModel.loading value is true
    
}
