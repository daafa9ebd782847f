/*
 * Binds a card holding title, amount and expired texts, two character images and five friend
 * images. All are located by ID into a 12-slot array and handed to the parent in a fixed order. It
 * observes no fields and keeps no variables. Its dirty flag only records that a full invalidation
 * is pending, and executeBindings just clears it without setting any view values.
 */
package app.binding2;

import androidx.databinding.ViewDataBinding;

public class ChallengeBannerBinding extends MultiImageBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // IDs take slots 1 to 11 after the root at slot 0, which is why mapBindings is given 12.
        sViewsWithIds.put(com.minor.pizzacompany.R.id.challengeBannerLayout, 1);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.pizzaManImageView, 2);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.challengeTitleTextView, 3);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.pizzaGirlImageView, 4);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.friend1, 5);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.friend2, 6);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.friend3, 7);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.friend4, 8);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.friend5, 9);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.challengeAmountTextView, 10);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.challengeExpiredTextView, 11);
    }
    // views
    private final androidx.cardview.widget.CardView rootView;
    private long mDirtyFlags = -1L;

    public ChallengeBannerBinding(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ChallengeBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        // Local field count 0 means nothing is observed; the slots go to the parent in its own
        // parameter order, e.g. slot 10 (challengeAmountTextView) first and slot 2
        // (pizzaManImageView) last.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[3]
                , (com.lanlenia.PizzaImageView) bindings[5]
                , (com.lanlenia.PizzaImageView) bindings[6]
                , (com.lanlenia.PizzaImageView) bindings[7]
                , (com.lanlenia.PizzaImageView) bindings[8]
                , (com.lanlenia.PizzaImageView) bindings[9]
                , (com.lanlenia.PizzaImageView) bindings[4]
                , (com.lanlenia.PizzaImageView) bindings[2]
                );
        // Slot 0 holds the root, which must be a CardView for this cast to succeed.
        this.rootView = (androidx.cardview.widget.CardView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; it keeps hasPendingBindings true until the next
                // executeBindings.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every input, since no observable was registered in any slot.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
