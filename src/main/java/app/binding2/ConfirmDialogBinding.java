/*
 * Concrete binding for a confirmation dialog with a title, a description, a delete button and a
 * cancel button inside a frame root. mapBindings fills five slots: the root plus four views mapped
 * by id. The private constructor passes the four child views to the parent and keeps the frame
 * root in its own field. invalidateAll sets a single dirty bit, and executeBindings clears it
 * without binding any values.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class ConfirmDialogBinding extends ConfirmDeleteAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextView, 1);
        sViewsWithIds.put(R.id.descriptionTextView, 2);
        sViewsWithIds.put(R.id.deleteButton, 3);
        sViewsWithIds.put(R.id.cancelButton, 4);
    }

    /**
     * The root frame is kept here because the parent constructor takes only the four child views.
     */
    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags;

    public ConfirmDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root and indexes 1 to 4 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The parent takes cancel, delete, title, then description, so slots are passed in 4, 3,
        // 1, 2 order.
        super(
                bindingComponent,
                root,
                0,
                (Button) bindings[4],
                (Button) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);
        // Every bit is set first; invalidateAll below narrows this to 1.
        mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's tag, which mapBindings reads while building the slot array.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough, since nothing is bound. Any nonzero value reads as pending
            // in hasPendingBindings.
            mDirtyFlags = 1;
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
        // Reports every id as handled and stores nothing, because the layout has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass. It makes hasPendingBindings return
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

}
