/*
 * Binds a popup layout (a FrameLayout root, two image views, a content layout, title and message
 * texts and a YouTube player view) to a MainPopupViewModel. The constructor maps 9 views, passes
 * most to the parent constructor, keeps the root and one LinearLayout itself, then calls
 * invalidateAll. setViewModel, or setVariable with id 9, stores the model, marks bit 0 dirty and
 * requests a rebind. executeBindings then reads two flags from the model and shows or hides the
 * views with them.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.android.main.popup.MainPopupViewModel;

public class MainPopupBinding extends MainPopupDialogBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views found by id get indices 6 to 8, after the root at 0 and the views at 1 to 5, which
    // makes 9 entries in all.
    sViewsWithIds.put(com.minor.pizzacompany.R.id.llMainPopup, 6);
    sViewsWithIds.put(com.minor.pizzacompany.R.id.tvMainPopupTitle, 7);
    sViewsWithIds.put(com.minor.pizzacompany.R.id.popupCloseButton, 8);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootFrame;
  @Nullable
  private final android.widget.LinearLayout contentLayout2;

  public MainPopupBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private MainPopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The leading 0 is the count of observed local fields; the array entries are cast to the types
    // the parent constructor expects.
    super(bindingComponent, root, 0
        , (com.lanlenia.PizzaImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (com.lanlenia.PizzaImageView) bindings[8]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView) bindings[3]
        );
    this.thumbnailImage.setTag(null);
    // The root and the index-1 LinearLayout go into this class's own fields because the parent
    // constructor does not receive them.
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.contentLayout2 = (android.widget.LinearLayout) bindings[1];
    this.contentLayout2.setTag(null);
    this.titleText.setTag(null);
    this.messageText.setTag(null);
    this.videoPlayer.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces pending flags with bit 1 alone, which executeBindings treats as a full rebind.
      mDirtyFlags = 0x2L;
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

  /**
   * Stores the model before marking bit 0 dirty, so the rebind requested here reads the new value;
   * 9 is the variable id that setVariable also matches.
   */
  @Override
  public void setViewModel(@Nullable MainPopupViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Only id 9 is accepted, and the cast throws ClassCastException if that id is given something
    // other than a MainPopupViewModel; any other id returns false and stores nothing.
    boolean variableSet = true;
    if (9 == variableId) {
      setViewModel((MainPopupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Takes and clears the flags under the lock so that changes arriving during the pass set bits
    // for the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelIsVideoPopupEnabledViewVISIBLEViewGONE = 0;
    boolean viewModelIsVideoPopupEnabled = false;
    int viewModelIsPopupEnabledViewVISIBLEViewGONE = 0;
    boolean viewModelIsPopupEnabled = false;
    com.lanlenia.android.main.popup.MainPopupViewModel viewModel = this.viewModel;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null view model both flags stay false, so every view written below is set to
        // GONE.
        if (viewModel != null) {
          // read viewModel.isVideoPopupEnabled
          viewModelIsVideoPopupEnabled = viewModel.isVideoPopupEnabled();
          // read viewModel.isPopupEnabled
          viewModelIsPopupEnabled = viewModel.isPopupEnabled();
        }
      // These bits record the chosen branch in the local copy: 0x8 or 0x4 for the video flag, 0x20
      // or 0x10 for the popup flag. Only bits 0 and 1 gate the writes.
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelIsVideoPopupEnabled) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(viewModelIsPopupEnabled) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }


        // read viewModel.isVideoPopupEnabled ? View.VISIBLE : View.GONE
        viewModelIsVideoPopupEnabledViewVISIBLEViewGONE = ((viewModelIsVideoPopupEnabled) ? (View.VISIBLE) : (View.GONE));
        // read viewModel.isPopupEnabled ? View.VISIBLE : View.GONE
        viewModelIsPopupEnabledViewVISIBLEViewGONE = ((viewModelIsPopupEnabled) ? (View.VISIBLE) : (View.GONE));
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // The popup flag drives the image, content layout, title and message together, while only
      // the video flag controls the player; with the popup enabled and video disabled, for
      // example, the text content shows and the player is hidden.
      this.thumbnailImage.setVisibility(viewModelIsPopupEnabledViewVISIBLEViewGONE);
      this.contentLayout2.setVisibility(viewModelIsPopupEnabledViewVISIBLEViewGONE);
      this.titleText.setVisibility(viewModelIsPopupEnabledViewVISIBLEViewGONE);
      this.messageText.setVisibility(viewModelIsPopupEnabledViewVISIBLEViewGONE);
      this.videoPlayer.setVisibility(viewModelIsVideoPopupEnabledViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): null
      flag 2 (0x4L): viewModel.isVideoPopupEnabled ? View.VISIBLE : View.GONE
      flag 3 (0x8L): viewModel.isVideoPopupEnabled ? View.VISIBLE : View.GONE
      flag 4 (0x10L): viewModel.isPopupEnabled ? View.VISIBLE : View.GONE
      flag 5 (0x20L): viewModel.isPopupEnabled ? View.VISIBLE : View.GONE
    flag mapping end*/
}
