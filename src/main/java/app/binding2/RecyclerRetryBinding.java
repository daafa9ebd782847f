/*
 * Concrete binding for a list layout with a frame root holding a recycler view, a progress bar and
 * a retry text view, with no bound expressions. mapBindings fills four slots. The private
 * constructor passes the three child views to the parent in its parameter order and keeps the root
 * frame in its own field. invalidateAll sets one dirty bit, and executeBindings only clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

public class RecyclerRetryBinding extends PromotionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.listProgressbar, 2);
        // Slots 1 to 3 are mapped by id, and slot 0 is the root frame.
        sViewsWithIds.put(R.id.retryButton, 3);
    }

    /**
     * The root frame is held here because the parent constructor takes only the three child views.
     */
    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags;

    public RecyclerRetryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is the highest slot index (3) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RecyclerRetryBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The parent takes the progress bar, then the recycler view, then the retry text, so the
        // slots go in as 2, 1, 3.
        super(
                bindingComponent,
                root,
                0,
                (ProgressBar) bindings[2],
                (RecyclerView) bindings[1],
                (TextView) bindings[3]);
        // Every bit is set first; invalidateAll below narrows this to 1.
        mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough to mark a rebind as needed, and any nonzero value reads as
            // pending.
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
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts every id without storing it, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting the flag is the whole binding pass, since nothing is bound.
            mDirtyFlags = 0;
        }
    }

}
