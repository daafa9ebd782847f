/*
 * Binds a three-slot view tree with a FrameLayout root and hands the description text view and
 * continue button found by id to FlashDealEndedBinding. It declares no variables or observed
 * fields, so the constructor's first invalidateAll sets one dirty bit and executeBindings does
 * nothing but clear it.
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

public class FlashDealEndedBinding2 extends FlashDealEndedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        // This table drives mapBindings: the description goes to index 1 and the button to index
        // 2, with the root at 0, matching the size 3 passed below.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.tvDescriptionFlashDealEnded, 1);
        VIEW_IDS.put(R.id.btContinueShopping, 2);
    }

    public FlashDealEndedBinding2(@NonNull final DataBindingComponent bindingComponent,
                                  @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private FlashDealEndedBinding2(final DataBindingComponent bindingComponent, final View root,
                          final Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[2], (TextView) bindings[1]);
        // Replaced by 1 when invalidateAll runs at the end of the constructor.
        mDirtyFlags = -1L;
        rootLayout = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id and stores nothing, as no variable feeds executeBindings.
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
