/*
 * Connects a dialog layout to inherited fields: the root is a frame with three text views and a
 * shadow image view, and no variables are declared. The public constructor maps the tree into five
 * slots. The private constructor passes slots 1 to 4 to the superclass, keeps slot 0 as the root
 * frame, and marks the binding dirty so that one rebind is scheduled, which changes no view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ConfirmationBinding extends VoucherRedeemDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        // These slot numbers decide the casts below: slot 1 is nrBenefitTitleTextView, 2 is
        // confirmationBtn, 3 is backToEditBtn and 4 is shadow_circleview.
        viewIds.put(com.minor.pizzacompany.R.id.nrBenefitTitleTextView, 1);
        viewIds.put(com.minor.pizzacompany.R.id.confirmationBtn, 2);
        viewIds.put(com.minor.pizzacompany.R.id.backToEditBtn, 3);
        viewIds.put(com.minor.pizzacompany.R.id.shadow_circleview, 4);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    private long dirtyFlags = -1L;
    public ConfirmationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at index 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private ConfirmationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 first, then 2, 1
        // and 4. Changing a slot number in viewIds without changing these indices would hand the
        // wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.lanlenia.PizzaImageView) bindings[4]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Sets the dirty word to 1 and requests a rebind, which runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
