/*
 * Data binding for a layout with a back-to-menu button inside a LinearLayout, passed up to
 * BottomBarBinding. It has no variables and observes no fields, so executing bindings only clears
 * a dirty flag. The public constructor maps the view tree into a two-slot array, and the private
 * one casts those slots.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minor.pizzacompany.R;

public class BackToMenuBinding extends BottomBarBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The button fills slot 1 of the bindings array and the root container fills slot 0, which
        // is why mapBindings is given a size of 2.
        sViewsWithIds.put(R.id.backToMenuButton, 1);
    }

    public BackToMenuBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BackToMenuBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.LinearLayout) bindings[0]
        );
        this.bottomContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Starts at -1 and is set to 1 by the constructor's invalidateAll. executeBindings sets it to
     * 0, and hasPendingBindings reports any nonzero value.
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
        // Returns true for every variable id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
