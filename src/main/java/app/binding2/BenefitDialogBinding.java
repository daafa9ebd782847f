/*
 * Data binding for a benefit dialog under a FrameLayout root. It hands two TextViews and a
 * PizzaImageView to BenefitDialogBaseBinding. Construction maps the tree into a four-slot array,
 * clears the root's tag, links the root to this binding and invalidates, so a first rebind is
 * requested. With no variables or observed fields, executeBindings only resets the dirty flag.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minor.pizzacompany.R;

public class BenefitDialogBinding extends BenefitDialogBaseBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The numbers are the slots these views fill in the bindings array. Slot 0 is the root, so
        // the array has 4 slots.
        sViewsWithIds.put(R.id.nrBenefitTitleTextView, 1);
        sViewsWithIds.put(R.id.okBtn, 2);
        sViewsWithIds.put(R.id.shadow_circleview, 3);
    }
    private final android.widget.FrameLayout root;

    public BenefitDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BenefitDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.lanlenia.PizzaImageView) bindings[3]
        );
        // The root is held here rather than in the base class. Its tag is cleared once mapBindings
        // has used it to find the view.
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        // Links the root view to this binding, so the binding can later be fetched from the view.
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 until invalidateAll sets it to 1, and 0 after executeBindings. Any nonzero value counts
     * as pending.
     */
    private long pendingFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 1;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
