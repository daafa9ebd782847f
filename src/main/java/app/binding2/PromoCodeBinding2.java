/*
 * Concrete binding for a promo code option row: it maps seven view slots and passes all of them to
 * OptionItemBinding, with the checkable root layout last. The row shows the description, code,
 * condition icon and text, a dash view and a remove button. Nothing is bound to variables, so the
 * class only tracks a dirty flag, which invalidateAll sets and executeBindings clears.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.minor.pizzacompany.R;
import com.lanlenia.CheckableLinearLayout;

public class PromoCodeBinding2 extends OptionItemBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray sparseViewIds;
    private long dirtyFlags;

    public PromoCodeBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Seven slots: 0 is the root CheckableLinearLayout, 1 to 6 are the views in sparseViewIds,
        // for example the remove button at 6.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, sparseViewIds));
    }

    @Override
    public void invalidateAll() {
label0:
        {
            synchronized (this) {
                dirtyFlags = 1L;
                break label0;
            }
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag stays non-zero from construction or invalidateAll until executeBindings runs.
        synchronized (this) {
            if(dirtyFlags != 0L) {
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
    protected boolean onFieldChange(int i, Object obj, int j) {
        return false;
    }

    private PromoCodeBinding2(DataBindingComponent bindingcomponent, View view, Object aobj[]) {
        // Slot 5, the dash view, is the first view argument and the root in slot 0 is the last;
        // this order follows the superclass constructor, not the slot numbers.
        super(bindingcomponent, view, 0, (View)aobj[5], (TextView)aobj[2], (AppCompatImageView)aobj[3], (TextView)aobj[4], (TextView)aobj[1], (AppCompatTextView)aobj[6], (CheckableLinearLayout)aobj[0]);
        dirtyFlags = -1L;
        // optionLayout is inherited; its tag is cleared before setRootTag associates the inflated
        // view with this binding.
        optionLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        includes = null;
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.promoDescriptionTextView, 1);
        sparseViewIds.put(R.id.promoCodeTextView, 2);
        sparseViewIds.put(R.id.promoConditionImageView, 3);
        sparseViewIds.put(R.id.promoConditionTextView, 4);
        sparseViewIds.put(R.id.dashPromoCode, 5);
        sparseViewIds.put(R.id.removePromoCodeTextViewButton, 6);
    }
}
