/*
 * Concrete binding for the loyalty invite layout; it wires views into FragmentInviteLoyaltyBinding
 * but binds no data. The public constructor maps the root's views into one array slot per ID. The
 * private constructor casts those slots to the superclass's view parameters, and invalidateAll
 * then marks the binding dirty and asks for a rebind. executeBindings only clears the dirty flags,
 * so the binding reports pending work from construction until its first execution.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class LoyaltyBinding extends FragmentInviteLoyaltyBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the bindings array; slot 0 is kept for the root, so these
     * views take slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loyaltyLogoImageView, 1);
        sViewsWithIds.put(R.id.collectPointsTextView, 2);
        sViewsWithIds.put(R.id.collectPointsDescriptionTextView, 3);
        sViewsWithIds.put(R.id.pointStartTextView, 4);
        sViewsWithIds.put(R.id.pointMiddleReceiveTextView, 5);
        sViewsWithIds.put(R.id.pointEndReceiveTextView, 6);
        sViewsWithIds.put(R.id.connectLoyaltyButton, 7);
        sViewsWithIds.put(R.id.skipLoyaltyButton, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LoyaltyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers the root in slot 0 plus the eight mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LoyaltyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not by slot number;
        // for example, slot 3 goes first.
        super(bindingComponent, root, 0
            , (TextView) bindings[3], (TextView) bindings[2], (Button) bindings[7], (ImageView) bindings[1], (TextView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (Button) bindings[8]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Set to 0x2 rather than cleared, so hasPendingBindings returns true until
            // executeBindings resets it to 0.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as accepted without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, matching the local field count of 0 given to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
