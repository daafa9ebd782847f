/*
 * Holds a data binding for the recommended products layout, which has a LinearLayout root. The
 * constructor asks mapBindings for four slots: sViewsWithIds finds the title, progress bar and
 * list by id into slots 1 to 3, and slot 0 is taken as the root. invalidateAll marks the single
 * dirty bit and requests a rebind, and executeBindings clears it since there is nothing to write.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

/**
 * Data binding for the recommended products that the cart's view stubs inflate: a title, a
 * progress bar and the product list. It has no variables.
 */
public class LayoutRecommendedProductsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The slots must match the casts in the
     * constructor; for example, rvRecommendedProducts at slot 3 is read as a RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvRecommendedProductsTitle, 1);
        sViewsWithIds.put(R.id.progressRecommendedProducts, 2);
        sViewsWithIds.put(R.id.rvRecommendedProducts, 3);
    }

    public final TextView tvRecommendedProductsTitle;

    public final ProgressBar progressRecommendedProducts;

    public final RecyclerView rvRecommendedProducts;

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LayoutRecommendedProductsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutRecommendedProductsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvRecommendedProductsTitle = (TextView) bindings[1];
        this.progressRecommendedProducts = (ProgressBar) bindings[2];
        this.rvRecommendedProducts = (RecyclerView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here, because the three other views were mapped by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            mDirtyFlags = 0;
        }
    }
}
