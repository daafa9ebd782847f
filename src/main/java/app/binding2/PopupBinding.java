/*
 * Binds a popup card: a FrameLayout root holds a CardView with a title, a close button, an image,
 * a description and a button text view, all mapped into seven slots and passed to the superclass.
 * There are no variables or observed fields, so dirty bit 0x1 only tracks a requested rebind, and
 * executeBindings clears it without touching the views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public class PopupBinding extends CardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;
    private final FrameLayout frameLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 come from these ids; slot 0, the root, is found through its binding tag.
        sViewsWithIds.put(R.id.cardLayout, 1);
        sViewsWithIds.put(R.id.popupTitleTextView, 2);
        sViewsWithIds.put(R.id.popupCloseButton, 3);
        sViewsWithIds.put(R.id.popupImageView, 4);
        sViewsWithIds.put(R.id.popupDescriptionTextView, 5);
        sViewsWithIds.put(R.id.popupButtonTextView, 6);
    }

    public PopupBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private PopupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is card (slot 1), button text (6), close button (3), description
        // (5), image (4), then title (2).
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (TextView) bindings[6]
                , (PizzaImageView) bindings[3]
                , (TextView) bindings[5]
                , (PizzaImageView) bindings[4]
                , (TextView) bindings[2]
        );
        frameLayout = (FrameLayout) bindings[0];
        // Clears the root's binding tag once mapping is done.
        frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit, so a plain assignment is enough to mark everything dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObj, int _internalCallbackOtherObj1) {
        // No observables are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
