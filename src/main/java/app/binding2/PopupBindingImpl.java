/*
 * Concrete data binding for a popup layout with a description text and a positive button.
 * mapBindings fills a three-slot array from the view tree: sViewsWithIds places the two views at
 * slots 1 and 2, and the root frame goes at slot 0. The private constructor passes slots 1 and 2
 * to the superclass and keeps slot 0 itself. The binding has no variables and no observed fields,
 * so the dirty flag only records whether executeBindings still has to run.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class PopupBindingImpl extends DelayedPopupBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes
;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popupDescriptionTextView, 1);
        sViewsWithIds.put(R.id.popupPositiveButton, 2);
    }
    // views
    private final android.widget.FrameLayout rootLayout;

    public PopupBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private PopupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root frame is not a superclass field, so it is kept here. Its tag is cleared now
        // that mapBindings has used it to locate the view.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
