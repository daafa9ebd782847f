/*
 * Connects a layout to the inherited binding fields: the root is a frame that holds a button and a
 * shadow image view, and there are no variables or observed fields. The public constructor maps
 * the view tree into a three-slot array. The private constructor hands slots 1 and 2 to the
 * superclass, keeps slot 0 as the root frame, and then marks everything dirty. executeBindings
 * only clears the dirty word, so a rebind changes no view.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BackToHomeBinding extends FeedbackPopupDialogBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * layout root.
     */
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(com.minor.pizzacompany.R.id.backToHomeButton, 1);
        viewIds.put(com.minor.pizzacompany.R.id.shadow_circleview, 2);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    /**
     * Starts nonzero, so hasPendingBindings reports true even before invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    public BackToHomeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two ids in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    private BackToHomeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (com.lanlenia.PizzaImageView) bindings[2]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag once mapping has read it.
        this.rootFrame.setTag(null);
        // Records this binding on the root so it can be found from the view later.
        setRootTag(root);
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
        // The id and value are ignored and nothing is stored.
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
