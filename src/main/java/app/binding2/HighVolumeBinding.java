/*
 * Binds a frame layout holding an image, a description text and a continue view, found by ID into
 * a 4-slot array. The slots go to the parent as slot 3, then 2, then 1. With no variables or
 * observed fields, invalidateAll only sets one dirty bit and requests a rebind. executeBindings
 * clears that bit without touching any view.
 */
package app.binding2;

import androidx.databinding.ViewDataBinding;

public class HighVolumeBinding extends HighVolumeDialogBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.minor.pizzacompany.R.id.highVolumeImageView, 1);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.highVolumeDescriptionTextView, 2);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.continueButton, 3);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    private long mDirtyFlags = -1L;

    public HighVolumeBinding(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root) {
        // Four slots: the root at 0 plus the three IDs mapped to 1 to 3 above; sIncludes is null
        // because nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HighVolumeBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                );
        // Slot 0 is the root and must be a FrameLayout for the cast to succeed.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 makes hasPendingBindings report true until executeBindings
                // resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable ID and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
