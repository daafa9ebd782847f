/*
 * Concrete ButtonListBinding for a layout with two ingredient RecyclerViews, their customize
 * buttons and a label. It declares no variables and observes nothing, so its binding cycle only
 * sets and clears one dirty bit. The views come from mapBindings through the id table in the
 * static block.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

public class IngredientsCustomizeBinding extends ButtonListBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which the
        // constructor casts to the container LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.leftIngredientsRecyclerView, 1);
        sViewsWithIds.put(R.id.leftIngredientsCustomizeButton, 2);
        sViewsWithIds.put(R.id.rightIngredientsLabel, 3);
        sViewsWithIds.put(R.id.rightIngredientsRecyclerView, 4);
        sViewsWithIds.put(R.id.rightIngredientsCustomizeButton, 5);
    }
    /**
     * Starts fully set until the constructor's invalidateAll lowers it to 1.
     */
    private long dirtyFlags = -1L;

    public IngredientsCustomizeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, includes, sViewsWithIds));
    }

    private IngredientsCustomizeBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // A local field count of 0 means there are no observed slots, which is why onFieldChange
        // always returns false.
        super(bindingComponent, view, 0, (LinearLayout) bindings[0], (Button) bindings[2], (RecyclerView) bindings[1], (Button) bindings[5], (TextView) bindings[3], (RecyclerView) bindings[4]);
        // Clears the binding tag that mapBindings used to locate the root.
        this.container.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit. It makes hasPendingBindings report true until
            // executeBindings clears it.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for every id while storing nothing, since no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no views to set, so a pass only resets the flag.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
