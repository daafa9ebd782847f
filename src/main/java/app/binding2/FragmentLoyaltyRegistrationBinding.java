/*
 * Drives a loyalty program registration screen (the phone field, submit button, header, toggle
 * image, subtitle and footer) from a LoyaltyProgramRegistrationViewModel. Each of six LiveData
 * sources is observed in its own slot. A change sets one bit in dirtyFlags, and executeBindings
 * takes and clears those bits, re-reads only the affected LiveData and updates only the views that
 * depend on them. Setting the view model sets 0x40 and invalidateAll sets 0x80, and every update
 * guard includes both bits. Edits in the phone field flow back into the view model, and clicks
 * reach it through onClick by source id.
 */
package app.binding2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import callback.BindingClickListener;
import app.loyalty2.LoyaltyTextBinder;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.loyalty_program.ui.registration.LoyaltyProgramRegistrationViewModel;

public class FragmentLoyaltyRegistrationBinding extends LoyaltyProgramRegistrationBinding implements BindingClickListener.ClickHandler {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final IncludedLayouts includes = null;
    /**
     * Maps the ids of views that have no binding expressions to their indexes 7 to 11 in the
     * bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tbLoyaltyProgramRegistration, 7);
        sViewsWithIds.put(R.id.tvLoyaltyProgramRegistrationDescription, 8);
        sViewsWithIds.put(R.id.tvLoyaltyProgramRegistrationLabel, 9);
        sViewsWithIds.put(R.id.tvLoyaltyProgramRegistrationTerms, 10);
        sViewsWithIds.put(R.id.flLoyaltyOtpRegistration, 11);
    }

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final View.OnClickListener resendClickListener;
    @NonNull
    private final View.OnClickListener submitClickListener;
    /**
     * This is the reverse half of the two-way phone binding: it reads the field's current text and
     * writes it into getPhoneNumber(). Nothing is written when no view model is set or
     * getPhoneNumber() returns null.
     */
    @NonNull
    private InverseBindingListener phoneTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String phone = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputEditText);
            LoyaltyProgramRegistrationViewModel vm = viewModel;
            if (vm != null) {
                androidx.lifecycle.MutableLiveData<String> phoneTextLiveData = vm.getPhoneNumber();
                if (phoneTextLiveData != null)
                    phoneTextLiveData.setValue(phone);
            }
        }
    };
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with 0x80.
     * Bits 0x1 through 0x20 stand for LiveData slots 0 to 5, 0x40 for a new view model and 0x80
     * for a full rebind.
     */
    private long dirtyFlags = -1L;

    public FragmentLoyaltyRegistrationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 12 is the size of the bindings array. Indexes 0 to 6 are views found through their
        // binding tags, and indexes 7 to 11 come from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, includes, sViewsWithIds));
    }

    private FragmentLoyaltyRegistrationBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 6 is the number of LiveData slots handled by onFieldChange. The casts pick each view out
        // of the bindings array in the order the superclass constructor expects.
        super(bindingComponent, view, 6, (Button) bindings[6], (EditText) bindings[3], (FrameLayout) bindings[11], (PizzaImageView) bindings[5], (RelativeLayout) bindings[4], (Toolbar) bindings[7], (TextView) bindings[8], (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[1]);
        // mapBindings located these views by their binding tags. Clearing the tags leaves them
        // free for other use now that the views are held in fields.
        this.submitButton.setTag(null);
        this.inputEditText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage.setTag(null);
        this.headerLayout.setTag(null);
        this.subtitleTextView.setTag(null);
        this.footerTextView.setTag(null);

        // Stores this binding on the root view so that DataBindingUtil can find it from that view
        // later.
        setRootTag(view);
        // The numbers 2 and 1 are the sourceId values that onClick switches on.
        this.resendClickListener = new BindingClickListener(this, 2);
        this.submitClickListener = new BindingClickListener(this, 1);
        // Forces a complete first pass, so every view is set and the one-time listener setup under
        // 0x80 runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is enough, because every guard in executeBindings includes this bit.
            this.dirtyFlags = 128;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9 is the variable id of viewModel, the same id that setViewModel passes to
        // notifyPropertyChanged. Any other id returns false.
        if (9 == variableId) {
            setViewModel((LoyaltyProgramRegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // slot n sets dirty bit 1<<n. Slot 0 is loading (0x1), 1 is getPhoneNumberEditable (0x2),
        // 2 is getTermsAccepted (0x4), 3 is getPhoneNumber (0x8), 4 is getButtonEnabled (0x10) and
        // 5 is getChangePhoneNumberFlow (0x20).
        if (localFieldId == 0) {
            return onLoadingChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onTermsAcceptedChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onEnabledChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        if (localFieldId == 3) {
            return onPhoneTextChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        if (localFieldId == 4) {
            return onErrorChanged((androidx.lifecycle.MediatorLiveData) object, fieldId);
        }
        if (localFieldId == 5) {
            return onOtpSentChanged((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<Boolean> loading, int fieldId) {
        // fieldId 0 means the LiveData value itself changed. Returning true makes ViewDataBinding
        // request a rebind, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onTermsAcceptedChanged(androidx.lifecycle.MutableLiveData<Boolean> termsAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onEnabledChanged(androidx.lifecycle.MutableLiveData<Boolean> enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onPhoneTextChanged(androidx.lifecycle.MutableLiveData<String> phoneText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onErrorChanged(androidx.lifecycle.MediatorLiveData<Boolean> error, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onOtpSentChanged(androidx.lifecycle.MutableLiveData<Boolean> otpSent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoyaltyProgramRegistrationViewModel viewModel) {
        // Bit 0x40 is part of every LiveData guard, so a new view model makes executeBindings
        // re-read and re-register all six sources and rerun the subtitle binder.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source id 1 is attached to headerLayout and toggles terms acceptance. Source id 2 is
        // attached to submitButton and calls onConfirmClicked. Both clicks are ignored when no
        // view model is set.
        switch (sourceId) {
            case 1: {
                LoyaltyProgramRegistrationViewModel vm = this.viewModel;
                if (vm != null) {
                    vm.toggleTermsAccepted();
                }
                break;
            }
            case 2: {
                LoyaltyProgramRegistrationViewModel vm = this.viewModel;
                if (vm != null) {
                    vm.onConfirmClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loadingBoolean = false;
        boolean loadingOrOtpSent = false;
        boolean enabled = false;
        boolean termsAccepted = false;
        Drawable logoImageAndroidDrawableIcRadioCheckedAndroidDrawableIcRadioUncheckedIcon = null;
        boolean radioChecked = false;
        String phoneText = null;
        boolean otpSent = false;
        LoyaltyProgramRegistrationViewModel vm = this.viewModel;

        // 0xff covers every bit that changes listeners or registrations. The bits set inside this
        // block only select the work done below.
        if ((dirtyFlags & 0xffL) != 0) {
            // 0xe1 combines loading (0x1), the change-number flow (0x20), a new view model (0x40)
            // and a full rebind (0x80), which are the inputs of the footer text.
            if ((dirtyFlags & 0xe1L) != 0) {
                LiveData<Boolean> loading = vm != null ? vm.getLoading() : null;
                // Points slot 0's observer at the current view model's LiveData, replacing
                // whatever that slot watched before. A null LiveData leaves the slot unregistered.
                updateLiveDataRegistration(0, loading);
                // safeUnbox turns a null value or a missing LiveData into false.
                loadingBoolean = safeUnbox(loading != null ? loading.getValue() : null);
                if ((dirtyFlags & 0xe1L) != 0) {
                    if (loadingBoolean) {
                        // Records which branch loading took. Only 0x400 (loading false) is read
                        // later, to decide whether the flow needs to be read.
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
            }

            // Each guard combines one slot bit with 0xc0: 0xc2 reads getPhoneNumberEditable, 0xc4
            // getTermsAccepted, 0xc8 getPhoneNumber and 0xd0 getButtonEnabled.
            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<Boolean> termsAcceptedLiveData = vm != null ? vm.getPhoneNumberEditable() : null;
                updateLiveDataRegistration(1, termsAcceptedLiveData);
                termsAccepted = safeUnbox(termsAcceptedLiveData != null ? termsAcceptedLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xc4l) != 0) {
                LiveData<Boolean> radioCheckedLiveData = vm != null ? vm.getTermsAccepted() : null;
                updateLiveDataRegistration(2, radioCheckedLiveData);
                radioChecked = safeUnbox(radioCheckedLiveData != null ? radioCheckedLiveData.getValue() : null);

                if ((dirtyFlags & 0xc4l) != 0) {
                    if (radioChecked) {
                        dirtyFlags |= 0x2000;
                    } else {
                        dirtyFlags |= 0x1000;
                    }
                }
                // The checked or unchecked radio drawable is resolved with the logo image's
                // context and later shown in logoImage.
                Context context = logoImage.getContext();
                logoImageAndroidDrawableIcRadioCheckedAndroidDrawableIcRadioUncheckedIcon = radioChecked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_radio_checked) : androidx.appcompat.content.res.AppCompatResources.getDrawable(context, R.drawable.ic_radio_unchecked);
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<String> phoneTextLiveData = vm != null ? vm.getPhoneNumber() : null;
                updateLiveDataRegistration(3, phoneTextLiveData);
                if (phoneTextLiveData != null) {
                    phoneText = phoneTextLiveData.getValue();
                }
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<Boolean> enabledLiveData = vm != null ? vm.getButtonEnabled() : null;
                updateLiveDataRegistration(4, enabledLiveData);
                enabled = safeUnbox(enabledLiveData != null ? enabledLiveData.getValue() : null);
            }
        }

        // This runs only when loading was false. When loading is true the footer choice is already
        // decided, so the flow is neither read nor re-registered.
        if ((dirtyFlags & 0x400L) != 0) {
            LiveData<Boolean> otpSentLiveData = vm != null ? vm.getChangePhoneNumberFlow() : null;
            updateLiveDataRegistration(5, otpSentLiveData);
            otpSent = safeUnbox(otpSentLiveData != null ? otpSentLiveData.getValue() : null);
        }
        String strYndspInputEditTextPhoneNumber = null;
        if ((dirtyFlags & 0xe1L) != 0) {
            // The footer flag is true when either loading or the flow is true. For example,
            // loading false with flow true selects the change-phone label, while both false select
            // the plain registration label.
            loadingOrOtpSent = otpSent;
            if (loadingBoolean) {
                loadingOrOtpSent = true;
            }
            if ((dirtyFlags & 0xe1L) != 0) {
                dirtyFlags |= loadingOrOtpSent ? 0x200L : 0x100L;
            }
            strYndspInputEditTextPhoneNumber = loadingOrOtpSent ? footerTextView.getResources().getString(R.string.label_login_loyalty_registration_change_phone) : footerTextView.getResources().getString(R.string.label_login_loyalty_registration);
        }

        if ((dirtyFlags & 0xd0L) != 0) {
            // The submit button's enabled state follows getButtonEnabled (slot 4).
            this.submitButton.setEnabled(enabled);
        }

        if ((dirtyFlags & 0x80L) != 0) {
            // Listeners and the text watcher are set only on a full rebind, because they do not
            // depend on any LiveData.
            this.submitButton.setOnClickListener(resendClickListener);
            // Typing now runs phoneTextListener, which pushes the text back into getPhoneNumber().
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(inputEditText, null, null, null, phoneTextListener);
            this.headerLayout.setOnClickListener(submitClickListener);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The phone field is editable only while getPhoneNumberEditable holds true, and a null
            // value counts as false.
            this.inputEditText.setEnabled(termsAccepted);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // TextViewBindingAdapter.setText leaves the field alone when the text is unchanged.
            // Because of that, the value written back by phoneTextListener does not loop back into
            // the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(inputEditText, phoneText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(logoImage, logoImageAndroidDrawableIcRadioCheckedAndroidDrawableIcRadioUncheckedIcon);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // The subtitle is rebuilt only when the view model changes or on a full rebind, not on
            // any LiveData change.
            LoyaltyTextBinder.setRegistrationText(subtitleTextView, vm);
        }
        if ((dirtyFlags & 0xe1L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(footerTextView, strYndspInputEditTextPhoneNumber);
        }
    }
}
