/*
 * Connects a layout to the inherited fields: the root is a frame holding two recycler views, a
 * retry text view and a progress bar. The binding accepts a promotions-and-products view model as
 * its only variable. Construction maps five slots, passes slots 4, 2, 1 and 3 to the superclass in
 * its parameter order, clears the root tag, registers itself on the root and marks itself dirty.
 * There are no binding expressions, so executeBindings only clears the dirty word.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PromotionsAndProductsBinding extends CategoryAndProductsFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();

    static {
        viewIds.put(com.minor.pizzacompany.R.id.promotionRecyclerView, 1);
        viewIds.put(com.minor.pizzacompany.R.id.productRecyclerView, 2);
        viewIds.put(com.minor.pizzacompany.R.id.retryButton, 3);
        viewIds.put(com.minor.pizzacompany.R.id.listProgressbar, 4);
    }
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    private long dirtyFlags = -1L;
    public PromotionsAndProductsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root at index 0 plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    private PromotionsAndProductsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order: progress bar (slot 4), product list (2), promotion list (1), retry text
        // (3).
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets it.
                dirtyFlags = 0x2L;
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
        // Only variable id 9 is handled; the cast throws ClassCastException if the value is not
        // the view model type. Any other id returns false, so the caller learns that the variable
        // was not taken.
        if (9 == variableId) {
            setViewModel((com.lanlenia.android.promotionandproduct.PromotionsAndProductsViewModel) variable);
        }
        else {
            variableSet = false;
        }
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
    @Override
    public void setViewModel(@Nullable com.lanlenia.android.promotionandproduct.PromotionsAndProductsViewModel ViewModel) {
        // Only stores into the inherited mViewModel field; no dirty bit is set and no rebind is
        // requested here.
        this.mViewModel = ViewModel;
    }
}
