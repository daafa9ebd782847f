/*
 * Concrete data-binding implementation of ItemTorveTiaBinding for a FrameLayout-rooted item.
 * mapBindings fills two slots, the root at 0 and the ivPizzaOfTheMonth image at 1, and the private
 * constructor hands the image to the superclass. With no variables or observed fields, the dirty
 * flag only marks that a bind is pending, and executeBindings clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.RoundedImageView;

public class PizzaOfTheMonthBinding extends ItemTorveTiaBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1, so the binding is pending from creation; invalidateAll sets it to 1, and
     * executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;
    /**
     * Shares its name with the constructor parameter. Inside the constructor, a bare root means
     * the View parameter passed to setRootTag, and this.root means this FrameLayout field.
     */
    private final FrameLayout root;
    public PizzaOfTheMonthBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root,
            ViewDataBinding.mapBindings(dataBindingComponent, root, 2, includes, viewsWithIds));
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

    private PizzaOfTheMonthBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 0
            , (RoundedImageView) bindings[1]
            );
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // Maps view ids to their index in the bindings array
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // Index 1 must match the bindings[1] cast in the private constructor; together with the
        // root at 0 it fills the 2 slots given to mapBindings.
        viewsWithIds.put(R.id.ivPizzaOfTheMonth, 1);
    }
}
