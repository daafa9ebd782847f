/*
 * Keeps the dining-detail screen's views in step with a DiningDetailViewModel and sends user input
 * back to it. setViewModel, invalidateAll and the LiveData change handlers only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes those bits, recomputes just the
 * values whose masks match, re-registers the observed LiveData, and pushes the results into the
 * views. Clicks go through six BindingClickListener callbacks to onClick, which calls the view
 * model by id. Two inverse listeners write radio-button check changes back into the view model's
 * LiveData.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.minor.pizzacompany.R;
import com.lanlenia.android.common.entity.Store;
import com.lanlenia.android.delivery.entity.Location;
import com.lanlenia.android.diningdetail.DiningDetailViewModel;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.RadioGroupBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.SpinnerBindingsKt;
import callback.BindingClickListener;

import java.util.Date;

public class DiningDetailFragmentBinding extends FragmentDiningDetailBinding
    implements BindingClickListener.ClickHandler {
  /**
   * No included layouts, so mapBindings finds every view in this one hierarchy.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Views that have an id but no bound expression, mapped to slots 19 to 25 of the 26-slot
   * bindings array, so mapBindings can still find them for the superclass constructor.
   */
  private static final SparseIntArray sViewsWithIds;

  /**
   * The root view at bindings[0]; the superclass constructor takes no parameter for it, so it is
   * kept here.
   */
  private final ScrollView scrollView;

  /**
   * Each click field is a BindingClickListener made in the constructor and attached only when
   * 0x1000 is set in executeBindings.
   */
  private final View.OnClickListener callbackOne;

  private final View.OnClickListener callbackFour;

  private final View.OnClickListener callbackTwo;

  private final View.OnClickListener callbackSix;

  private final View.OnClickListener callbackFive;

  private final View.OnClickListener callbackThree;

  /**
   * The firstOptionButton button is two-way bound. Its checked state is pushed from deliverySelected
   * under mask 0x1880, and user changes come back here. If the view model or its holder is null,
   * the change is dropped.
   */
  private InverseBindingListener deliveryCheckedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Writes the checked state back into viewModel.deliverySelected
      boolean checked = firstOptionButton.isChecked();
      // Reading the field once into a local means the null check and the getter call act on the
      // same object even if setViewModel swaps it in between.
      DiningDetailViewModel viewModel = DiningDetailFragmentBinding.this.viewModel;
      if ((viewModel) != (null)) {
        androidx.lifecycle.MutableLiveData<Boolean> deliverySelected = viewModel.isDelivery();
        if ((deliverySelected) != (null)) {
          deliverySelected.setValue(checked);
        }
      }
    }
  };

  /**
   * Pairs with the 0x1801 block that sets fourthOptionButton's checked state from the same
   * fourthOptionSelected holder. If the view model or holder is null, the change is dropped.
   */
  private InverseBindingListener pickUpCheckedListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Writes the checked state back into viewModel.fourthOptionSelected
      boolean checked = fourthOptionButton.isChecked();
      // As in the delivery listener, the field is read once so the check and the call use the same
      // reference.
      DiningDetailViewModel viewModel = DiningDetailFragmentBinding.this.viewModel;
      if ((viewModel) != (null)) {
        androidx.lifecycle.MutableLiveData<Boolean> fourthOptionSelected = viewModel.isPickUp();
        if ((fourthOptionSelected) != (null)) {
          fourthOptionSelected.setValue(checked);
        }
      }
    }
  };

  // Bits 0x1..0x400 track the observed LiveData, 0x800 the view model, 0x1000 a full rebind
  private long dirtyFlags = -1L;

  static   {
    // The view ids below are stored against their slot numbers in the bindings array.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.diningOptionLabel, 19);
    sViewsWithIds.put(R.id.deliveryMethodRadioGroup, 20);
    sViewsWithIds.put(R.id.separator, 21);
    sViewsWithIds.put(R.id.separator3, 22);
    sViewsWithIds.put(R.id.vTopSpinnerDivider, 23);
    sViewsWithIds.put(R.id.selectDateButton, 24);
    sViewsWithIds.put(R.id.vMiddleSpinnerDivider, 25);
  }

  /**
   * Maps the inflated root into 26 slots; slots 0 to 18 come from bound views and 19 to 25 from
   * the id table.
   */
  public DiningDetailFragmentBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }

  private DiningDetailFragmentBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 11 is the number of LiveData slots this binding observes, matching localFieldId values 0
    // to 10 in onFieldChange; the array indexes must line up with the superclass constructor's
    // parameter order.
    super(bindingComponent, root, 11
        , (TextView) bindings[12]
        , (RadioGroup) bindings[13]
        , (TextView) bindings[4]
        , (TextView) bindings[10]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        , (ConstraintLayout) bindings[2]
        , (RadioGroup) bindings[20]
        , (RadioButton) bindings[1]
        , (RadioButton) bindings[14]
        , (TextView) bindings[19]
        , (RadioButton) bindings[16]
        , (TextView) bindings[6]
        , (TextView) bindings[15]
        , (ConstraintLayout) bindings[8]
        , (RadioButton) bindings[7]
        , (TextView) bindings[11]
        , (TextView) bindings[9]
        , (Group) bindings[18]
        , (AppCompatSpinner) bindings[24]
        , (AppCompatSpinner) bindings[17]
        , (View) bindings[21]
        , (View) bindings[22]
        , (View) bindings[25]
        , (View) bindings[23]
        );
    // mapBindings found these views by their tags; clearing them here leaves each view's tag free
    // once mapping is done.
    this.firstText.setTag(null);
    this.optionGroup.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    this.fourthText.setTag(null);
    this.fifthText.setTag(null);
    this.optionsContainer.setTag(null);
    this.firstOptionButton.setTag(null);
    this.secondOptionButton.setTag(null);
    this.thirdOptionButton.setTag(null);
    this.seventhText.setTag(null);
    this.eighthText.setTag(null);
    // Slot 0 is the root view, which the superclass does not hold.
    this.scrollView = (ScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.secondOptionsContainer.setTag(null);
    this.fourthOptionButton.setTag(null);
    this.ninthText.setTag(null);
    this.tenthText.setTag(null);
    this.sectionGroup.setTag(null);
    this.rightSpinner.setTag(null);
    // Stores this binding on the root view so the library can later look up the binding from the
    // view.
    this.setRootTag(root);
    // The second argument is the id that onClick switches on. It must match the case that
    // calls the intended view model method.
    this.callbackOne = new BindingClickListener(this, 1);
    this.callbackFour = new BindingClickListener(this, 4);
    this.callbackTwo = new BindingClickListener(this, 2);
    this.callbackSix = new BindingClickListener(this, 6);
    this.callbackFive = new BindingClickListener(this, 5);
    this.callbackThree = new BindingClickListener(this, 3);
    // Sets the full-rebind bit, so the first executeBindings runs every block, including the
    // one-off listener attachment under 0x1000.
    this.invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x1000 instead of OR-ing it; any pending bits are replaced, which is harmless
      // because every block's mask includes 0x1000.
      dirtyFlags = 4096L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Any set bit means executeBindings still has work; there are no included bindings to check.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setViewModel(DiningDetailViewModel viewModel) {
    // The field is set before the flag so the rebind sees the new model; 0x800 is part of every
    // block's mask, so all values are recomputed and each LiveData slot is re-registered against
    // the new model.
    this.viewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x800L;
    }
    // Variable id 9 is the same id setVariable accepts for the view model.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted, and the cast means a non-null value of another type throws; null
        // is accepted and clears the model, and any other id returns false so the caller knows
        // nothing was set.
        if (9 == variableId) {
            setViewModel((DiningDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, so each
    // case must match that slot's registration; unknown slots return false and request no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelScheduleChecked((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelArrivalDate((androidx.lifecycle.MutableLiveData<Date>) object, fieldId);
      case 2 :
        return onChangeViewModelDiningEnabled((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeViewModelCheckoutEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelAnyOption((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
      case 5 :
        return onChangeViewModelAsapEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 6 :
        return onChangeViewModelStore((androidx.lifecycle.MutableLiveData<Store>) object, fieldId);
      case 7 :
        return onChangeViewModelDeliverySelected((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 8 :
        return onChangeViewModelBusy((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
      case 9 :
        return onChangeViewModelLocation((androidx.lifecycle.MutableLiveData<Location>) object, fieldId);
      case 10 :
        return onChangeViewModelLoading((androidx.lifecycle.MediatorLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelScheduleChecked(androidx.lifecycle.MutableLiveData<Boolean> viewModelScheduleChecked,
      int fieldId) {
    // LiveData changes arrive with fieldId 0; returning true makes the library schedule a rebind,
    // and bit 0x1 reruns the 0x1801 block, which reads the LiveData returned by isPickUp.
    if (fieldId == 0) {
      synchronized(this) {
                    dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelArrivalDate(androidx.lifecycle.MutableLiveData<Date> viewModelArrivalDate,
      int fieldId) {
    // Bit 0x2 reruns the 0x1802 block, which re-reads the selected date and the spinner's enabled
    // state.
    if (fieldId == 0) {
      synchronized(this) {
                    dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelDiningEnabled(androidx.lifecycle.MediatorLiveData<Boolean> viewModelDiningEnabled,
      int fieldId) {
    // Bit 0x4 reruns the 0x1804 block, which reads getBcpRequired and sets thirdOptionButton's
    // visibility.
    if (fieldId == 0) {
      synchronized(this) {
                    dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelCheckoutEnabled(androidx.lifecycle.MutableLiveData<Boolean> viewModelCheckoutEnabled,
      int fieldId) {
    // Bit 0x8 reruns the 0x1808 block, which reads the LiveData from isPickUp again, here to pick
    // the warning text.
    if (fieldId == 0) {
      synchronized(this) {
                    dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelAnyOption(androidx.lifecycle.MediatorLiveData<Boolean> viewModelAnyOption, int fieldId) {
    if (fieldId == 0) {
      // Bit 0x10 reruns the 0x1810 block for optionsContainer visibility from getDeliveryReady.
      synchronized(this) {
                    dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelAsapEnabled(androidx.lifecycle.MutableLiveData<Boolean> viewModelAsapEnabled,
      int fieldId) {
    if (fieldId == 0) {
      // Bit 0x20 reruns the 0x1820 block, which sets the checked time button and sectionGroup
      // visibility from getDipperRequired.
      synchronized(this) {
                    dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelStore(androidx.lifecycle.MutableLiveData<Store> viewModelStore, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                    // Bit 0x40 reruns the 0x1840 block that fills the store name and address
                    // texts.
                    dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelDeliverySelected(
      androidx.lifecycle.MutableLiveData<Boolean> viewModelDeliverySelected, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                    // Bit 0x80 reruns the 0x1880 block, which rebuilds the delivery or pick-up
                    // labels and firstOptionButton's check.
                    dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelBusy(androidx.lifecycle.MediatorLiveData<Boolean> viewModelBusy, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                    // Bit 0x100 reruns the 0x1900 block for eighthText's visibility from
                    // getDipperInCart.
                    dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLocation(androidx.lifecycle.MutableLiveData<Location> viewModelLocation,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                    // Bit 0x200 reruns the 0x1a00 block that fills fourthText and fifthText from
                    // the delivery location.
                    dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLoading(androidx.lifecycle.MediatorLiveData<Boolean> viewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
                    dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void onClick(int sourceId, View callbackArg) {
    // sourceId is the number given to each BindingClickListener; 1 is firstOptionButton, 2
    // secondText, 3 fourthOptionButton, 4 thirdText, 5 secondOptionButton, 6 thirdOptionButton. A
    // click with no view model, or an unknown id, does nothing.
    switch (sourceId) {
      case 1: {
        DiningDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onDeliverySelected();
        }
        break;
      }
      case 2: {
        DiningDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onDateClicked();
        }
        break;
      }
      case 3: {
        DiningDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          // The pick-up button always passes false here; the checked state itself reaches the view
          // model separately through pickUpCheckedListener.
          viewModel.onPickUpSelected(false);
        }
        break;
      }
      case 4: {
        DiningDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onTimeClicked();
        }
        break;
      }
      case 5: {
        DiningDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onDipperRequiredSelected();
        }
        break;
      }
      case 6: {
        DiningDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
          viewModel.onDipperNotRequiredSelected();
        }
        break;
      }
      default:
        break;
    }
  }

  @Override
  protected void executeBindings() {
    // Copies and clears the flags under the lock, so a change that arrives while views are being
    // updated sets fresh bits and gets its own later pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // All view model reads below use this one reference, so a concurrent setViewModel cannot mix
    // two models in one pass.
    DiningDetailViewModel viewModel = this.viewModel;
    // These defaults are written to views only under the same mask that computed them, so a
    // skipped block leaves its views untouched.
    boolean fourthOptionChecked = false;
    boolean hasArrivalDate = false;
    int scheduleButtonVisibility = 0;
    String warningMessage = null;
    int optionsContainerVisibility = 0;
    int checkedTimeButtonId = 0;
    int sectionGroupVisibility = 0;
    int footerVisibility = 0;
    String storeName = null;
    String storeAddress = null;
    boolean deliverySelected = false;
    String scheduleText = null;
    String timeLabelText = null;
    String asapText = null;
    int warningVisibility = 0;
    String locationFullAddress = null;
    String locationSubtitle = null;
    int detailsVisibility = 0;

    // 0x1fff covers every slot bit plus 0x800 and 0x1000; with none set, nothing is recomputed or
    // written.
    if ((dirtyFlags & 0x1fffL) != 0) {
      // Each block's mask is its slot bit OR 0x1800, so it runs when its own LiveData changes, the
      // view model changes, or a full rebind is asked for.
      if ((dirtyFlags & 0x1801L) != 0) {
        LiveData<Boolean> fourthOptionSelectedData = null;
        if (viewModel != null) {
          fourthOptionSelectedData = viewModel.isPickUp();
        }
        // Registering with a null LiveData drops the observer on slot 0, so the old model's
        // LiveData stops triggering rebinds after a model swap.
        updateLiveDataRegistration(0, fourthOptionSelectedData);
        // safeUnbox turns a null Boolean into false, so a missing model or an unset value leaves
        // fourthOptionButton unchecked.
        fourthOptionChecked = ViewDataBinding.safeUnbox(fourthOptionSelectedData != null ? fourthOptionSelectedData.getValue() : null);
      }
      if ((dirtyFlags & 0x1802L) != 0) {
        LiveData<Date> arrivalDateData = null;
        if (viewModel != null) {
          arrivalDateData = viewModel.getSelectedDate();
        }
        updateLiveDataRegistration(1, arrivalDateData);
        // True only when the date LiveData exists and holds a non-null Date; it later enables
        // rightSpinner.
        hasArrivalDate = (arrivalDateData != null ? arrivalDateData.getValue() : null) != null;
      }
      if ((dirtyFlags & 0x1804L) != 0) {
        LiveData<Boolean> scheduleHiddenData = null;
        if (viewModel != null) {
          scheduleHiddenData = viewModel.getBcpRequired();
        }
        updateLiveDataRegistration(2, scheduleHiddenData);
        // Example: getBcpRequired holding true gives View.GONE for thirdOptionButton; null or
        // false keeps it VISIBLE.
        boolean scheduleHidden = ViewDataBinding.safeUnbox(scheduleHiddenData != null ? scheduleHiddenData.getValue() : null);
        if ((dirtyFlags & 0x1804L) != 0) {
          if (scheduleHidden) {
                        dirtyFlags |= 0x10000L;
          }
          else {
                        dirtyFlags |= 0x8000L;
          }
        }
        scheduleButtonVisibility = ((scheduleHidden) ? (View.GONE) : (View.VISIBLE));
      }
      if ((dirtyFlags & 0x1808L) != 0) {
        LiveData<Boolean> fourthOptionSelectedData = null;
        if (viewModel != null) {
          fourthOptionSelectedData = viewModel.isPickUp();
        }
        // Slot 3 observes the LiveData isPickUp returns, separately from slot 0, so its changes
        // reach the warning text through bit 0x8.
        updateLiveDataRegistration(3, fourthOptionSelectedData);
        boolean fourthOptionSelected = ViewDataBinding.safeUnbox(fourthOptionSelectedData != null ? fourthOptionSelectedData.getValue() : null);
        if ((dirtyFlags & 0x1808L) != 0) {
          if (fourthOptionSelected) {
                        dirtyFlags |= 0x40000000L;
          }
          else {
                        dirtyFlags |= 0x20000000L;
          }
        }
        // The string comes from eighthText's resources; true picks the minimum-cook wording, false
        // or null the other.
        warningMessage = eighthText.getResources().getString(((fourthOptionSelected) ? (R.string.label_warning_message_dipper_1_meter_minimum_cook) : (R.string.label_warning_message_dipper_1_meter)));
      }
      if ((dirtyFlags & 0x1810L) != 0) {
        LiveData<Boolean> optionsVisibleData = null;
        if (viewModel != null) {
          optionsVisibleData = viewModel.getDeliveryReady();
        }
        updateLiveDataRegistration(4, optionsVisibleData);
        boolean optionsVisible = ViewDataBinding.safeUnbox(optionsVisibleData != null ? optionsVisibleData.getValue() : null);
        if ((dirtyFlags & 0x1810L) != 0) {
          if (optionsVisible) {
                        dirtyFlags |= 0x400000000L;
          }
          else {
                        dirtyFlags |= 0x200000000L;
          }
        }
        // Example: getDeliveryReady holding null unboxes to false, so optionsContainer becomes
        // GONE.
        optionsContainerVisibility = ((optionsVisible) ? (View.VISIBLE) : (View.GONE));
      }
      if ((dirtyFlags & 0x1820L) != 0) {
        LiveData<Boolean> asapSelectedData = null;
        if (viewModel != null) {
          asapSelectedData = viewModel.getDipperRequired();
        }
        updateLiveDataRegistration(5, asapSelectedData);
        boolean asapSelected = ViewDataBinding.safeUnbox(asapSelectedData != null ? asapSelectedData.getValue() : null);
        if ((dirtyFlags & 0x1820L) != 0) {
          if (asapSelected) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
          }
          else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
          }
        }
        // Example: getDipperRequired holding true checks diningAsapRadioButton and hides
        // sectionGroup; false checks diningScheduleRadioButton and shows it.
        checkedTimeButtonId = ((asapSelected) ? (R.id.diningAsapRadioButton) : (R.id.diningScheduleRadioButton));
        sectionGroupVisibility = ((asapSelected) ? (View.GONE) : (View.VISIBLE));
      }
      if ((dirtyFlags & 0x1800L) != 0) {
        // getLocationNotInList is a plain value, not LiveData, so seventhText's visibility
        // refreshes only on a new view model or a full rebind.
        boolean footerVisible = false;
        if (viewModel != null) {
          footerVisible = viewModel.getLocationNotInList();
        }
        if ((dirtyFlags & 0x1800L) != 0) {
          if (footerVisible) {
                        dirtyFlags |= 0x40000L;
          }
          else {
                        dirtyFlags |= 0x20000L;
          }
        }
        footerVisibility = ((footerVisible) ? (View.VISIBLE) : (View.GONE));
      }
      if ((dirtyFlags & 0x1840L) != 0) {
        LiveData<Store> storeData = null;
        if (viewModel != null) {
          storeData = viewModel.getPickUpStore();
        }
        // Slot 6 tracks the store LiveData so a new store value re-fills the store texts.
        updateLiveDataRegistration(6, storeData);
        Store store = null;
        if (storeData != null) {
          store = storeData.getValue();
        }
        // A null store leaves both texts null, which then clears ninthText and tenthText.
        if (store != null) {
          storeAddress = store.getStoreAddress();
          storeName = store.getName();
        }
      }
      if ((dirtyFlags & 0x1880L) != 0) {
        LiveData<Boolean> deliverySelectedData = null;
        if (viewModel != null) {
          // Slot 7 observes the same LiveData that deliveryCheckedListener writes to.
          deliverySelectedData = viewModel.isDelivery();
        }
        updateLiveDataRegistration(7, deliverySelectedData);
        // This one flag picks delivery or pick-up wording for the title, ASAP and schedule labels.
        // It also sets firstOptionButton's checked state.
        deliverySelected = ViewDataBinding.safeUnbox(deliverySelectedData != null ? deliverySelectedData.getValue() : null);
        if ((dirtyFlags & 0x1880L) != 0) {
          if (deliverySelected) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x100000000L;
          }
          else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x80000000L;
          }
        }
        // Each label reads resources from the view it will be set on; false, including a null
        // value, picks the pick-up wording.
        scheduleText = thirdOptionButton.getResources().getString(((deliverySelected) ? (R.string.label_schedule_your_delivery) : (R.string.label_schedule_your_pick_up)));
        timeLabelText = firstText.getResources().getString(((deliverySelected) ? (R.string.label_delivery_arrival_time) : (R.string.label_pick_up_time)));
        asapText = secondOptionButton.getResources().getString(((deliverySelected) ? (R.string.label_delivery_time_asap) : (R.string.label_pick_up_time_asap)));
      }
      if ((dirtyFlags & 0x1900L) != 0) {
        LiveData<Boolean> warningVisibleData = null;
        if (viewModel != null) {
          // Slot 8 controls only eighthText's visibility; its text comes from the 0x1808 block.
          warningVisibleData = viewModel.getDipperInCart();
        }
        updateLiveDataRegistration(8, warningVisibleData);
        boolean warningVisible = ViewDataBinding.safeUnbox(warningVisibleData != null ? warningVisibleData.getValue() : null);
        if ((dirtyFlags & 0x1900L) != 0) {
          if (warningVisible) {
                        dirtyFlags |= 0x10000000L;
          }
          else {
                        dirtyFlags |= 0x8000000L;
          }
        }
        warningVisibility = ((warningVisible) ? (View.VISIBLE) : (View.GONE));
      }
      if ((dirtyFlags & 0x1a00L) != 0) {
        LiveData<Location> locationData = null;
        if (viewModel != null) {
          locationData = viewModel.getDeliveryLocation();
        }
        updateLiveDataRegistration(9, locationData);
        Location location = null;
        if (locationData != null) {
          location = locationData.getValue();
        }
        // A null location leaves both strings null, which clears fourthText and fifthText.
        if (location != null) {
          locationFullAddress = location.getFullAddress();
          locationSubtitle = location.getSubtitle();
        }
      }
      if ((dirtyFlags & 0x1c00L) != 0) {
        LiveData<Boolean> detailsVisibleData = null;
        if (viewModel != null) {
          detailsVisibleData = viewModel.getPickUpReady();
        }
        // Slot 10 tracks getPickUpReady, which only shows or hides secondOptionsContainer.
        updateLiveDataRegistration(10, detailsVisibleData);
        boolean detailsVisible = ViewDataBinding.safeUnbox(detailsVisibleData != null ? detailsVisibleData.getValue() : null);
        if ((dirtyFlags & 0x1c00L) != 0) {
          if (detailsVisible) {
                        dirtyFlags |= 0x400000L;
          }
          else {
                        dirtyFlags |= 0x200000L;
          }
        }
        detailsVisibility = ((detailsVisible) ? (View.VISIBLE) : (View.GONE));
      }
    }
    // Each write block uses the same mask as the block that computed its values, so views get only
    // values computed in this pass.
    if ((dirtyFlags & 0x1880L) != 0) {
      TextViewBindingAdapter.setText(this.firstText, timeLabelText);
      // The library adapter calls setChecked only when the state differs, so a value that came
      // from deliveryCheckedListener is not pushed back as a new change.
      CompoundButtonBindingAdapter.setChecked(this.firstOptionButton, deliverySelected);
      TextViewBindingAdapter.setText(this.secondOptionButton, asapText);
      TextViewBindingAdapter.setText(this.thirdOptionButton, scheduleText);
    }
    if ((dirtyFlags & 0x1820L) != 0) {
      // Checks the button chosen in the 0x1820 block.
      RadioGroupBindingAdapter.setCheckedButton(this.optionGroup, checkedTimeButtonId);
      this.sectionGroup.setVisibility(sectionGroupVisibility);
    }
    // Only a full rebind attaches listeners; a new view model does not reattach them, because the
    // callbacks read the viewModel field when clicked.
    if ((dirtyFlags & 0x1000L) != 0) {
      this.secondText.setOnClickListener(callbackTwo);
      this.thirdText.setOnClickListener(callbackFour);
      this.firstOptionButton.setOnClickListener(callbackOne);
      // Passes a null check-change listener, so only the inverse listener reacts to check changes
      // on this button.
      CompoundButtonBindingAdapter.setListeners(this.firstOptionButton, null, deliveryCheckedListener);
      this.secondOptionButton.setOnClickListener(callbackFive);
      this.thirdOptionButton.setOnClickListener(callbackSix);
      this.fourthOptionButton.setOnClickListener(callbackThree);
      CompoundButtonBindingAdapter.setListeners(this.fourthOptionButton, null, pickUpCheckedListener);
    }
    if ((dirtyFlags & 0x1a00L) != 0) {
      TextViewBindingAdapter.setText(this.fourthText, locationFullAddress);
      TextViewBindingAdapter.setText(this.fifthText, locationSubtitle);
    }
    if ((dirtyFlags & 0x1810L) != 0) {
      this.optionsContainer.setVisibility(optionsContainerVisibility);
    }
    if ((dirtyFlags & 0x1804L) != 0) {
      // Visibility from getBcpRequired; the label text for this button comes from the 0x1880
      // block.
      this.thirdOptionButton.setVisibility(scheduleButtonVisibility);
    }
    if ((dirtyFlags & 0x1800L) != 0) {
      this.seventhText.setVisibility(footerVisibility);
    }
    if ((dirtyFlags & 0x1808L) != 0) {
      // eighthText's text and its visibility use separate masks, so either can change alone.
      TextViewBindingAdapter.setText(this.eighthText, warningMessage);
    }
    if ((dirtyFlags & 0x1900L) != 0) {
      this.eighthText.setVisibility(warningVisibility);
    }
    if ((dirtyFlags & 0x1c00L) != 0) {
      this.secondOptionsContainer.setVisibility(detailsVisibility);
    }
    // Sets fourthOptionButton's checked state. pickUpCheckedListener sends user toggles back to the same
    // holder.
    if ((dirtyFlags & 0x1801L) != 0) {
      // Like firstOptionButton, the adapter skips the call when the button already has this state.
      CompoundButtonBindingAdapter.setChecked(this.fourthOptionButton, fourthOptionChecked);
    }
    if ((dirtyFlags & 0x1840L) != 0) {
      // ninthText takes the store address and tenthText the store name; a null store clears both.
      TextViewBindingAdapter.setText(this.ninthText, storeAddress);
      TextViewBindingAdapter.setText(this.tenthText, storeName);
    }
    if ((dirtyFlags & 0x1802L) != 0) {
      // rightSpinner is enabled only when a date has been selected, as worked out in the 0x1802
      // block.
      SpinnerBindingsKt.bindEnabled(this.rightSpinner, hasArrivalDate);
    }
  }
}
