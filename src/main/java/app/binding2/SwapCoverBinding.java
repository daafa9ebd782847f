/*
 * Concrete binding for a FrameLayout root holding an image, a RecyclerView, a progress bar and a
 * retry view; it extends PromotionProductBinding. mapBindings fills a five-slot array using the
 * IDs in sViewsWithIds. The private constructor passes slots 1 to 4 up in the superclass's order,
 * keeps slot 0 as the root, and invalidateAll queues the first bind. With no variables or observed
 * fields, executeBindings only resets the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class SwapCoverBinding extends PromotionProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 are found by ID and slot 0 is the root. The count of 5 given to mapBindings
        // makes room for slot 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swapCoverImage, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.listProgressbar, 3);
        sViewsWithIds.put(R.id.retryButton, 4);
    }
    // views
    @NonNull
    private final FrameLayout mRoot;

    private long mDirtyFlags = -1L;

    public SwapCoverBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SwapCoverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor: progress bar from slot 3, list from 2,
        // retryButton from 4, image from 1. retryButton is cast to TextView, so any TextView
        // subclass, such as Button, fits.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);

        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled and false is returned for
        // every localFieldId.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
}
