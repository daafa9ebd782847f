/*
 * Binds a FrameLayout root holding a progress bar, a RecyclerView and an included empty-state
 * layout, which it keeps as a child binding. The include is observed as local field 0: its changes
 * set bit 0 of the dirty mask, invalidateAll sets bit 1 and also invalidates the child, and
 * executeBindings clears the mask and then runs the child's pending bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

public class RecentOrdersBinding extends RecentOrderBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags;

    static {
        // Slot 0, the root, contains one include, layout_empty_recent_order, whose binding lands
        // at index 1; the progress bar and list take indices 2 and 3 through the id table, giving
        // an array size of 4.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"layout_empty_recent_order"},
                new int[]{1},
                new int[]{R.layout.layout_empty_recent_order});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.progressbar, 2);
        VIEW_IDS.put(R.id.recyclerView, 3);
    }

    public RecentOrdersBinding(@NonNull final DataBindingComponent bindingComponent,
                        @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private RecentOrdersBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 reserves the single observed local field that onFieldChange handles for the
        // include.
        super(bindingComponent, root, 1,
                (SectionBinding) bindings[1],
                (ProgressBar) bindings[2],
                (RecyclerView) bindings[3]);
        mDirtyFlags = -1;
        // Makes this binding the include's container.
        setContainedBinding(includedBinding);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Invalidating the child as well keeps its views in step with a full rebind of this one.
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so a caller that flushes this binding flushes
        // the child too.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is accepted and ignored, since this binding stores no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Field 0 is the include; any other id is reported as unchanged.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeEmptyState((SectionBinding) object, fieldId);
    }

    private boolean onChangeEmptyState(final SectionBinding includedBinding,
                                       final int fieldId) {
        // Only field id 0 marks this binding dirty and returns true so a rebind follows; any other
        // id leaves the mask alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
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
        // Runs the include's pending bindings now instead of waiting for its own scheduled rebind.
        ViewDataBinding.executeBindingsOn(includedBinding);
    }
}
