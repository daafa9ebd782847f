/*
 * Binds a three-slot view tree whose root is a LinearLayout and hands the text view and button
 * found by id to ButtonTextBinding. The public constructor maps the views once, clears the root's
 * tag and schedules a first rebind. There are no variables or observed fields, so each
 * executeBindings pass only resets the dirty mask that invalidateAll set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class CopyCodeBinding extends ButtonTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        // mapBindings reads this table to put the text view at index 1 and the button at index 2,
        // with the root at index 0, which is why the array size passed below is 3.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvCopyCode, 1);
        VIEW_IDS.put(R.id.btCopyCode, 2);
    }

    public CopyCodeBinding(@NonNull final DataBindingComponent bindingComponent,
                           @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private CopyCodeBinding(final DataBindingComponent bindingComponent, final View root,
                           final Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (TextView) bindings[1]);
        // This value lasts only until the invalidateAll call at the end of this constructor sets
        // it to 1.
        mDirtyFlags = -1L;
        rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because nothing else marks this binding dirty.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
