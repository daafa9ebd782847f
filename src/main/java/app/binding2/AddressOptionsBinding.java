/*
 * Concrete data binding for a layout whose root is a LinearLayout holding seven mapped child
 * views, which it hands up to RelativeRowBinding as typed references. The public constructor lets
 * mapBindings walk the inflated tree into an eight-slot array. The private constructor then casts
 * those slots, tags the root and schedules a first rebind. No variables or observed fields exist
 * here, so executeBindings only clears dirtyFlags, and hasPendingBindings reports whether that has
 * happened yet.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class AddressOptionsBinding extends RelativeRowBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    // view ids mapped to their index in the bindings array
    private static final SparseIntArray viewsWithIds;

    private long dirtyFlags;

    private final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slot 0 is left for the root LinearLayout, so the seven ids take slots 1 to 7, which is
        // why mapBindings is asked for an array of 8.
        sparseIntArray.put(R.id.setDefaultButton, 1);
        sparseIntArray.put(R.id.setDefaultTextView, 2);
        sparseIntArray.put(R.id.editAddressButton, 3);
        sparseIntArray.put(R.id.editAddressTextView, 4);
        sparseIntArray.put(R.id.deleteButton, 5);
        sparseIntArray.put(R.id.deleteTextView, 6);
        sparseIntArray.put(R.id.cancelButton, 7);
    }

    public AddressOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int bindingComponent) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    private AddressOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 7 is passed first, cast to TextView, and
        // the RelativeLayout and TextView pairs follow as slots 5 and 6, then 3 and 4, then 1 and
        // 2.
        super(bindingComponent, root, 0, (TextView) bindings[7], (RelativeLayout) bindings[5], (TextView) bindings[6], (RelativeLayout) bindings[3], (TextView) bindings[4], (RelativeLayout) bindings[1], (TextView) bindings[2]);
        // -1 sets every dirty bit until invalidateAll below narrows the value to 1.
        this.dirtyFlags = -1L;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        // The root was located through its layout tag during mapping; clearing it leaves the
        // view's tag free for other use.
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
