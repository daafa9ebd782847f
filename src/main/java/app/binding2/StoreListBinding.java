/*
 * Concrete SearchLocationBinding for a store list screen with a search view, a RecyclerView and a
 * progress bar under a ConstraintLayout root. It declares no variables and observes no LiveData,
 * so its binding cycle only sets and clears one dirty bit. Callers work with the view fields
 * directly.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaSearchView;

public class StoreListBinding extends SearchLocationBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // These views have no binding expressions, so they are mapped by id into slots 1 to 3.
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.storeSearchView, 1);
        sViewsWithIds.put(R.id.storeListRecyclerView, 2);
        sViewsWithIds.put(R.id.storeListProgressbar, 3);
    }
    private long dirtyFlags = -1L;

    public StoreListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, includes, sViewsWithIds));
    }

    private StoreListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed in the order the superclass expects: root 0, progress bar 3, list 2 and
        // search view 1.
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[0], (ProgressBar) bindings[3], (RecyclerView) bindings[2], (PizzaSearchView) bindings[1]);
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the only dirty bit and schedules a pass. executeBindings clears the bit without
            // touching any view.
            this.dirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observed change can reach this method with a slot to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, and afterwards hasPendingBindings returns false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
