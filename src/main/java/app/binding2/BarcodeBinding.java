/*
 * Binds a barcode screen layout to typed view fields. A static table gives nine view ids their
 * slots, the public constructor has ViewDataBinding.mapBindings fill ten slots from the root, and
 * the private constructor passes them to the superclass in its parameter order. The layout has no
 * variables, so setVariable accepts any id, onFieldChange ignores every field and executeBindings
 * only clears the dirty flag. Each read or write of that flag locks on the instance.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

/**
 * The superclass name differs from this class only in letter case.
 */
public class BarcodeBinding extends BarCodeBinding  {

    /**
     * Null tells mapBindings that this layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the coordinator root, found without an id; ids fill slots 1 to 9.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.barcodeContainer, 2);
        sViewsWithIds.put(R.id.titleQRCodeTextView, 3);
        sViewsWithIds.put(R.id.descriptionQRCodeTextView, 4);
        sViewsWithIds.put(R.id.barcodeBackground, 5);
        sViewsWithIds.put(R.id.barcodeImageView, 6);
        sViewsWithIds.put(R.id.codeTextView, 7);
        sViewsWithIds.put(R.id.titleDescriptionTextView, 8);
        sViewsWithIds.put(R.id.shortDescriptionTextView, 9);
    }

    /**
     * Starting at -1 sets every bit, so an instance reports pending bindings even before the
     * constructor's invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public BarcodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private BarcodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order; slot 0 is passed in as
        // coordinatorLayout.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.lanlenia.android.common.ui.BarCodeView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        // The root is also a superclass field, so its tag is cleared through that field.
        this.coordinatorLayout.setTag(null);

        setRootTag(root);
        // This marks the binding dirty and requests a rebind, so executeBindings first runs after
        // the root is tagged.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since with no variables one flag covers the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Nothing is stored, so every variable id reports success without changing the views.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so each change returns false and schedules no
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole binding step, and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0L;
        }
    }
}
