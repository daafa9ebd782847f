/*
 * Connects a layout whose root is a linear layout holding one button, passing both to the
 * inherited fields; there are no variables. Construction maps the view tree into a two-slot array,
 * clears the root tag, registers the binding on the root and marks it dirty. executeBindings then
 * only resets the dirty word.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BackToMenuBinding2 extends SectionBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(com.minor.pizzacompany.R.id.backToMenuButton, 1);
    }

    private long dirtyFlags = -1L;
    public BackToMenuBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: index 0 is the root and index 1 is the button id listed in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    private BackToMenuBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root itself, becomes the inherited section container, so no separate root
        // field is kept here.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Uses the inherited field that the superclass constructor has just set from slot 0.
        this.sectionContainer.setTag(null);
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
