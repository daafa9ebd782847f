/*
 * Concrete data-binding implementation of JoinCampaignWarningBinding for a FrameLayout-rooted
 * layout. mapBindings fills five slots: the root at 0 and four views found by id. The private
 * constructor passes the four id'd views to the superclass. With no variables or observed fields,
 * the dirty flag only records that a bind is pending, and executeBindings just clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public class NrBenefitBinding extends JoinCampaignWarningBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * -1 makes hasPendingBindings true from construction; invalidateAll sets it to 1, and
     * executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;
    private final FrameLayout rootLayout;
    public NrBenefitBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root,
            ViewDataBinding.mapBindings(dataBindingComponent, root, 5, includes, viewsWithIds));
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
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
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    private NrBenefitBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Superclass argument order is not slot order. Slot 3 (cancelButton) goes first, then 1
        // (nrBenefitTitleTextView), 2 (proceedButton) and 4 (shadow_circleview), so any change to
        // the slot table must keep these indexes in step.
        super(dataBindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (PizzaImageView) bindings[4]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the first rebind is requested only after rootLayout is assigned and its
        // tag cleared.
        invalidateAll();
    }
    // Maps view ids to their index in the bindings array
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.nrBenefitTitleTextView, 1);
        viewsWithIds.put(R.id.proceedButton, 2);
        viewsWithIds.put(R.id.cancelButton, 3);
        viewsWithIds.put(R.id.shadow_circleview, 4);
    }
}
