/*
 * Concrete binding for a frame container that holds one recycler view, with no bound expressions.
 * mapBindings fills two slots, and the private constructor passes both to the parent. The
 * constructor then clears the root tag and invalidates. Because the layout has no variables,
 * invalidateAll only sets one dirty bit and executeBindings only clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

public class DipSauceBinding extends ListContainerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The recycler view takes slot 1, and slot 0 is the frame root cast in the private
        // constructor.
        sViewsWithIds.put(R.id.dipSauceRecyclerView, 1);
    }

    private long mDirtyFlags;

    public DipSauceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 2 covers slot 0 (root) and slot 1 (recycler view).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private DipSauceBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (FrameLayout) bindings[0],
                (RecyclerView) bindings[1]);
        // Every bit is set first; invalidateAll below narrows this to 1.
        mDirtyFlags = -1L;
        // container is the parent's field holding slot 0, the root frame. Clearing its tag removes
        // the marker mapBindings used.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag here, and any nonzero value reads as pending.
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
        // Accepts every id without storing it, because there are no variables to bind.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is all a binding pass does here.
            mDirtyFlags = 0;
        }
    }

}
