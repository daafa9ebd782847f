/*
 * Binds the loyalty OTP verification screen to a LoyaltyOtpVerificationViewModel. Fourteen
 * LiveData values from the view model are each observed in their own slot. A change reaches
 * onFieldChange, which sets that slot's bit in dirtyFlags, and the base class then schedules
 * executeBindings. executeBindings recomputes only the values whose bits are set and pushes them
 * into the six digit cells, the progress bar, the texts and the submit button. setViewModel and
 * invalidateAll set the two high bits that force every slot to be read again. Clicks on phoneText
 * and submitButton go through onClick to requestOtp or verifyOtpIfComplete on the current view
 * model.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;

import com.minor.pizzacompany.R;
import com.lanlenia.ErrorStateFrameLayout;
import com.lanlenia.android.loyalty_program.domain.model.RegisterLoyaltyResponse;
import com.lanlenia.android.loyalty_program.ui.otp.LoyaltyOtpVerificationViewModel;

import ui.animation.ViewAnimationsKt;
import callback.BindingClickListener;

public class FragmentLoyaltyOtpVerificationBinding2 extends FragmentLoyaltyOtpVerificationBinding implements BindingClickListener.ClickHandler {
    /**
     * The layout includes no other bound layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Assigns fixed indices 20 to 25 of the bindings array to views found by layout id; the
     * constructor reads those same indices when casting.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tbLoyaltyOptVerification, 20);
        viewsWithIds.put(R.id.tvLoyaltyOptVerificationTitle, 21);
        viewsWithIds.put(R.id.tvLoyaltyOptVerificationHeader, 22);
        viewsWithIds.put(R.id.etLoyaltyOptVerificationTransparent, 23);
        viewsWithIds.put(R.id.tvLoyaltyOptVerificationIssue, 24);
        viewsWithIds.put(R.id.flLoyaltyOtpVerification, 25);
    }

    /**
     * Bits 0x1 to 0x2000 mark observation slots 0 to 13, 0x4000 a new view model and 0x8000 a full
     * invalidation. The start value of -1 sets every bit, and the constructor's invalidateAll
     * replaces it with 0x8000. Every read and write happens under synchronized(this).
     */
    private long
    dirtyFlags = -1;


    /**
     * Root view of the layout, at index 0 of the bindings array.
     */
    private final LinearLayout containerLayout;


    /**
     * One text and one ErrorStateFrameLayout for each of the six OTP positions. The text shows the
     * digit, and the container's enabled and error states follow the code length and the
     * verify-failed value.
     */
    private final TextView digit1Text;
    private final ErrorStateFrameLayout digit5Container;
    private final TextView digit5Text;
    private final ErrorStateFrameLayout digit6Container;
    private final TextView digit6Text;
    private final ErrorStateFrameLayout digit1Container;
    private final TextView digit2Text;
    private final ErrorStateFrameLayout digit2Container;
    private final TextView digit3Text;
    private final ErrorStateFrameLayout digit3Container;
    private final TextView digit4Text;
    private final ErrorStateFrameLayout digit4Container;

    /**
     * Created with source id 1, so onClick calls requestOtp; executeBindings attaches it to
     * phoneText.
     */
    private final View.OnClickListener mCallback2;

    /**
     * Created with source id 2, so onClick calls verifyOtpIfComplete; executeBindings attaches it
     * to submitButton.
     */
    private final View.OnClickListener mCallback1;


    public FragmentLoyaltyOtpVerificationBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // mapBindings walks the view tree under root and fills a 26-element array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, includes, viewsWithIds));
    }

    private FragmentLoyaltyOtpVerificationBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // 14 is the number of LiveData observation slots, matching local field ids 0 to 13 in
        // onFieldChange and in the updateLiveDataRegistration calls.
        super(bindingComponent, root, 14
                , (Button) bindings[18]
                , (EditText) bindings[23]
                , (FrameLayout) bindings[25]
                , (LinearLayout) bindings[2]
                , (ProgressBar) bindings[19]
                , (TextView) bindings[17]
                , (Toolbar) bindings[20]
                , (TextView) bindings[1]
                , (TextView) bindings[22]
                , (TextView) bindings[24]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[21]
        );
        // Clears the tag each bound view carried so mapBindings could find it, leaving the tags
        // free once binding is set up.
        this.submitButton.setTag(null);
        this.etLoyaltyOptVerificationTransparent.setTag(null);
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.digit4Text = (TextView) bindings[10];
        this.digit4Text.setTag(null);
        this.digit5Container = (ErrorStateFrameLayout) bindings[11];
        this.digit5Container.setTag(null);
        this.digit5Text = (TextView) bindings[12];
        this.digit5Text.setTag(null);
        this.digit6Container = (ErrorStateFrameLayout) bindings[13];
        this.digit6Container.setTag(null);
        this.digit6Text = (TextView) bindings[14];
        this.digit6Text.setTag(null);
        this.digit1Container = (ErrorStateFrameLayout) bindings[3];
        this.digit1Container.setTag(null);
        this.digit1Text = (TextView) bindings[4];
        this.digit1Text.setTag(null);
        this.digit2Container = (ErrorStateFrameLayout) bindings[5];
        this.digit2Container.setTag(null);
        this.digit2Text = (TextView) bindings[6];
        this.digit2Text.setTag(null);
        this.digit3Container = (ErrorStateFrameLayout) bindings[7];
        this.digit3Container.setTag(null);
        this.digit3Text = (TextView) bindings[8];
        this.digit3Text.setTag(null);
        this.digit4Container = (ErrorStateFrameLayout) bindings[9];
        this.digit4Container.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.errorText.setTag(null);
        this.phoneText.setTag(null);
        // Stores this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        // listeners
        mCallback2 = new BindingClickListener(this, 1);
        mCallback1 = new BindingClickListener(this, 2);
        // Runs last so the listeners already exist when the first bind attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8000 alone matches every mask tested in executeBindings,
            // so all views refresh, and it is the only bit that installs the click listeners.
            dirtyFlags = 32768L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the initial -1.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Each handler below only reacts to fieldId 0, a change of the whole observed value.
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 9 is the only one this binding accepts. Any other id returns false so the
        // caller knows nothing was set, and a value of the wrong type fails the cast.
        if (9 == variableId) {
            setViewModel((LoyaltyOtpVerificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index that executeBindings passed to
        // updateLiveDataRegistration: 0 verify failed, 1 register response, 2 loading, 3 digit 2,
        // 4 digit 1, 5 digit 3, 6 digit 5, 7 formatted phone, 8 OTP code, 9 digit 6, 10 digit 4,
        // 11 OTP valid, 12 countdown text, 13 resend enabled. Returning true asks the base class
        // for a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeResendEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeRegisterResponse((MutableLiveData<RegisterLoyaltyResponse>) object, fieldId);
            case 2:
                return onChangeLoading((MediatorLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeCodeText((LiveData<String>) object, fieldId);
            case 4:
                return onChangeRefText((LiveData<String>) object, fieldId);
            case 5:
                return onChangeHeader((LiveData<String>) object, fieldId);
            case 6:
                return onChangeOtpSent((LiveData<String>) object, fieldId);
            case 7:
                return onChangeOtpError((LiveData<String>) object, fieldId);
            case 8:
                return onChangeErrorText((LiveData<String>) object, fieldId);
            case 9:
                return onChangeSubtitle((LiveData<String>) object, fieldId);
            case 10:
                return onChangeCodeLength((LiveData<String>) object, fieldId);
            case 11:
                return onChangeButtonEnabled((MediatorLiveData<Boolean>) object, fieldId);
            case 12:
                return onChangeRetryText((MutableLiveData<String>) object, fieldId);
            case 13:
                return onChangeRetryVisible((MutableLiveData<Boolean>) object, fieldId);
        }
        // An unknown slot changes nothing and asks for no rebind.
        return false;
    }

    /**
     * Each handler below sets only its slot's bit, 1 shifted left by the slot number (here 0x1 for
     * slot 0), and returns true. executeBindings tests that bit together with 0xc000, here with
     * mask 0xc001 for the error state of the digit cells.
     */
    private boolean onChangeResendEnabled(MutableLiveData<Boolean> ResendEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2, tested with 0xc002, refreshes the reference text shown in errorText.
     */
    private boolean onChangeRegisterResponse(MutableLiveData<RegisterLoyaltyResponse> RegisterResponse, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4, tested with 0xc004, refreshes the visibility of progressBar and errorText.
     */
    private boolean onChangeLoading(MediatorLiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCodeText(LiveData<String> CodeText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRefText(LiveData<String> RefText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(LiveData<String> Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOtpSent(LiveData<String> OtpSent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOtpError(LiveData<String> OtpError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeErrorText(LiveData<String> ErrorText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(LiveData<String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 is slot 10, which holds digit 4 and so drives digit4Text.
     */
    private boolean onChangeCodeLength(LiveData<String> CodeLength, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeButtonEnabled(MediatorLiveData<Boolean> ButtonEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1000 is slot 12, the countdown text, tested with mask 0xd000 for titleText's text.
     */
    private boolean onChangeRetryText(MutableLiveData<String> RetryText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2000 is slot 13, tested with mask 0xe000 for the visibility of titleText and
     * phoneText.
     */
    private boolean onChangeRetryVisible(MutableLiveData<Boolean> RetryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LoyaltyOtpVerificationViewModel ViewModel) {
        // Writes the field declared in the parent binding class, which onClick and executeBindings
        // read back.
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x4000 is part of every slot's mask, so the next pass reads each LiveData from the
            // new view model and moves each observer onto it.
            dirtyFlags |= 0x4000L;
        }
        // 9 is the id of the viewModel variable
        notifyPropertyChanged(9);
        // Schedules executeBindings so the new view model is shown.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes a snapshot and clears the flags under the lock, so a change that arrives
            // during this pass sets fresh bits for the next one instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same view model even if
        // setViewModel runs meanwhile.
        LoyaltyOtpVerificationViewModel viewModel = this.viewModel;
        int errorTextVisibility;
        boolean digit3ContainerEnabled;
        boolean digit1ContainerEnabled;
        boolean digit5ContainerEnabled;
        int titleTextVisibility;
        String retryText;
        String refText;
        String digit1TextString;
        String digit3TextString;
        String digit5TextString;
        boolean digit4ContainerEnabled;
        int phoneTextVisibility;
        String otpSentText;
        boolean digit6ContainerEnabled;
        boolean digit2ContainerEnabled;
        String digit6TextString;
        String digit4TextString;
        boolean hasError;
        int progressBarVisibility;
        boolean submitEnabled;
        String digit2TextString;
        // 0xffff covers every bit from 0x1 to 0x8000; when none is set, the else branch gives
        // defaults and no view is touched.
        if ((dirtyFlags & 0xffffL) != 0) {

            // Each block's mask is 0xc000 plus the slot's own bit, so it runs when that LiveData
            // changed, when the view model was replaced, or on full invalidation.
            if ((dirtyFlags & 0xc001L) != 0) {
                LiveData<Boolean> errorLiveData = viewModel != null ? viewModel.getVerifyFailed() : null;
                // Moves slot 0's observer to the current LiveData, or drops it when null, so a
                // later change calls onFieldChange with slot 0.
                updateLiveDataRegistration(0, errorLiveData);
                // safeUnbox turns a null Boolean into false, so a missing view model or an unset
                // value means no error.
                hasError = ViewDataBinding.safeUnbox(errorLiveData != null ? errorLiveData.getValue() : null);
            } else {
                hasError = false;
            }

            if ((dirtyFlags & 0xc002L) != 0) {
                LiveData<RegisterLoyaltyResponse> registerResponseLiveData = viewModel != null ? viewModel.getRegisterResponse() : null;
                updateLiveDataRegistration(1, registerResponseLiveData);
                RegisterLoyaltyResponse registerResponse = registerResponseLiveData != null ? registerResponseLiveData.getValue() : null;
                String ref = registerResponse != null ? registerResponse.getRef() : null;
                // The reference comes from the register response and is null when there is none.
                // It is formatted into the label_otp_ref string, which ends up as errorText's
                // text.
                refText = String.format(this.errorText.getResources().getString(R.string.label_otp_ref), ref);
            } else {
                refText = null;
            }

            long loadingFlags = dirtyFlags & 0xc004L;
            if (loadingFlags != 0) {
                LiveData<Boolean> loadingLiveData = viewModel != null ? viewModel.get_loading4() : null;
                updateLiveDataRegistration(2, loadingLiveData);
                boolean isLoading = ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
                if (loadingFlags != 0) {
                    if (isLoading) {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                    }
                }
                // With isLoading true, errorText becomes INVISIBLE (4) and progressBar VISIBLE
                // (0). With it false, errorText becomes VISIBLE and progressBar GONE (8).
                errorTextVisibility = isLoading ? 4 : 0;
                progressBarVisibility = isLoading ? 0 : 8;
            } else {
                // These defaults are never applied, because the views using them update under the
                // same mask.
                progressBarVisibility = 0;
                errorTextVisibility = 0;
            }

            if ((dirtyFlags & 0xc008L) != 0) {
                // Slot numbers do not follow digit order: slot 3 is digit 2, 4 is digit 1, 5 is
                // digit 3, 6 is digit 5, 9 is digit 6 and 10 is digit 4.
                LiveData<String> digit2LiveData = viewModel != null ? viewModel.getDigit2() : null;
                updateLiveDataRegistration(3, digit2LiveData);
                digit2TextString = digit2LiveData != null ? digit2LiveData.getValue() : null;
            } else {
                digit2TextString = null;
            }

            if ((dirtyFlags & 0xc010L) != 0) {
                LiveData<String> digit1LiveData = viewModel != null ? viewModel.getDigit1() : null;
                updateLiveDataRegistration(4, digit1LiveData);
                digit1TextString = digit1LiveData != null ? digit1LiveData.getValue() : null;
            } else {
                digit1TextString = null;
            }

            if ((dirtyFlags & 0xc020L) != 0) {
                LiveData<String> digit3LiveData = viewModel != null ? viewModel.getDigit3() : null;
                updateLiveDataRegistration(5, digit3LiveData);
                digit3TextString = digit3LiveData != null ? digit3LiveData.getValue() : null;
            } else {
                digit3TextString = null;
            }

            if ((dirtyFlags & 0xc040L) != 0) {
                LiveData<String> digit5LiveData = viewModel != null ? viewModel.getDigit5() : null;
                updateLiveDataRegistration(6, digit5LiveData);
                digit5TextString = digit5LiveData != null ? digit5LiveData.getValue() : null;
            } else {
                digit5TextString = null;
            }

            if ((dirtyFlags & 0xc080L) != 0) {
                LiveData<String> recipientLiveData = viewModel != null ? viewModel.getFormattedPhone() : null;
                updateLiveDataRegistration(7, recipientLiveData);
                String recipient = recipientLiveData != null ? recipientLiveData.getValue() : null;
                // The formatted phone number is placed into the label_otp_has_been_sent string and
                // shown in descriptionText.
                otpSentText = String.format(this.descriptionText.getResources().getString(R.string.label_otp_has_been_sent),
                        recipient);
            } else {
                otpSentText = null;
            }

            if ((dirtyFlags & 0xc100L) != 0) {
                LiveData<String> otpCodeLiveData = viewModel != null ? viewModel.getOtpLiveData() : null;
                updateLiveDataRegistration(8, otpCodeLiveData);
                String otpCode = otpCodeLiveData != null ? otpCodeLiveData.getValue() : null;
                // A null code counts as length 0, so all six containers are disabled. For "1234"
                // the length is 4, so containers 1 to 4 are enabled and 5 and 6 disabled.
                int length = otpCode != null ? otpCode.length() : 0;
                digit3ContainerEnabled = length >= 3;
                digit4ContainerEnabled = length >= 4;
                digit1ContainerEnabled = length >= 1;
                digit5ContainerEnabled = length >= 5;
                digit2ContainerEnabled = length >= 2;
                digit6ContainerEnabled = length >= 6;
            } else {
                digit6ContainerEnabled = false;
                digit2ContainerEnabled = false;
                digit1ContainerEnabled = false;
                digit5ContainerEnabled = false;
                digit3ContainerEnabled = false;
                digit4ContainerEnabled = false;
            }

            if ((dirtyFlags & 0xc200L) != 0) {
                LiveData<String> digit6LiveData = viewModel != null ? viewModel.getDigit6() : null;
                updateLiveDataRegistration(9, digit6LiveData);
                digit6TextString = digit6LiveData != null ? digit6LiveData.getValue() : null;
            } else {
                digit6TextString = null;
            }

            if ((dirtyFlags & 0xc400L) != 0) {
                LiveData<String> digit4LiveData = viewModel != null ? viewModel.getDigit4() : null;
                updateLiveDataRegistration(10, digit4LiveData);
                digit4TextString = digit4LiveData != null ? digit4LiveData.getValue() : null;
            } else {
                digit4TextString = null;
            }

            if ((dirtyFlags & 0xc800L) != 0) {
                // The OTP-valid value becomes submitButton's enabled state, and null gives false.
                LiveData<Boolean> submitEnabledLiveData = viewModel != null ? viewModel.getOtpValid() : null;
                updateLiveDataRegistration(11, submitEnabledLiveData);
                submitEnabled = ViewDataBinding.safeUnbox(submitEnabledLiveData != null ? submitEnabledLiveData.getValue() : null);
            } else {
                submitEnabled = false;
            }

            // 0xd000 is 0x8000, 0x4000 and slot 12's bit 0x1000.
            if ((dirtyFlags & 0xd000L) != 0) {
                LiveData<String> tryAgainLiveData = viewModel != null ? viewModel.getCountdownText() : null;
                updateLiveDataRegistration(12, tryAgainLiveData);
                String tryAgainValue = tryAgainLiveData != null ? tryAgainLiveData.getValue() : null;
                // The countdown text is formatted into the try_again_value string for titleText.
                String tryAgainFormat = this.titleText.getResources().getString(R.string.try_again_value);
                // Set here only as a starting value. It is applied under mask 0xe000, and whenever
                // that mask matches, the block at 711 overwrites it.
                titleTextVisibility = 0;
                retryText = String.format(tryAgainFormat, tryAgainValue);
            } else {
                titleTextVisibility = 0;
                retryText = null;
            }

            // 0xe000 adds slot 13's bit 0x2000 to the two high bits.
            long retryVisibleFlags = dirtyFlags & 0xe000L;
            if (retryVisibleFlags != 0) {
                LiveData<Boolean> retryVisibleLiveData = viewModel != null ? viewModel.getResendEnabled() : null;
                updateLiveDataRegistration(13, retryVisibleLiveData);
                boolean retryVisible = ViewDataBinding.safeUnbox(retryVisibleLiveData != null ? retryVisibleLiveData.getValue() : null);
                if (retryVisibleFlags != 0) {
                    if (retryVisible) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                    }
                }
                // When retry is visible, phoneText is VISIBLE and the title is INVISIBLE but keeps
                // its space. Otherwise phoneText is GONE and the title is VISIBLE.
                phoneTextVisibility = retryVisible ? 0 : 8;
                titleTextVisibility = retryVisible ? 4 : 0;
            } else {
                // In this branch titleTextVisibility keeps the value set in the countdown block.
                phoneTextVisibility = 0;
            }
        } else {
            // Defaults for a pass with no bits set. Every view update below is gated by a mask
            // inside 0xffff, so none of these values reaches a view.
            titleTextVisibility = 0;
            hasError = false;
            digit6ContainerEnabled = false;
            digit2ContainerEnabled = false;
            digit4ContainerEnabled = false;
            digit2TextString = null;
            digit1TextString = null;
            digit6TextString = null;
            submitEnabled = false;
            digit1ContainerEnabled = false;
            digit5ContainerEnabled = false;
            digit5TextString = null;
            digit3ContainerEnabled = false;
            digit4TextString = null;
            phoneTextVisibility = 0;
            errorTextVisibility = 0;
            progressBarVisibility = 0;
            digit3TextString = null;
            retryText = null;
            otpSentText = null;
            refText = null;
        }

        // Each view update repeats the mask of the block that computed its value, so a view is
        // written only when its input may have changed.
        if ((dirtyFlags & 0xc800L) != 0) {

            this.submitButton.setEnabled(submitEnabled);
        }

        // Listeners are attached only on full invalidation (0x8000), not on setViewModel alone.
        // This still works because onClick reads this.viewModel at click time.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.submitButton.setOnClickListener(mCallback1);
            this.phoneText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0xc001L) != 0) {

            // The verify-failed value both shakes the hidden input and sets the error state of all
            // six digit containers.
            ViewAnimationsKt.startShakeAnimation(this.etLoyaltyOptVerificationTransparent, hasError);
            this.digit5Container.setError(hasError);
            this.digit6Container.setError(hasError);
            this.digit1Container.setError(hasError);
            this.digit2Container.setError(hasError);
            this.digit3Container.setError(hasError);
            this.digit4Container.setError(hasError);
        }

        if ((dirtyFlags & 0xc400L) != 0) {

            TextViewBindingAdapter.setText(this.digit4Text, digit4TextString);
        }
        if ((dirtyFlags & 0xc100L) != 0) {

            // Enables positions up to the current code length, as computed from the OTP code
            // above.
            this.digit5Container.setEnabled(digit5ContainerEnabled);
            this.digit6Container.setEnabled(digit6ContainerEnabled);
            this.digit1Container.setEnabled(digit1ContainerEnabled);
            this.digit2Container.setEnabled(digit2ContainerEnabled);
            this.digit3Container.setEnabled(digit3ContainerEnabled);
            this.digit4Container.setEnabled(digit4ContainerEnabled);
        }
        if ((dirtyFlags & 0xc040L) != 0) {

            TextViewBindingAdapter.setText(this.digit5Text, digit5TextString);
        }
        if ((dirtyFlags & 0xc200L) != 0) {

            TextViewBindingAdapter.setText(this.digit6Text, digit6TextString);
        }
        if ((dirtyFlags & 0xc010L) != 0) {

            TextViewBindingAdapter.setText(this.digit1Text, digit1TextString);
        }
        if ((dirtyFlags & 0xc008L) != 0) {

            TextViewBindingAdapter.setText(this.digit2Text, digit2TextString);
        }
        if ((dirtyFlags & 0xc020L) != 0) {

            TextViewBindingAdapter.setText(this.digit3Text, digit3TextString);
        }
        if ((dirtyFlags & 0xc004L) != 0) {

            // Both views come from the same loading value, so the progress bar and the error text
            // never show at once.
            this.progressBar.setVisibility(progressBarVisibility);



            this.errorText.setVisibility(errorTextVisibility);
        }
        if ((dirtyFlags & 0xd000L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, retryText);
        }
        if ((dirtyFlags & 0xe000L) != 0) {

            // Both visibilities come from slot 13, so phoneText and titleText switch together, as
            // described at 726.
            this.titleText.setVisibility(titleTextVisibility);



            this.phoneText.setVisibility(phoneTextVisibility);
        }
        if ((dirtyFlags & 0xc080L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionText, otpSentText);
        }
        if ((dirtyFlags & 0xc002L) != 0) {

            // errorText shows the reference text, while its visibility is set by the loading
            // block.
            TextViewBindingAdapter.setText(this.errorText, refText);
        }
    }


    @Override
    public final void onClick(final int sourceId, final View callbackArg_0) {
        // sourceId is the integer each BindingClickListener was created with in the constructor.
        switch (sourceId) {
            case 1: {
                // Read once; if no view model is set, the click does nothing.
                final LoyaltyOtpVerificationViewModel viewModel = this.viewModel;

                if ((viewModel != null)) {
                    viewModel.requestOtp();
                }
                break;
            }
            case 2: {
                // Same guard as above: with no view model the submit click is dropped.
                final LoyaltyOtpVerificationViewModel viewModel = this.viewModel;

                if ((viewModel != null)) {
                    viewModel.verifyOtpIfComplete();
                }
                break;
            }
        }
    }
}
