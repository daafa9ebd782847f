/*
 * Binds the challenge card layout. Eight views are found by id, cast and passed to the superclass,
 * and the card root at slot 0 is kept here. With no variables or observed fields, the binding's
 * state is just a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.binding2;

import android.view.View;

public class ChallengeBinding extends ChallengeBindingBase  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These fill slots 1 to 8 in the mapBindings array, and the five friend image views take the
     * consecutive slots 2 through 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.minor.pizzacompany.R.id.challengeBannerImageView, 1);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.friend1, 2);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.friend2, 3);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.friend3, 4);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.friend4, 5);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.friend5, 6);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.challengeExpiredTextView, 7);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.joinChallengeButton, 8);
    }
    // views
    private final androidx.cardview.widget.CardView cardView;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1.
     */
    private long mDirtyFlags = -1L;
    public ChallengeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array size 9 covers the root at slot 0 plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ChallengeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor, not slot order. For example, slot 7, the
        // expired text, comes second, ahead of the friend images in slots 2 to 6.
        super(bindingComponent, root, 0
                , (com.lanlenia.PizzaImageView) bindings[1]
                , (android.widget.TextView) bindings[7]
                , (com.lanlenia.PizzaImageView) bindings[2]
                , (com.lanlenia.PizzaImageView) bindings[3]
                , (com.lanlenia.PizzaImageView) bindings[4]
                , (com.lanlenia.PizzaImageView) bindings[5]
                , (com.lanlenia.PizzaImageView) bindings[6]
                , (android.widget.TextView) bindings[8]
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        setRootTag(root);
        // Schedules the first pass; hasPendingBindings reports true until it runs.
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
    public boolean setVariable(int variableId, Object variable) {
        // Every id is accepted and ignored, since no variable feeds any view.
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
