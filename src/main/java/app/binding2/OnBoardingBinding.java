/*
 * Binds the onboarding intro layout to an OnBoardingViewModel and turns a tap on the action button
 * into a permission check on that model. The constructor creates one click listener, built with
 * this binding as its handler and id 1. invalidateAll then sets bit 0x2, so the next
 * executeBindings attaches that listener. setViewModel only stores the model and sets bit 0x1, and
 * onClick reads the model at tap time, so swapping models needs no rebinding of the button.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.android.onboarding.OnBoardingViewModel;

public class OnBoardingBinding extends IntroBinding implements callback.BindingClickListener.ClickHandler {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  /**
   * -1 keeps every bit set, so hasPendingBindings() reports dirty until the first m().
   */
  private long mDirtyFlags = -1L;

  static {
    INCLUDES = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.tvIntroTitle, 2);
    VIEWS_WITH_IDS.put(R.id.glIntroStart, 3);
    VIEWS_WITH_IDS.put(R.id.glIntroEnd, 4);
  }

  public OnBoardingBinding( DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending 0x1 from setViewModel is dropped; that bit has no
        // effect in executeBindings.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(OnBoardingViewModel ViewModel) {
    this.viewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Uses 9, the same id setVariable accepts for the view model, so observers of that property
    // are notified.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public final void onClick(int sourceId, View callbackArg_0) {
    OnBoardingViewModel viewModel = this.viewModel;
    boolean viewModelJavaLangObjectNull = false;

    // A tap before setViewModel, or after it is set to null, does nothing instead of throwing.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.requestPermissionCheck();
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // the click listener is only attached on a full rebind
    if ((dirtyFlags & 0x2L) != 0) {
      // Bit 0x1 on its own, as set by setViewModel, skips this step, so the listener is set only
      // once per full invalidation.
      this.actionButton.setOnClickListener(mCallback1);
    }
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

  private OnBoardingBinding( DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.Guideline) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.actionButton.setTag(null);
    this.contentLayout.setTag(null);
    setRootTag(root);

    // Created before invalidateAll() so a listener exists for m() to attach on the first full pass.
    mCallback1 = new callback.BindingClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, which tells the caller the variable does not belong to this
    // layout.
    if (9 == variableId) {
      setViewModel((OnBoardingViewModel) variable);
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
  private final android.view.View.OnClickListener mCallback1;
}
