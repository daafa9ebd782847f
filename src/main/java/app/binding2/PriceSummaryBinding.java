/*
 * Concrete binding for an order price summary made of rows for amount, price excluding fee,
 * delivery fee, discount and total. A ten-slot view array from mapBindings is passed whole to
 * DetailsLayoutBinding. Nothing is data-bound, so the only state is a dirty flag: it is set at
 * construction and by invalidateAll and cleared by executeBindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.minor.pizzacompany.R;

public class PriceSummaryBinding extends DetailsLayoutBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray sparseViewIds;
    private long dirtyFlags;

    public PriceSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Ten slots: 0 is the root LinearLayout, and 1 to 9 are the rows and text views listed in
        // sparseViewIds, for example amountLayout at 1 and amountTextView at 2.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, includes, sparseViewIds));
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
        // The result comes from the flag alone, because this binding has no included child
        // bindings to ask.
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

    private PriceSummaryBinding(DataBindingComponent bindingcomponent, View view, Object aobj[])
    {
        // The root LinearLayout in slot 0 is the third view argument, and the delivery fee row
        // (slot 4) comes before the price-excluding-fee text (slot 3), so keep this order aligned
        // with the superclass signature.
        super(bindingcomponent, view, 0, (RelativeLayout)aobj[1], (TextView)aobj[2], (LinearLayout)aobj[0], (RelativeLayout)aobj[4], (TextView)aobj[5], (RelativeLayout)aobj[6], (TextView)aobj[7], (TextView)aobj[3], (RelativeLayout)aobj[8], (TextView)aobj[9]);
        dirtyFlags = -1L;
        // contentLayout is inherited from the superclass; its tag is cleared before setRootTag
        // links the inflated view to this binding.
        contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        includes = null;
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.amountLayout, 1);
        sparseViewIds.put(R.id.amountTextView, 2);
        sparseViewIds.put(R.id.priceExcludeFeeTextView, 3);
        sparseViewIds.put(R.id.deliveryFeeLayout, 4);
        sparseViewIds.put(R.id.deliveryFeeTextView, 5);
        sparseViewIds.put(R.id.discountLayout, 6);
        sparseViewIds.put(R.id.discountTextView, 7);
        sparseViewIds.put(R.id.priceLayout, 8);
        sparseViewIds.put(R.id.totalPriceTextView, 9);
    }
}
