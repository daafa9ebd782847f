/*
 * Binds the give-location onboarding fragment. The constructor maps six slots: the
 * ConstraintLayout root plus five views passed to the base in slot order. It then clears their
 * tags, registers this binding on the root and invalidates. The only variable is an
 * OnBoardingViewModel: setting it marks bit 0x1 dirty, notifies observers and requests a rebind,
 * while executeBindings clears all flags without writing to any view.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

import com.lanlenia.android.onboarding.OnBoardingViewModel;

/**
 * Binding for fragment_give_location, built by the mapper. The views are found by their binding
 * tags; the view model variable has id 9.
 */
public class FragmentGiveLocationBinding extends GiveLocationBinding {
    private final ConstraintLayout rootLayout;
    /**
     * Bit 0x1 marks the view model as changed and bit 0x2 marks a full invalidation. The initial
     * all-ones value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentGiveLocationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private FragmentGiveLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Guideline) bindings[2]
                , (Guideline) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags removes the tag strings used for lookup; setRootTag then stores this
        // binding on the root so it can be fetched from the view.
        this.rootLayout.setTag(null);
        this.applyButton.setTag(null);
        this.startGuideline.setTag(null);
        this.endGuideline.setTag(null);
        this.titleTextView.setTag(null);
        this.descriptionTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this layout has no such variable.
        if (9 == variableId) {
            setViewModel((OnBoardingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(OnBoardingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
