/*
 * Data binding that shows a CommonPopup in five views: message, icon, negative text, positive text
 * and title. setPopup stores the popup, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings copies and clears the flags under the object lock,
 * then, if either bit was set, reads the popup and applies its texts, visibilities and image.
 * Empty button texts hide those views, and a null or zero icon resource hides the icon.
 */
package app.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lanlenia.PizzaImageView;
import com.lanlenia.android.common.entity.CommonPopup;

import app.binding.ImageBindingsKt;

public class PopupDialogBinding extends CommonPopupBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * With no id map, mapBindings finds all five child views through their binding tags.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final FrameLayout rootLayout;
  // variables
  private long dirtyFlags = -1;

  public PopupDialogBinding(DataBindingComponent bindingComponent, View root) {
    // 6 is the root plus the five bound views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private PopupDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot numbers fix which view fills each superclass parameter; for example slot 3 becomes
    // messageText.
    super(bindingComponent, root, 0, (TextView) bindings[3], (PizzaImageView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
    this.rootLayout = (FrameLayout) bindings[0];
    // Clears the tags mapBindings used to find these views.
    this.rootLayout.setTag(null);
    this.messageText.setTag(null);
    this.iconImage.setTag(null);
    this.negativeText.setTag(null);
    this.positiveText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 means refresh everything; executeBindings tests the mask 0x3, so this bit or the
      // popup bit 0x1 triggers a full rebind.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 4 is the variable id for popup, the same id setPopup passes to notifyPropertyChanged; any
    // other id is rejected with false.
    if (4 == variableId) {
      setPopup((CommonPopup) variable);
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
  public void setPopup(CommonPopup popup) {
    // Stored before the flag is set, so the rebind it triggers reads the new popup.
    this.popup = popup;
    synchronized (this) {
      // OR keeps bit 0x2 if a full invalidation is already pending.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // A local copy lets the flags be cleared at once, so a setPopup call during this rebind sets a
    // fresh bit and gets its own rebind.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    Integer popupIconResource = null;
    String popupDescription = null;
    String popupNegativeButtonText = null;
    String popupTitle = null;
    int safeUnboxPopupIconResource = 0;
    CommonPopup popup = this.popup;
    boolean popupIconResourceNull = false;
    int popupNegativeButtonTextTextExtViewVISIBLEViewGONE = 0;
    String popupPositiveButtonText = null;
    boolean popupNegativeButtonTextTextExtViewIsEmpty = false;
    boolean popupPositiveButtonTextTextExtViewIsEmpty = false;
    int popupPositiveButtonTextTextExtViewVISIBLEViewGONE = 0;

    // Skipped when neither the popup bit 0x1 nor the full-refresh bit 0x2 is set, leaving the
    // views as they are.
    if ((dirtyFlags & 0x3L) != 0) {

        // With a null popup every value stays null, so the texts are cleared, both buttons become
        // GONE because TextUtils.isEmpty(null) is true, and the icon is hidden.
        if (popup != null) {
          // read popup.iconResource
          popupIconResource = popup.getIconResource();
          // read popup.description
          popupDescription = popup.getDescription();
          // read popup.negativeButtonText
          popupNegativeButtonText = popup.getNegativeButtonText();
          // read popup.title
          popupTitle = popup.getTitle();
          // read popup.positiveButtonText
          popupPositiveButtonText = popup.getPositiveButtonText();
        }


        // read popup.iconResource == null
        popupIconResourceNull = (popupIconResource) == (null);
        // read ViewDataBinding.safeUnbox(popup.iconResource)
        safeUnboxPopupIconResource = ViewDataBinding.safeUnbox(popupIconResource);
        // read TextUtils.isEmpty(popup.negativeButtonText)
        popupNegativeButtonTextTextExtViewIsEmpty = TextUtils.isEmpty(popupNegativeButtonText);
        // read TextUtils.isEmpty(popup.positiveButtonText)
        popupPositiveButtonTextTextExtViewIsEmpty = TextUtils.isEmpty(popupPositiveButtonText);
        // Bits 0x4 to 0x80 record which branch each check took; of these, only 0x10 (icon not
        // null) is read later.
        if((dirtyFlags & 0x3L) != 0) {
          if(popupIconResourceNull) {
                  dirtyFlags |= 0x20L;
              }
              else {
                  dirtyFlags |= 0x10L;
              }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(popupNegativeButtonTextTextExtViewIsEmpty) {
                  dirtyFlags |= 0x80L;
              }
              else {
                  dirtyFlags |= 0x40L;
              }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(popupPositiveButtonTextTextExtViewIsEmpty) {
                  dirtyFlags |= 0x8L;
              }
              else {
                  dirtyFlags |= 0x4L;
              }
        }
            // read TextUtils.isEmpty(popup.negativeButtonText) ? View.GONE : View.VISIBLE
            popupNegativeButtonTextTextExtViewVISIBLEViewGONE = popupNegativeButtonTextTextExtViewIsEmpty
            ? 8
            : 0;
            // read TextUtils.isEmpty(popup.positiveButtonText) ? View.GONE : View.VISIBLE
            popupPositiveButtonTextTextExtViewVISIBLEViewGONE = popupPositiveButtonTextTextExtViewIsEmpty
            ? 8
            : 0;
    }

    // the icon is hidden when the popup has no icon resource or the resource is 0
    boolean popupIconResourceNullPopupIconResourceZero = (dirtyFlags & 0x10L) != 0 && safeUnboxPopupIconResource == 0;
    // Defaults to 0 (VISIBLE), and is changed only when a rebind runs.
    int popupIconResourceNullPopupIconResourceZeroViewGONEViewVISIBLE = 0;
    // Example: a null icon sets the hide flag here directly; an icon of 0 sets bit 0x10 and
    // unboxes to 0, which also hides it; a nonzero icon leaves the flag false, so the icon stays
    // VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
      if (popupIconResourceNull) {
        popupIconResourceNullPopupIconResourceZero = true;
      }
      if ((dirtyFlags & 0x3L) != 0) {
        if (popupIconResourceNullPopupIconResourceZero) {
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
      // 8 is View.GONE and 0 is View.VISIBLE.
      popupIconResourceNullPopupIconResourceZeroViewGONEViewVISIBLE = popupIconResourceNullPopupIconResourceZero
          ? 8
          : 0;
    }

    // Views are written only in a rebind where the popup bit or the full-refresh bit was set.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.messageText, popupDescription);
      this.iconImage.setVisibility(popupIconResourceNullPopupIconResourceZeroViewGONEViewVISIBLE);
      // Receives the unboxed id, which is 0 when the popup has no icon.
      ImageBindingsKt.setImage(this.iconImage, safeUnboxPopupIconResource);
      TextViewBindingAdapter.setText(this.negativeText, popupNegativeButtonText);
      this.negativeText.setVisibility(popupNegativeButtonTextTextExtViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.positiveText, popupPositiveButtonText);
      this.positiveText.setVisibility(popupPositiveButtonTextTextExtViewVISIBLEViewGONE);
      TextViewBindingAdapter.setText(this.titleText, popupTitle);
    }
  }
}
