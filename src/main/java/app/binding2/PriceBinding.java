/*
 * Concrete binding for a layout whose root is a RelativeLayout holding a button and a price text
 * view; it extends ButtonPairBinding. The public constructor has mapBindings scan the root views
 * into a three-slot array. The private constructor passes slots 1 and 2 up to the superclass,
 * clears the tags used for lookup and marks the binding dirty. There are no variables or observed
 * fields, so executeBindings only clears the dirty flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class PriceBinding extends ButtonPairBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only slot 2 is found by ID. Slot 0 is the root and slot 1 is filled from its binding
        // tag, which is why both tags are cleared in the constructor.
        sViewsWithIds.put(R.id.priceTextView, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mRoot;

    /**
     * Starts at -1, with every bit set. invalidateAll narrows it to 0x1 and executeBindings clears
     * it to 0, which is the only state in which hasPendingBindings returns false.
     */
    private long mDirtyFlags = -1L;

    public PriceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private PriceBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tag was needed only for mapBindings; clearing it leaves the button with a null tag.
        this.primaryButton.setTag(null);
        this.mRoot = (android.widget.RelativeLayout) bindings[0];
        this.mRoot.setTag(null);

        // setRootTag links the root views to this binding, and invalidateAll then schedules the
        // first bind.
        setRootTag(roots);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        // Flag reads and writes happen under this object's lock, so invalidateAll and
        // executeBindings see a consistent value across threads.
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
        // No variables are declared, so nothing is stored and every variableId is reported as set.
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
