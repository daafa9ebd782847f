/*
 * Concrete data binding for the dining-options-home layout that fills the DialogButtonsBinding
 * view fields and binds no variables. The public constructor lets mapBindings fill a six-slot
 * array: slot 0 is the root and slots 1 to 5 come from VIEW_ID_MAP. The private constructor casts
 * those slots into the superclass fields. dirtyFlags is the only state and is updated under
 * synchronized(this): invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class DiningOptionsHomeBinding extends DialogButtonsBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEW_ID_MAP;

    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    static {
        INCLUDES = null;
        // Each value is an index into the bindings array; for example, btDiningOptionsHomeDelivery
        // lands in slot 4, which the private constructor passes as the first Button.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(com.minor.pizzacompany.R.id.ivDiningOptionsHomeLocation, 1);
        VIEW_ID_MAP.put(com.minor.pizzacompany.R.id.tvDiningOptionsHomeLabel, 2);
        VIEW_ID_MAP.put(com.minor.pizzacompany.R.id.tvDiningOptionsHomeSelectAddress, 3);
        VIEW_ID_MAP.put(com.minor.pizzacompany.R.id.btDiningOptionsHomeDelivery, 4);
        VIEW_ID_MAP.put(com.minor.pizzacompany.R.id.btDiningOptionsHomePickUp, 5);
    }

    public DiningOptionsHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEW_ID_MAP));
    }
    private DiningOptionsHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // -1 sets every bit, so the binding counts as pending until invalidateAll narrows it to 1
        // at the end of the constructor.
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Slot 0 is the root itself. Its binding tag has served its purpose once mapBindings
        // located it, so the tag is cleared.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions are bound, so a rebind only resets the flag to 0, after which
        // hasPendingBindings returns false.
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
}
