/*
 * Data binding that shows or hides two text views from two boolean LiveData values of a view
 * model. Setting the view model, or a change in either LiveData, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits under the lock, re-reads only
 * the LiveData whose bits are set, re-registers the observers in slots 0 and 1, and applies the
 * resulting visibility.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minor.pizzacompany.R;

public class TeamChickenListBinding extends TeamChickenFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Indexes start at 3 because mapBindings fills slots 1 and 2 without this table; they hold the
    // two text views whose tags the constructor clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.promotionRecyclerView, 3);
    sViewsWithIds.put(R.id.productRecyclerView, 4);
    sViewsWithIds.put(R.id.retryButton, 5);
    sViewsWithIds.put(R.id.listProgressbar, 6);
  }
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public TeamChickenListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private TeamChickenListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count of 2 matches the two LiveData observer slots registered in
    // executeBindings and handled in onFieldChange.
    super(bindingComponent, root, 2
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleTextView.setTag(null);
    this.subtitleTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is set in both masks, 0xd and 0xe, so a full invalidation re-reads both LiveData
        // values. Assigning drops any other pending bits, and 0x8 already covers them.
        mDirtyFlags = 0x8L;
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
  public void setViewModel(@Nullable com.lanlenia.android.teamchicken.TeamChickenListViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // 0x4 marks the view model as changed; it is in both masks, so both visibilities are
      // recomputed.
      mDirtyFlags |= 0x4L;
    }
    // Uses the same id that setVariable accepts for the view model.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 9 is accepted; any other id returns false and leaves the binding unchanged.
    if (9 == variableId) {
      setViewModel((com.lanlenia.android.teamchicken.TeamChickenListViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateLiveDataRegistration calls: slot 0 holds the hasProducts data
    // and slot 1 the hasPromotions data.
    switch (localFieldId) {
      case 0 :
        return onFirstLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onSecondLiveDataChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onFirstLiveDataChanged(androidx.lifecycle.LiveData<java.lang.Boolean> liveData, int fieldId) {
    switch (fieldId) {
      // Only fieldId 0 sets the bit, and returning true tells the base class that a rebind is
      // needed.
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onSecondLiveDataChanged(androidx.lifecycle.LiveData<java.lang.Boolean> liveData, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the flags under the lock, so changes that arrive during this pass are
      // kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.lanlenia.android.teamchicken.TeamChickenListViewModel viewModel = this.viewModel;
    // 0 is View.VISIBLE, so the title stays visible unless showTitle turns out false.
    int titleVisibility = 0;
    int subtitleVisibility;

    // Example: a hasProducts change leaves 0x1. Since 0x1 & 0xd is non-zero, the subtitle is
    // recomputed; since 0x1 & 0xe is zero, the title view is left untouched.
    if ((dirtyFlags & 0xfL) != 0) {
        if ((dirtyFlags & 0xdL) != 0) {
          androidx.lifecycle.LiveData<java.lang.Boolean> showSubtitleData;
          if (viewModel != null) {
            showSubtitleData = viewModel.getHasProducts();
          } else {
            showSubtitleData = null;
          }
          // Moves the slot 0 observer to the current LiveData; with no view model this is null,
          // and nothing is observed in that slot.
          updateLiveDataRegistration(0, showSubtitleData);
          // read safeUnbox(viewModel.getShowSubtitle().getValue())
          boolean showSubtitle = androidx.databinding.ViewDataBinding.safeUnbox(showSubtitleData != null ? showSubtitleData.getValue() : null);
        if((dirtyFlags & 0xdL) != 0) {
          if(showSubtitle) {
                dirtyFlags |= 0x80L;
          }
          else {
                dirtyFlags |= 0x40L;
          }
        }
            // safeUnbox turns a null value into false, so missing data hides the subtitle with
            // GONE.
            subtitleVisibility = ((showSubtitle) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        } else {
            subtitleVisibility = 0;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.lifecycle.LiveData<java.lang.Boolean> showTitleData;
            if (viewModel != null) {
              showTitleData = viewModel.getHasPromotions();
            } else {
              showTitleData = null;
            }
            updateLiveDataRegistration(1, showTitleData);
            // read safeUnbox(viewModel.getShowTitle().getValue())
            boolean showTitle = androidx.databinding.ViewDataBinding.safeUnbox(showTitleData != null ? showTitleData.getValue() : null);
        if((dirtyFlags & 0xeL) != 0) {
          if(showTitle) {
                dirtyFlags |= 0x20L;
          }
          else {
                dirtyFlags |= 0x10L;
          }
        }
            if (!showTitle) {
                titleVisibility = android.view.View.GONE;
            }
        }
    } else {
        subtitleVisibility = 0;
    }
    // Each setVisibility runs only when its mask matched, so a view whose inputs did not change is
    // left as it is.
    if ((dirtyFlags & 0xeL) != 0) {
      this.titleTextView.setVisibility(titleVisibility);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.subtitleTextView.setVisibility(subtitleVisibility);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
