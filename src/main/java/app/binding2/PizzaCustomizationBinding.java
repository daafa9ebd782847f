/*
 * Data binding for a pizza customization screen under a RelativeLayout root. It passes eleven
 * views to PizzaCustomizationBinding2: sauce and ingredient frames, progress bars, lists and
 * labels, plus an included layout_done_with_total_price bound as ButtonPairBinding. The included
 * binding is registered as contained, so invalidation, execution and pending checks also cover it.
 * Observed local field 0 sets a dirty bit when it changes.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minor.pizzacompany.R;

public class PizzaCustomizationBinding extends PizzaCustomizationBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        // Twelve slots in all. setIncludes(0, ...) places the include directly under the root in
        // slot 0 and puts its binding in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
                new String[] {"layout_done_with_total_price"},
                new int[] {1},
                new int[] {R.layout.layout_done_with_total_price});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 11 are filled from these ids, and the constructor casts each index, so an
        // index here must match the type cast there.
        sViewsWithIds.put(R.id.changeToppingButton, 2);
        sViewsWithIds.put(R.id.flPizzaCustomizationSauce, 3);
        sViewsWithIds.put(R.id.rvPizzaCustomizationSauce, 4);
        sViewsWithIds.put(R.id.pbPizzaCustomizationSauce, 5);
        sViewsWithIds.put(R.id.flPizzaCustomizationIngredient, 6);
        sViewsWithIds.put(R.id.tvPizzaCustomizationIngredientTopping, 7);
        sViewsWithIds.put(R.id.rvPizzaCustomizationIngredientTopping, 8);
        sViewsWithIds.put(R.id.tvPizzaCustomizationAdditionalIngredient, 9);
        sViewsWithIds.put(R.id.rvPizzaCustomizationAdditionalIngredient, 10);
        sViewsWithIds.put(R.id.pbPizzaCustomizationIngredient, 11);
    }
    private final android.widget.RelativeLayout pizzaCustomizationRoot;

    public PizzaCustomizationBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PizzaCustomizationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order; slot 6 comes before
        // slot 3, for example. Each cast must match the real view class, or ClassCastException is
        // thrown.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (android.widget.FrameLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[3]
                , (ButtonPairBinding) bindings[1]
                , (android.widget.ProgressBar) bindings[11]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
        );
        // Registers the included binding as contained, so its changes reach onFieldChange as local
        // field id 0.
        setContainedBinding(this.buttonPair);
        this.pizzaCustomizationRoot = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root. setRootTag then links the root view
        // to this binding.
        this.pizzaCustomizationRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * -1 before the constructor's invalidateAll and 0 after executeBindings. Any nonzero value
     * means a rebind is pending.
     */
    private long pendingFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2 and replaces any earlier bits; bit 0x1 is set only by
            // onChangeDoneWithTotalPrice.
            pendingFlags = 2;
        }
        // The included binding is invalidated as well, so the pending check stays true until it
        // has executed too.
        buttonPair.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
        // Flags are reset first, then the included binding runs its own pending bindings.
        executeBindingsOn(buttonPair);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // Pending if either this binding or the included button-pair binding still has work.
        if(buttonPair.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts any variable id without storing the value.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the included binding. Any other id falls through and returns
                // false.
                return onChangeDoneWithTotalPrice((ButtonPairBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDoneWithTotalPrice(ButtonPairBinding DoneWithTotalPrice, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // The OR keeps the invalidate bit. For example, with pendingFlags at 2, the
                    // result is 2 | 1 = 3, and a field id other than 0 leaves it unchanged.
                    pendingFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
