/*
 * Binds the account-editing layout: the public constructor maps the inflated view tree into a
 * 20-slot array, and the private constructor hands the typed views to the superclass fields. There
 * are no variables or observed fields, so the single dirty bit 0x1 only records that a full rebind
 * was requested, and executeBindings just clears it. The invalidateAll call at the end of the
 * constructor schedules that first binding pass, which sets nothing on the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.DatePickerTextInputEditText;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

public class AccountEditBinding extends FragmentAccountBinding {

    /**
     * Set to null, so mapBindings resolves no included layouts for this binding.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slots 0 and 1, the root and the account
     * container, are found through their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts as -1 (all bits set), but the constructor's invalidateAll overwrites it with 0x1
     * before any binding pass runs.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout relativeLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.connectFacebookButton, 2);
        sViewsWithIds.put(R.id.nameEditText, 3);
        sViewsWithIds.put(R.id.lastNameEditText, 4);
        sViewsWithIds.put(R.id.phoneNumberTextInputLayout, 5);
        sViewsWithIds.put(R.id.phoneNumberEditText, 6);
        sViewsWithIds.put(R.id.phoneChangeButton, 7);
        sViewsWithIds.put(R.id.emailEditText, 8);
        sViewsWithIds.put(R.id.dateOfBirthEditText, 9);
        sViewsWithIds.put(R.id.currentPasswordTextInputLayout, 10);
        sViewsWithIds.put(R.id.currentPasswordEditText, 11);
        sViewsWithIds.put(R.id.currentPasswordEditTextToggleIcon, 12);
        sViewsWithIds.put(R.id.newPasswordTextInputLayout, 13);
        sViewsWithIds.put(R.id.newPasswordEditText, 14);
        sViewsWithIds.put(R.id.newPasswordEditTextToggleIcon, 15);
        sViewsWithIds.put(R.id.offerTextLayout, 16);
        sViewsWithIds.put(R.id.offerTextIcon, 17);
        sViewsWithIds.put(R.id.deleteAccountButton, 18);
        sViewsWithIds.put(R.id.saveChangesButton, 19);
    }

    public AccountEditBinding(DataBindingComponent bindingComponent, View root) {
        // 20 is the array size: ids fill slots 2 through 19 and the two tagged views fill slots 0
        // and 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private AccountEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 holds the root of a separately bound layout; if that view is absent from the
        // inflated tree the slot stays null and the superclass gets null instead of a bound child.
        // A local field count of 0 means no observables are watched.
        super(bindingComponent, root, 0
                , bindings[2] != null ? ConstraintLayoutBinding.bind((View) bindings[2]) : null
                , (LinearLayout) bindings[1]
                , (PizzaTextInputEditText) bindings[11]
                , (ImageView) bindings[12]
                , (TextInputLayout) bindings[10]
                , (DatePickerTextInputEditText) bindings[9]
                , (TextView) bindings[18]
                , (PizzaTextInputEditText) bindings[8]
                , (PizzaTextInputEditText) bindings[4]
                , (PizzaTextInputEditText) bindings[3]
                , (PizzaTextInputEditText) bindings[14]
                , (ImageView) bindings[15]
                , (TextInputLayout) bindings[13]
                , (ImageView) bindings[17]
                , (RelativeLayout) bindings[16]
                , (Button) bindings[7]
                , (PizzaTextInputEditText) bindings[6]
                , (TextInputLayout) bindings[5]
                , (Button) bindings[19]
        );
        // Clears the binding tag that mapBindings relied on, now that the view is stored in its
        // field.
        accountContainer.setTag(null);
        relativeLayout = (RelativeLayout) bindings[0];
        relativeLayout.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x1 is the only bit this binding uses.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value means a rebind was requested but executeBindings has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id, although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObj, int _internalCallbackOtherObj1) {
        // No observable fields are registered (local field count 0), so nothing can dirty this
        // binding through here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to set on the views; clearing the flags is what makes
        // hasPendingBindings report false afterwards.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
