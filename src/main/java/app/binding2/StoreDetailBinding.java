/*
 * Concrete binding for a store detail layout with a FrameLayout root wrapping a ConstraintLayout;
 * it extends PizzaDetailBinding. The public constructor has mapBindings collect 15 views into an
 * array indexed as in sViewsWithIds. The private constructor hands 13 of them to the superclass,
 * keeps the two outer layouts privately, clears their tags and queues the first bind. There are no
 * variables or observed fields, so each bind pass only clears the dirty flag.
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

public class StoreDetailBinding extends PizzaDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the bindings array. Slots 0 and 1, the FrameLayout and
        // the ConstraintLayout, have no ID entry here. The size 15 passed to mapBindings must stay
        // above the highest slot, 14.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vDetailNearMeBadge, 2);
        sViewsWithIds.put(R.id.ivStoreDetail, 3);
        sViewsWithIds.put(R.id.fStoreDetail, 4);
        sViewsWithIds.put(R.id.tvDetailBranchName, 5);
        sViewsWithIds.put(R.id.tvDetailDistance, 6);
        sViewsWithIds.put(R.id.ivStoreDetailCloseButton, 7);
        sViewsWithIds.put(R.id.shareAndGetDirectionLayout, 8);
        sViewsWithIds.put(R.id.getDirectionLayout, 9);
        sViewsWithIds.put(R.id.shareLocationLayout, 10);
        sViewsWithIds.put(R.id.selectBranchButton, 11);
        sViewsWithIds.put(R.id.selectBranchButtonDivider, 12);
        sViewsWithIds.put(R.id.addressTextView, 13);
        sViewsWithIds.put(R.id.shareButton, 14);
    }
    // views
    @NonNull
    private final FrameLayout mRootFrame;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRootConstraint;

    private long mDirtyFlags = -1L;

    public StoreDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs as an argument to this(...), so the array is complete before the
        // private constructor starts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private StoreDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order. For example,
        // R.id.shareButton maps to slot 14 and is passed ninth, cast to PizzaImageView, while slot
        // 13, addressTextView, goes first. A view of any other type in the layout makes its cast
        // throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Button) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[8]
            , (com.lanlenia.PizzaImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        // Slots 0 and 1 are the two outer layouts; their lookup tags are cleared once they are
        // mapped.
        this.mRootFrame = (android.widget.FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.mRootConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRootConstraint.setTag(null);

        // The root is tagged with this binding before invalidateAll schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit. The initial -1 lasts only until the constructor calls
                // invalidateAll.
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
