/*
 * Binds a voucher screen to an FgfVoucherViewModel. The constructor collects all 19 views in one
 * mapBindings pass and hands them to the base class by slot number. Setting the view model, or a
 * change in its voucher or days-left LiveData, sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits in one synchronized step and rewrites only the
 * text views that the bits affect. Clicks on labelOne come back through a BindingClickListener to
 * onClick, which calls onUseVoucher on whatever view model is set at that moment.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lanlenia.PizzaButton;
import com.lanlenia.PizzaEditText;
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignVoucher;
import com.lanlenia.android.campaign.friendgetfriends.voucher.FgfVoucherViewModel;
import com.lanlenia.android.common.ui.BarCodeView;
import callback.BindingClickListener;

public class FgfVoucherFragmentBinding extends FgfVoucherBinding implements BindingClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // Maps view ids to slots in the 19-slot array that mapBindings fills. Slots 9 to 18 come
        // from this map, and slots 0 to 8 are the views located by their layout tags. The
        // constructor reads the slots by number, so a slot changed here must match its cast there.
        // For example, barcodeImageView is put at 12 and read back as (BarCodeView)
        // bindingBase[12].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.minor.pizzacompany.R.id.separator1, 9);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.separator2, 10);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.voucherQrCodeLayout, 11);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.barcodeImageView, 12);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.separator3, 13);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.voucherCodeLayout, 14);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.copyVoucherCodeButton, 15);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.separator4, 16);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.orLabel, 17);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.separator5, 18);
    }

    // views
    @NonNull
    private final ScrollView scrollView;
    // listeners
    private final View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root's view tree once and returns the filled array, then this
     * constructor delegates to the private one.
     */
    public FgfVoucherFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FgfVoucherFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindingBase) {
        // The local field count of 2 matches the two LiveData slots used in executeBindings: 0 for
        // the voucher and 1 for days left.
        super(bindingComponent, root, 2
                , (BarCodeView) bindingBase[12]
                , (PizzaButton) bindingBase[15]
                , (PizzaEditText) bindingBase[7]
                , (TextView) bindingBase[17]
                , (View) bindingBase[9]
                , (View) bindingBase[10]
                , (View) bindingBase[13]
                , (View) bindingBase[16]
                , (View) bindingBase[18]
                , (TextView) bindingBase[8]
                , (TextView) bindingBase[6]
                , (ConstraintLayout) bindingBase[14]
                , (TextView) bindingBase[5]
                , (TextView) bindingBase[1]
                , (TextView) bindingBase[3]
                , (TextView) bindingBase[4]
                , (ConstraintLayout) bindingBase[11]
                , (TextView) bindingBase[2]
        );
        // Clears the tag each of these nine views carried so that mapBindings could find it, which
        // frees the tag slot on those views.
        this.inputField.setTag(null);
        this.scrollView = (ScrollView) bindingBase[0];
        this.scrollView.setTag(null);
        this.labelOne.setTag(null);
        this.labelTwo.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.valueFour.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback1 = new BindingClickListener(this, 1);
        // Must run after mCallback1 is assigned, because the first pass sets bit 0x8 and attaches
        // that listener.
        invalidateAll();
    }

    /**
     * Assigns 8 instead of OR-ing it in. This is enough because every mask used in executeBindings
     * includes 0x8: 0xd is 1101, 0xe is 1110 and 0xc is 1100. One pass after this therefore
     * rewrites every view and reattaches the click listener.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    /**
     * This binding has no child bindings, so any nonzero dirty bit is the only thing that counts
     * as pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 9, the same id passed to notifyPropertyChanged in setViewModel.
     * Other ids return false so the caller knows the variable was not set. A value of the wrong
     * type makes the cast throw.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((FgfVoucherViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration. Unknown slots return false,
     * and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVoucher((androidx.lifecycle.MutableLiveData<CampaignVoucher>) object, fieldId);
            case 1:
                return onChangeDaysLeft((LiveData<Integer>) object, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the LiveData value itself changed. Bit 0x1 appears only in mask 0xd, so only
     * the voucher texts are recomputed. Returning true makes the base class schedule a rebind.
     */
    private boolean onChangeVoucher(androidx.lifecycle.MutableLiveData<CampaignVoucher> Voucher, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 appears only in mask 0xe, so a days-left change rewrites valueFour alone.
     */
    private boolean onChangeDaysLeft(LiveData<Integer> DaysLeft, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 is in masks 0xd, 0xe and 0xc. A new view model therefore recomputes every text and
     * moves both LiveData observers to the new model's LiveData. It is not in 0x8, so the click
     * listener is not reattached. That is not needed, because onClick reads viewModel at click
     * time.
     */
    @Override
    public void setViewModel(@Nullable FgfVoucherViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Reads viewModel into a local once, so the null check and the call use the same object even
     * if setViewModel runs in between. sourceId is not checked because only listener id 1 exists.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        FgfVoucherViewModel viewModelOnUseVoucherKotlinJvmFunctions1Int0 = viewModel;
        boolean viewModelOnUseVoucherKotlinJvmFunctions1Int0JavaLangObjectNull = (viewModelOnUseVoucherKotlinJvmFunctions1Int0) != (null);

        if ((viewModelOnUseVoucherKotlinJvmFunctions1Int0JavaLangObjectNull)) {

            viewModelOnUseVoucherKotlinJvmFunctions1Int0.onUseVoucher();
        }
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives during this pass sets
     * fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FgfVoucherViewModel viewModel = this.viewModel;
        String viewResourcesGetStringPizzacompanyRStringLabelSignTHBCurrentCampaignVoucherAmount22;
        String viewResourcesGetStringLabelVoucherCodeRef;
        String viewModelDaysLeftJavaLangStringFormatViewResourcesGetStringPizzacompanyRStringLabelVoucherDaysLeftViewModelDaysLeftValueJavaLangObject6;
        String viewResourcesGetStringPizzacompanyRStringLabelVoucherExpiredOnDateViewModelExpiryDateText;
        String currentCampaignVoucherCampaignReference;
        String currentCampaignVoucherCode;
        String currentCampaignVoucherDescription;

        // Bits: 0x1 is the voucher LiveData, 0x2 is days left, 0x4 is a new view model and 0x8 is
        // everything. 0xf means any of them.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd covers a voucher change, a new view model or a full invalidate.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<CampaignVoucher> viewModelVoucher;
                if (viewModel != null) {
                    viewModelVoucher = viewModel.getVoucher();
                } else {
                    viewModelVoucher = null;
                }
                // Moves the slot 0 observer from the previous LiveData to this one, or drops it
                // when this one is null, so later voucher changes reach onChangeVoucher.
                updateLiveDataRegistration(0, viewModelVoucher);
                CampaignVoucher currentCampaignVoucher = (viewModelVoucher != null) ? viewModelVoucher.getValue() : null;
                int currentCampaignVoucherAmount;
                String currentCampaignVoucherCodeReference;
                // With no view model or no voucher value yet, the strings become null and the
                // amount becomes 0. The footer then still shows the formatted pattern with 0
                // instead of going blank.
                if (currentCampaignVoucher != null) {
                    currentCampaignVoucherCode = currentCampaignVoucher.getCode();
                    currentCampaignVoucherDescription = currentCampaignVoucher.getDescription();
                    currentCampaignVoucherAmount = currentCampaignVoucher.getAmount();
                    currentCampaignVoucherCampaignReference = currentCampaignVoucher.getCampaignReference();
                    currentCampaignVoucherCodeReference = currentCampaignVoucher.getCodeReference();
                } else {
                    currentCampaignVoucherCodeReference = null;
                    currentCampaignVoucherCode = null;
                    currentCampaignVoucherDescription = null;
                    currentCampaignVoucherAmount = 0;
                    currentCampaignVoucherCampaignReference = null;
                }

                // Fills the label_sign_thb pattern with the amount using the default locale. For
                // example, an amount of 150 is passed as Integer 150 into that pattern.
                viewResourcesGetStringPizzacompanyRStringLabelSignTHBCurrentCampaignVoucherAmount22 = String.format(footerText.getResources().getString(com.minor.pizzacompany.R.string.label_sign_thb), Integer.valueOf(currentCampaignVoucherAmount));
                // A null code reference is still passed into the pattern rather than skipping the
                // format.
                viewResourcesGetStringLabelVoucherCodeRef = String.format(valueOne.getResources().getString(com.minor.pizzacompany.R.string.label_voucher_code_ref), currentCampaignVoucherCodeReference);
            } else {
                viewResourcesGetStringLabelVoucherCodeRef = null;
                currentCampaignVoucherCode = null;
                viewResourcesGetStringPizzacompanyRStringLabelSignTHBCurrentCampaignVoucherAmount22 = null;
                currentCampaignVoucherDescription = null;
                currentCampaignVoucherCampaignReference = null;
            }

            // 0xe covers a days-left change, a new view model or a full invalidate.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<Integer> viewModelDaysLeft;
                if (viewModel != null) {
                    viewModelDaysLeft = viewModel.getDaysLeft();
                } else {
                    viewModelDaysLeft = null;
                }
                updateLiveDataRegistration(1, viewModelDaysLeft);
                // Null when there is no view model or the LiveData has no value yet. The format
                // call receives that null as its argument.
                Integer viewModelDaysLeftValue = (viewModelDaysLeft != null) ? viewModelDaysLeft.getValue() : null;
                viewModelDaysLeftJavaLangStringFormatViewResourcesGetStringPizzacompanyRStringLabelVoucherDaysLeftViewModelDaysLeftValueJavaLangObject6 = String.format(valueFour.getResources().getString(com.minor.pizzacompany.R.string.label_voucher_days_left), viewModelDaysLeftValue);
            } else {
                viewModelDaysLeftJavaLangStringFormatViewResourcesGetStringPizzacompanyRStringLabelVoucherDaysLeftViewModelDaysLeftValueJavaLangObject6 = null;
            }

            // The expiry text comes from a plain getter, not LiveData. It is only refreshed when
            // the view model is set or everything is invalidated, so a change to it alone triggers
            // no rebind.
            if ((dirtyFlags & 0xcL) != 0) {
                String viewModelExpiryDateText = (viewModel != null) ? viewModel.getExpiryDateText() : null;
                viewResourcesGetStringPizzacompanyRStringLabelVoucherExpiredOnDateViewModelExpiryDateText = String.format(valueThree.getResources().getString(com.minor.pizzacompany.R.string.label_voucher_expired_on_date), viewModelExpiryDateText);
            } else {
                viewResourcesGetStringPizzacompanyRStringLabelVoucherExpiredOnDateViewModelExpiryDateText = null;
            }
        } else {
            // With no dirty bits, every value stays null and none of the write blocks below runs,
            // so no view is touched.
            currentCampaignVoucherCampaignReference = null;
            viewResourcesGetStringLabelVoucherCodeRef = null;
            currentCampaignVoucherDescription = null;
            viewResourcesGetStringPizzacompanyRStringLabelVoucherExpiredOnDateViewModelExpiryDateText = null;
            viewModelDaysLeftJavaLangStringFormatViewResourcesGetStringPizzacompanyRStringLabelVoucherDaysLeftViewModelDaysLeftValueJavaLangObject6 = null;
            viewResourcesGetStringPizzacompanyRStringLabelSignTHBCurrentCampaignVoucherAmount22 = null;
            currentCampaignVoucherCode = null;
        }

        // The write blocks reuse the same masks as the compute blocks above, so a view is only
        // written when its value was just recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputField, currentCampaignVoucherCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTwo, currentCampaignVoucherCampaignReference);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueOne, viewResourcesGetStringLabelVoucherCodeRef);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTwo, currentCampaignVoucherDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewResourcesGetStringPizzacompanyRStringLabelSignTHBCurrentCampaignVoucherAmount22);
        }
        // Only a full invalidate attaches the listener. It stays attached across later passes.
        if ((dirtyFlags & 0x8L) != 0) {
            this.labelOne.setOnClickListener(this.mCallback1);
        }
        // Expiry text is written only for a new view model or a full invalidate.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueThree, viewResourcesGetStringPizzacompanyRStringLabelVoucherExpiredOnDateViewModelExpiryDateText);
        }
        // valueFour is also rewritten when only days left changed, through bit 0x2.
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueFour, viewModelDaysLeftJavaLangStringFormatViewResourcesGetStringPizzacompanyRStringLabelVoucherDaysLeftViewModelDaysLeftValueJavaLangObject6);
        }

    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
