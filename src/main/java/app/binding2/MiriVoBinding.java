/*
 * Keeps the visibility of three views in step with Boolean LiveData from a MiriVoViewModel, using
 * bits in mDirtyFlags. setViewModel and the three LiveData change callbacks each OR one bit into
 * the mask and request a rebind. executeBindings then takes and clears the mask under the lock,
 * re-reads each LiveData whose bit, the view-model bit or the invalidate bit is set, re-registers
 * it in its slot, and sets the matching view's visibility. Slots 0 to 2 link
 * updateLiveDataRegistration to onFieldChange.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

/**
 * Maps three LiveData<Boolean> values of MiriVoViewModel to the visibility of the
 * section title, the empty text and the action layout. The other six views are only looked up by
 * id.
 */
public class MiriVoBinding extends PizzaAndProductBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // These six views sit at slots 4 to 9 and are found by id. Slots 1 to 3 hold the tagged views
    // whose visibility is bound.
    sViewsWithIds.put(R.id.productRecyclerView, 4);
    sViewsWithIds.put(R.id.fullPanButton, 5);
    sViewsWithIds.put(R.id.halfPanButton, 6);
    sViewsWithIds.put(R.id.pizzaRecyclerView, 7);
    sViewsWithIds.put(R.id.retryButton, 8);
    sViewsWithIds.put(R.id.listProgressbar, 9);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout rootLayout;

  public MiriVoBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks for ten slots, with the FrameLayout root at slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private MiriVoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 reserves observable slots 0, 1 and 2 for the three LiveData. The view arguments are
    // positional, so each index must match the superclass parameter order.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ProgressBar) bindings[9]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[3]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Clears the tags on the three bound views once mapBindings has used them to find the views.
    this.emptyProductText.setTag(null);
    this.subtitleText.setTag(null);
    this.actionLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of all three masks (0x19, 0x1a and 0x1c), so the first pass reads every
        // LiveData and sets all three visibilities.
        mDirtyFlags = 0x10L;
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
  public void setViewModel(@Nullable com.lanlenia.android.pizzaandproduct.MiriVoViewModel ViewModel) {
    // The field is written before the bit and the rebind request, so any pass they trigger reads
    // the new model.
    this.mViewModel = ViewModel;
    synchronized(this) {
        // 0x8 is also in all three masks, so a new view model re-registers and re-applies all
        // three LiveData.
        mDirtyFlags |= 0x8L;
    }
    // 9 is the id of the viewModel variable, the same id setVariable checks.
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 9 is accepted. Any other id returns false and changes nothing.
    if (9 == variableId) {
      setViewModel((com.lanlenia.android.pizzaandproduct.MiriVoViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration: 0 is hasPizzas, 1 is
    // hasProducts and 2 is hasNonBogoPizza, whatever the handler names say.
    switch (localFieldId) {
      case 0 :
        return onChangeDataIsLoading((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeDataHasError((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 2 :
        return onChangeDataIsEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDataIsLoading(androidx.lifecycle.LiveData<java.lang.Boolean> DataIsLoading, int fieldId) {
    // A LiveData change arrives with fieldId 0. Any other fieldId returns false and marks nothing.
    if (fieldId == 0) {
      synchronized(this) {
          // 0x1 falls only inside mask 0x19, so a hasPizzas change refreshes only subtitleText.
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataHasError(androidx.lifecycle.LiveData<java.lang.Boolean> DataHasError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // 0x2 falls only inside mask 0x1a, so only emptyProductText is refreshed.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeDataIsEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> DataIsEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          // 0x4 falls only inside mask 0x1c, so only actionLayout is refreshed.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step means a bit set by a callback during this
    // pass is kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> dataIsLoadingViewModelHasPizzas = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxDataIsLoadingViewModelHasPizzasGetValue = false;
    int viewModelHasPizzasViewGONEViewVISIBLE = 0;
    androidx.lifecycle.LiveData<java.lang.Boolean> dataIsLoadingViewModelHasProducts = null;
    boolean androidxDatabindingViewDataBindingSafeUnboxDataIsLoadingViewModelHasProductsGetValue = false;
    int viewModelHasProductsViewGONEViewVISIBLE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxDataHasErrorViewModelHasNonBogoPizzaGetValue = false;
    androidx.lifecycle.LiveData<java.lang.Boolean> dataHasErrorViewModelHasNonBogoPizza = null;
    // The model is read once, so all three branches use the same instance within this pass.
    com.lanlenia.android.pizzaandproduct.MiriVoViewModel viewModel = mViewModel;
    int viewModelHasNonBogoPizzaViewVISIBLEViewGONE = 0;


    // 0x1f covers all five input bits: slots 0 to 2, the view model and invalidate-all.
    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 is 0x10, 0x08 and 0x01 together: this block runs on invalidate-all, a new view
        // model, or a hasPizzas change.
        if ((dirtyFlags & 0x19L) != 0) {

                // read dataIsLoading.viewModel.hasPizzas
                dataIsLoadingViewModelHasPizzas = ((viewModel != null) ? viewModel.getHasPizzas() : null);
                // Registers hasPizzas in slot 0 so its later changes reach case 0 of
                // onFieldChange. A null model gives null here, and safeUnbox then turns a null
                // LiveData or null value into false, which means GONE.
                updateLiveDataRegistration(0, dataIsLoadingViewModelHasPizzas);


                // read ViewDataBinding.safeUnbox(dataIsLoading.viewModel.hasPizzas.getValue())
                androidxDatabindingViewDataBindingSafeUnboxDataIsLoadingViewModelHasPizzasGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((dataIsLoadingViewModelHasPizzas != null) ? dataIsLoadingViewModelHasPizzas.getValue() : null));
            if((dirtyFlags & 0x19L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDataIsLoadingViewModelHasPizzasGetValue) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read !ViewDataBinding.safeUnbox(dataIsLoading.viewModel.hasPizzas.getValue())
                // read !ViewDataBinding.safeUnbox(dataIsLoading.viewModel.hasPizzas.getValue()) ? View.GONE : View.VISIBLE
                viewModelHasPizzasViewGONEViewVISIBLE = ((!androidxDatabindingViewDataBindingSafeUnboxDataIsLoadingViewModelHasPizzasGetValue) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // 0x1a is 0x10, 0x08 and 0x02 together: invalidate-all, a new view model, or a hasProducts
        // change.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read dataIsLoading.viewModel.hasProducts
                dataIsLoadingViewModelHasProducts = ((viewModel != null) ? viewModel.getHasProducts() : null);
                // Slot 1 links hasProducts to case 1 of onFieldChange. As with hasPizzas, true
                // gives VISIBLE and a false or null value gives GONE.
                updateLiveDataRegistration(1, dataIsLoadingViewModelHasProducts);


                // read ViewDataBinding.safeUnbox(dataIsLoading.viewModel.hasProducts.getValue())
                androidxDatabindingViewDataBindingSafeUnboxDataIsLoadingViewModelHasProductsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((dataIsLoadingViewModelHasProducts != null) ? dataIsLoadingViewModelHasProducts.getValue() : null));
            if((dirtyFlags & 0x1aL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDataIsLoadingViewModelHasProductsGetValue) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read !ViewDataBinding.safeUnbox(dataIsLoading.viewModel.hasProducts.getValue())
                // read !ViewDataBinding.safeUnbox(dataIsLoading.viewModel.hasProducts.getValue()) ? View.GONE : View.VISIBLE
                viewModelHasProductsViewGONEViewVISIBLE = ((!androidxDatabindingViewDataBindingSafeUnboxDataIsLoadingViewModelHasProductsGetValue) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
        // 0x1c is 0x10, 0x08 and 0x04 together: invalidate-all, a new view model, or a
        // hasNonBogoPizza change.
        if ((dirtyFlags & 0x1cL) != 0) {

                // read dataHasError.viewModel.hasNonBogoPizza
                dataHasErrorViewModelHasNonBogoPizza = ((viewModel != null) ? viewModel.getHasNonBogoPizza() : null);
                // Slot 2 links hasNonBogoPizza to case 2. True gives VISIBLE and false or null
                // gives GONE, the same mapping as the other two despite the differently worded
                // ternary.
                updateLiveDataRegistration(2, dataHasErrorViewModelHasNonBogoPizza);


                // read ViewDataBinding.safeUnbox(dataHasError.viewModel.hasNonBogoPizza.getValue())
                androidxDatabindingViewDataBindingSafeUnboxDataHasErrorViewModelHasNonBogoPizzaGetValue = androidx.databinding.ViewDataBinding.safeUnbox(((dataHasErrorViewModelHasNonBogoPizza != null) ? dataHasErrorViewModelHasNonBogoPizza.getValue() : null));
            if((dirtyFlags & 0x1cL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxDataHasErrorViewModelHasNonBogoPizzaGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // read ViewDataBinding.safeUnbox(dataHasError.viewModel.hasNonBogoPizza.getValue()) ? View.VISIBLE : View.GONE
                viewModelHasNonBogoPizzaViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxDataHasErrorViewModelHasNonBogoPizzaGetValue) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
    }
    // batch finished
    if ((dirtyFlags & 0x1aL) != 0) {

        // Example: only hasProducts changes, so the flags are 0x2. 0x2 & 0x1a is nonzero, so this
        // view updates. 0x2 & 0x19 and 0x2 & 0x1c are both 0, so subtitleText and actionLayout are
        // left alone.
        this.emptyProductText.setVisibility(viewModelHasProductsViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // subtitleText is shown only while hasPizzas holds true.
        this.subtitleText.setVisibility(viewModelHasPizzasViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // actionLayout is shown only while hasNonBogoPizza holds true.
        this.actionLayout.setVisibility(viewModelHasNonBogoPizzaViewVISIBLEViewGONE);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): dataIsLoading.viewModel.hasPizzas
      flag 1 (0x2L): dataIsLoading.viewModel.hasProducts
      flag 2 (0x4L): dataHasError.viewModel.hasNonBogoPizza
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): ViewDataBinding.safeUnbox(dataHasError.viewModel.hasNonBogoPizza.getValue()) ? View.VISIBLE : View.GONE
      flag 6 (0x40L): ViewDataBinding.safeUnbox(dataHasError.viewModel.hasNonBogoPizza.getValue()) ? View.VISIBLE : View.GONE
      flag 7 (0x80L): !ViewDataBinding.safeUnbox(dataIsLoading.viewModel.hasPizzas.getValue()) ? View.GONE : View.VISIBLE
      flag 8 (0x100L): !ViewDataBinding.safeUnbox(dataIsLoading.viewModel.hasPizzas.getValue()) ? View.GONE : View.VISIBLE
      flag 9 (0x200L): !ViewDataBinding.safeUnbox(dataIsLoading.viewModel.hasProducts.getValue()) ? View.GONE : View.VISIBLE
      flag 10 (0x400L): !ViewDataBinding.safeUnbox(dataIsLoading.viewModel.hasProducts.getValue()) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
