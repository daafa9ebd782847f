/*
 * Concrete data binding for a store list layout under a CoordinatorLayout root, which contains an
 * included fragment_store_detail layout with its own PizzaDetailBinding. The public constructor
 * maps the views into seven slots; the private one hands them to MapSelectStoreBinding, registers
 * the included binding and marks everything dirty. Dirty state uses two bits: 0x2 from
 * invalidateAll and 0x1 when the included binding changes. invalidateAll, hasPendingBindings and
 * executeBindings each also reach into the included binding.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

public class StoreListFragmentBinding extends MapSelectStoreBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final CoordinatorLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        // Slot 1 is the view that holds the include; setIncludes puts the fragment_store_detail
        // binding into slot 2, so bindings[2] below is a PizzaDetailBinding rather than a plain
        // view.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[] {"fragment_store_detail"}, new int[] {2}, new int[] {R.layout.fragment_store_detail});
        sViewsWithIds = new SparseIntArray();
        // The remaining ids take slots 3 to 6, and slot 0 is the root, giving seven slots in all.
        sViewsWithIds.put(R.id.progressbar, 3);
        sViewsWithIds.put(R.id.bottomSheetStoreList, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.bottomSheetProgressbar, 6);
    }

    public StoreListFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private StoreListFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves local field id 0, the id that onFieldChange maps to
        // the included binding.
        super(bindingComponent, root, 1
                , (ProgressBar) bindings[6]
                , (FrameLayout) bindings[1]
                , (FrameLayout) bindings[4]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[5]
                , (PizzaDetailBinding) bindings[2]
        );
        // emptyContainer and the root have their mapping tags cleared here; setRootTag then ties
        // the root to this binding.
        this.emptyContainer.setTag(null);
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marks this binding as includedLayout's container before invalidateAll, which also calls
        // into includedLayout.
        setContainedBinding(includedLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x2, replacing any 0x1 left by an included-binding change;
            // hasPendingBindings only needs a nonzero value.
            mDirtyFlags = 2;
        }
        includedLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here too, even when this binding's
        // own flags are 0.
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return setDirtyFlag((PizzaDetailBinding) object, fieldId);
        }
        return false;
    }

    /**
     * For example, fieldId 0 sets bit 0x1, so flags of 0x0 become 0x1 and hasPendingBindings turns
     * true; any other fieldId leaves the flags unchanged and returns false.
     */
    private boolean setDirtyFlag(PizzaDetailBinding ViewBinding, int fieldId) {
        // Field id 0 stands for a change of the whole included binding.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the included binding's own pending bindings, so one pass here
        // also settles includedLayout.
        executeBindingsOn(includedLayout);
    }
}
