/*
 * Binds a confirmation dialog layout: the title, the description and two action text views are
 * mapped into a five-slot array and passed to the superclass. There are no variables or observed
 * fields, so dirty bit 0x1 only marks a requested rebind, and executeBindings clears it without
 * touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class EditConfirmationBinding extends OrderChannelLimitedDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;
    private final FrameLayout frameLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 4 come from these ids; slot 0, the FrameLayout root, is found through its
        // binding tag.
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.descriptionTextView, 2);
        sViewsWithIds.put(R.id.confirmationBtn, 3);
        sViewsWithIds.put(R.id.backToEditBtn, 4);
    }

    public EditConfirmationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private EditConfirmationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from the slot order: back button from slot 4, confirm from
        // slot 3, description from slot 2 and title from slot 1.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        frameLayout = (FrameLayout) bindings[0];
        // Drops the root's binding tag now that mapping is done.
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This binding has a single bit, so a plain assignment marks everything dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id, although nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObj, int _internalCallbackOtherObj1) {
        // No observables are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
