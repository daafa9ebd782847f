/*
 * Data binding whose CoordinatorLayout root holds a FrameLayout, an included
 * layout_order_details_bottom_sheet bound as OrderDriverBinding, and a progress bar. The included
 * binding is registered as contained, so invalidateAll, executeBindings and hasPendingBindings
 * each also act on it. One observed local field, id 0, sets a dirty bit here when the included
 * binding reports a change.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.minor.pizzacompany.R;

public class OrderDetailsBinding extends RealtimePizzaTrackerBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        // Four slots: 0 is the root, 1 the FrameLayout, 2 the included binding and 3 the progress
        // bar. setIncludes(1, ...) records that the include sits inside the view at slot 1 and
        // that its binding goes to slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1,
                new String[] {"layout_order_details_bottom_sheet"},
                new int[] {2},
                new int[] {R.layout.layout_order_details_bottom_sheet});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressbar, 3);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout bottomSheetRoot;

    public OrderDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private OrderDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves id 0, the only id onFieldChange handles.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[1]
                , (OrderDriverBinding) bindings[2]
                , (android.widget.ProgressBar) bindings[3]
        );
        // trackerContainer is a superclass field, so it is only usable after super returns.
        this.trackerContainer.setTag(null);
        this.bottomSheetRoot = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.bottomSheetRoot.setTag(null);
        // Registers the included binding as contained, so its changes reach onFieldChange with
        // local field id 0 and its rebinds run with this binding.
        setContainedBinding(this.headerLayout);
        setRootTag(root);
        invalidateAll();
    }
    private long pendingFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2 and replaces any earlier bits; bit 0x1 is set only by
            // onChangeBottomSheet.
            pendingFlags = 2;
        }
        // The included binding is invalidated too, so hasPendingBindings stays true until both
        // have executed.
        headerLayout.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            pendingFlags = 0;
        }
        // Flags are cleared before the included binding executes its own pending bindings.
        executeBindingsOn(headerLayout);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // This binding is pending while either its own flags or the included binding still has
        // work.
        if(headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any variable id and stores nothing.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBottomSheet((OrderDriverBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomSheet(OrderDriverBinding BottomSheet, int fieldId) {
        // Only field id 0 sets the dirty bit and returns true; any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // The OR keeps bits already set. For example, with pendingFlags at 2, the
                    // result is 2 | 1 = 3.
                    pendingFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

}
