/*
 * Concrete binding for the location map screen. It keeps the visibility of a progress bar, two
 * lists, the included temporary-address layout and the toolbar title in step with four Boolean
 * LiveData values of a LocationMapViewModel. Setters and LiveData callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes a snapshot of those bits, clears
 * them and updates only the views whose bits are set. The included address binding is invalidated,
 * given the lifecycle owner and executed together with this one, and the LiveData values are only
 * observed once a lifecycle owner is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.locationmap.LocationMapViewModel;

public class LocationMapBinding2 extends LocationMapViewBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten binding slots; the view at slot 1 includes layout_temp_address, and the binding for that
    // included layout is placed in slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, new String[] {"layout_temp_address"}, new int[] {6}, new int[] {R.layout.layout_temp_address});
    // Views that have IDs but no binding expressions still get slots 7 to 9, so they can be handed
    // to the parent constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.getCurrentLocationButton, 7);
    sViewsWithIds.put(R.id.findLocationIcon, 8);
    sViewsWithIds.put(R.id.savedLocationsTitle, 9);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  /**
   * Bit set of pending updates: 0x1 is the included address layout, 0x2 to 0x10 are the four
   * LiveData slots, 0x20 is the view model and 0x40 is a full invalidation. Starting at -1 sets
   * every bit before the first bind.
   */
  private long dirtyFlags = -1;

  /**
   * mapBindings walks the root once and returns the views in slot order, and the private
   * constructor casts them by index.
   */
  public LocationMapBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigns rather than ORs; 0x40 alone is enough because every branch mask in executeBindings
      // (0x62, 0x64, 0x68, 0x70) includes it.
      dirtyFlags = 64L;
    }
    // The included layout keeps its own flags, so it has to be invalidated separately.
    searchAddressView.invalidateAll();
    requestRebind();
  }

  /**
   * Passes the lifecycle owner on to the included address layout as well.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner owner) {
    super.setLifecycleOwner(owner);
    searchAddressView.setLifecycleOwner(owner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 9 is the only variable this binding accepts and every other id returns false; a value at
    // id 9 that is not a LocationMapViewModel throws ClassCastException at the cast.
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
    // localFieldId is the slot used at registration: slot 0 is the included address binding and
    // slots 1 to 4 are the LiveData values. Each case maps to exactly one dirty bit.
    switch (localFieldId) {
      default:
        return false;
      case 0:
        return onChangeTempAddress((ImageBannerBinding) object, fieldId);

      case 1:
        return onChangeIsLoadingCurrent((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);

      case 2:
        return onChangeHasSaved((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);

      case 3:
        return onChangeIsSearching((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);

      case 4:
        return onChangeIsEmpty((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
    }
  }

  @Override
  public void setViewModel(@Nullable LocationMapViewModel ViewModel) {
    // Stores the model, sets bit 0x20 so that all four LiveData reads run again, and notifies
    // observers of variable 9 before scheduling the rebind.
    this.viewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 32L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True while either this binding or the included address binding has changes not yet applied.
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (searchAddressView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means a change that arrives during this pass sets fresh
    // bits and triggers another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Local copy of the model. When it is null every LiveData reads as null, safeUnbox yields
    // false, and the affected views become GONE.
    com.lanlenia.android.locationmap.LocationMapViewModel viewModel = this.viewModel;
    int viewModelIsLoadingCurrentViewVISIBLEViewGONE = 0;
    int viewModelIsSearchingViewVISIBLEViewGONE = 0;
    int viewModelIsEmptyViewGONEViewVISIBLE = 0;
    int viewModelHasSavedViewVISIBLEViewGONE = 0;

    // 0x7e is every bit except 0x1, so a change inside the included layout alone needs no LiveData
    // reads here. Example: a change on slot 3 sets only 0x8, so only the 0x68 block runs and only
    // storeListView is updated.
    if ((dirtyFlags & 0x7eL) != 0) {


      if ((dirtyFlags & 0x62L) != 0) {
          LiveData viewModelIsLoadingCurrent = null;
          if (viewModel != null) {
            // read viewModel.isLoadingCurrent()
            viewModelIsLoadingCurrent = viewModel.getLocationLoading();
          }
        // Registering again on every pass moves the observer to the current LiveData if the view
        // model was replaced, and passes null when there is no model.
        updateLiveDataRegistration(1, viewModelIsLoadingCurrent);

        boolean viewModelIsLoadingCurrentJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelIsLoadingCurrent != null ? (Boolean) viewModelIsLoadingCurrent.getValue() : null);
        if((dirtyFlags & 0x62L) != 0) {
          if(viewModelIsLoadingCurrentJavaLangBooleanFalse) {
                dirtyFlags |= 0x1000L;
          }
          else {
                dirtyFlags |= 0x800L;
          }
        }


          // read ViewModel.isLoadingCurrent() ? View.VISIBLE : View.GONE
          viewModelIsLoadingCurrentViewVISIBLEViewGONE = ((viewModelIsLoadingCurrentJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x64L) != 0) {
          LiveData viewModelHasSaved = null;
          if (viewModel != null) {
            // read viewModel.hasSaved()
            viewModelHasSaved = viewModel.getSaveEnabledLive();
          }
        updateLiveDataRegistration(2, viewModelHasSaved);

        // This local holds the value of getSaveEnabledLive; true makes recyclerView VISIBLE, and
        // false or null makes it GONE.
        boolean viewModelIsEmptyJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelHasSaved != null ? (Boolean) viewModelHasSaved.getValue() : null);
        if((dirtyFlags & 0x64L) != 0) {
          if(viewModelIsEmptyJavaLangBooleanFalse) {
                dirtyFlags |= 0x400L;
          }
          else {
                dirtyFlags |= 0x200L;
          }
        }


          // read ViewModel.hasSaved() ? View.VISIBLE : View.GONE
          viewModelHasSavedViewVISIBLEViewGONE = ((viewModelIsEmptyJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x68L) != 0) {
          LiveData viewModelIsSearching = null;
          if (viewModel != null) {
            // read viewModel.isSearching()
            viewModelIsSearching = viewModel.getBusyFlagLive();
          }
        updateLiveDataRegistration(3, viewModelIsSearching);

        // Holds the value of getBusyFlagLive; true shows storeListView, and false or null hides
        // it.
        boolean viewModelIsEmptyJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelIsSearching != null ? (Boolean) viewModelIsSearching.getValue() : null);
        if((dirtyFlags & 0x68L) != 0) {
          if(viewModelIsEmptyJavaLangBooleanFalse) {
                dirtyFlags |= 0x4000L;
          }
          else {
                dirtyFlags |= 0x2000L;
          }
        }


          // read ViewModel.isSearching() ? View.VISIBLE : View.GONE
          viewModelIsSearchingViewVISIBLEViewGONE = ((viewModelIsEmptyJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
      if ((dirtyFlags & 0x70L) != 0) {
          LiveData viewModelIsEmpty = null;
          if (viewModel != null) {
            // read viewModel.isEmpty()
            viewModelIsEmpty = viewModel.getConfirmEnabledLive();
          }
        updateLiveDataRegistration(4, viewModelIsEmpty);

        // Holds the value of getConfirmEnabledLive; true makes the included address view and
        // toolbarTitle VISIBLE, and false or null makes them GONE.
        boolean viewModelIsEmptyJavaLangBooleanFalse = ViewDataBinding.safeUnbox(viewModelIsEmpty != null ? (Boolean) viewModelIsEmpty.getValue() : null);
        if((dirtyFlags & 0x70L) != 0) {
          if(viewModelIsEmptyJavaLangBooleanFalse) {
                dirtyFlags |= 0x100L;
          }
          else {
                dirtyFlags |= 0x80L;
          }
        }


          // read ViewModel.isEmpty() ? View.VISIBLE : View.GONE
          viewModelIsEmptyViewGONEViewVISIBLE = ((viewModelIsEmptyJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    // The view updates reuse the same masks as the reads, so a view is touched only when its
    // LiveData, the model or a full invalidation is pending.
    if ((dirtyFlags & 0x62L) != 0) {

      this.progressBar.setVisibility(viewModelIsLoadingCurrentViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x68L) != 0) {

      this.storeListView.setVisibility(viewModelIsSearchingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x64L) != 0) {

      this.recyclerView.setVisibility(viewModelHasSavedViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x70L) != 0) {

      this.searchAddressView.getRoot().setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
      this.toolbarTitle.setVisibility(viewModelIsEmptyViewGONEViewVISIBLE);
    }
    // Runs the included binding's own pending updates in this same pass, including when only bit
    // 0x1 was set.
    ViewDataBinding.executeBindingsOn(searchAddressView);
  }

  private LocationMapBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The slot indices must match mapBindings: 0 is the map container, 1 is the root
    // ConstraintLayout, 2 to 5 are the bound views, 6 is the included binding and 7 to 9 are the
    // ID-only views. The 5 is the number of observable slots that onFieldChange handles.
    super(bindingComponent, root, 5, (PizzaImageView) bindings[8], (RelativeLayout) bindings[7], (FrameLayout) bindings[0], (ProgressBar) bindings[5], (RecyclerView) bindings[4], (TextView) bindings[9], (RecyclerView) bindings[2], (ImageBannerBinding) bindings[6], (TextView) bindings[3]);
    this.rootLayout = (ConstraintLayout) bindings[1];
    // Clears the layout tags that mapBindings used to locate these views.
    this.rootLayout.setTag(null);
    this.mapContainer.setTag(null);
    this.progressBar.setTag(null);
    this.storeListView.setTag(null);
    this.recyclerView.setTag(null);
    // Registers the included binding so that its changes reach onFieldChange at slot 0.
    setContainedBinding(this.searchAddressView);
    this.toolbarTitle.setTag(null);
    setRootTag(root);
    // Forces a complete first bind by setting 0x40 and invalidating the included layout.
    invalidateAll();
  }

  private boolean onChangeTempAddress(ImageBannerBinding TempAddress, int fieldId) {
    // Only field id 0 sets the bit; any other id returns false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsLoadingCurrent(androidx.lifecycle.MutableLiveData<Boolean> IsLoadingCurrent, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsSearching(androidx.lifecycle.MutableLiveData<Boolean> IsSearching, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHasSaved(androidx.lifecycle.MutableLiveData<Boolean> HasSaved, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                // Bit 0x4 belongs to slot 2, the getSaveEnabledLive registration, matching the
                // 0x64 mask in executeBindings.
                dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIsEmpty(androidx.lifecycle.MutableLiveData<Boolean> IsEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
}
