/*
 * Concrete data binding for the self-pick-up dialog layout, with six id-tagged views under a
 * FrameLayout root and no variables. The public constructor maps the root's views into a
 * seven-slot array, and the private one passes slots 1 to 6 to the superclass and keeps slot 0 as
 * the root. A long of dirty flags tracks whether a rebind is pending: invalidateAll sets it and
 * requests a rebind, and executeBindings only clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class SelfPickUpBinding extends SelfPickupDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the six ids take
     * slots 1 to 6; for example, btSelfPickUpAccept lands in bindings[5].
     */
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;

    /**
     * Starts nonzero, and the constructor's invalidateAll call sets it to 1 straight away, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSelfPickUp, 1);
        sViewsWithIds.put(R.id.tvSelfPickUpTitle, 2);
        sViewsWithIds.put(R.id.tvSelfPickUpDescription, 3);
        sViewsWithIds.put(R.id.btSelfPickUpReject, 4);
        sViewsWithIds.put(R.id.btSelfPickUpAccept, 5);
        sViewsWithIds.put(R.id.ivSelfPickUpClose, 6);
    }

    public SelfPickUpBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SelfPickUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields, which matches onFieldChange returning
        // false.
        super(bindingComponent, root, 0
                , (Button) bindings[5]
                , (Button) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.rootLayout = (FrameLayout) bindings[0];
        // Clearing the root's tag drops the tag used while mapping, and setRootTag then ties the
        // root to this binding.
        this.rootLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any variable id and value without storing them, and the returned flag is true on
     * every call.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
}
