/*
 * Concrete binding for a recent-order dialog whose layout includes a DialogHeaderBinding inside a
 * container layout. The header binding is the one observed field: onFieldChange routes its changes
 * to onChangeViewholder, which marks bit 1 dirty. Invalidating, running and checking pending
 * bindings each also reach the included binding, so the dialog and its header update together.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public class RecentOrderDialogBinding extends DialogRecentOrderBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray sparseViewIds;

    /**
     * Slot 0 of the mapped array; it is kept only so its tag can be cleared in the constructor.
     */
    @Nullable
    private final FrameLayout rootLayout;

    /**
     * Slot 1, the layout that hosts the included header binding.
     */
    @Nullable
    private final LinearLayout containerLayout;

    private long dirtyFlags;

    public RecentOrderDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots: 0 root frame, 1 container, 2 the included header binding created from the
        // includes table, 3 progress bar and 4 clear image.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, sparseViewIds));
    }

    private boolean onChangeViewholder(DialogHeaderBinding viewholder, int i) {
        // Only property id 0, the notification for the whole child, is handled; any other property
        // change is ignored and reported as not handled.
        if(i != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void invalidateAll() {
label0:
        {
            synchronized (this) {
                // 2 is the bit reserved for a full invalidation, separate from bit 1, which
                // records header changes.
                dirtyFlags = 2L;
                break label0;
            }
        }
        // The included binding is invalidated too, so it rebinds along with this one.
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        // Runs any pending bindings on the header after this binding's own flag is cleared.
        executeBindingsOn(contentBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if(dirtyFlags != 0L) {
                return true;
            }
        }
        // A pending rebind in the header counts as pending for the whole dialog.
        if(contentBinding.hasPendingBindings()) {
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
    protected boolean onFieldChange(int i, Object obj, int j) {
        // Field 0 is the only observed field, the header binding, and is declared by the
        // localFieldCount of 1 passed to super.
        if(i != 0) {
            return false;
        }
        return onChangeViewholder((DialogHeaderBinding)obj, j);
    }

    private RecentOrderDialogBinding(DataBindingComponent bindingcomponent, View view, Object aobj[]) {
        // The header binding from slot 2 goes to the superclass together with the clear image
        // (slot 4) and the progress bar (slot 3).
        super(bindingcomponent, view, 1, (PizzaImageView)aobj[4], (ProgressBar)aobj[3], (DialogHeaderBinding)aobj[2]);
        dirtyFlags = -1L;
        rootLayout = (FrameLayout)aobj[0];
        rootLayout.setTag(null);
        containerLayout = (LinearLayout)aobj[1];
        containerLayout.setTag(null);
        // Registers the header as a contained binding so that it shares this binding's lifecycle
        // and rebinding.
        setContainedBinding(contentBinding);
        setRootTag(view);
        invalidateAll();
    }

    static {
        // The includes table covers all five slots; container slot 1 includes one layout,
        // viewholder_recent_order_dialog, whose binding is placed in slot 2.
        includes = new IncludedLayouts(5);
        includes.setIncludes(1, new String[] {
                "viewholder_recent_order_dialog"
        }, new int[] {
                2
        }, new int[] {
                R.layout.viewholder_recent_order_dialog
        });
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.progressbar, 3);
        sparseViewIds.put(R.id.clear, 4);
    }
}
