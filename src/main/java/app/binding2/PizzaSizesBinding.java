/*
 * Concrete binding for a three-option pizza size picker: it maps fifteen view slots and passes
 * fourteen of them to OptionsListBinding, keeping the root frame itself. Each size has a root
 * frame, a checkable layout and two text views, and only medium and large also have an image. The
 * dirty flag follows the usual cycle: construction and invalidateAll set it and request a rebind,
 * and executeBindings clears it without touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.minor.pizzacompany.R;
import com.lanlenia.CheckableLinearLayout;
import com.lanlenia.PizzaImageView;

public class PizzaSizesBinding extends OptionsListBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray sparseViewIds;

    /**
     * Slot 0 of the mapped array, kept here because the superclass receives only slots 1 to 14.
     */
    @Nullable
    private final FrameLayout rootLayout;

    private long dirtyFlags;

    public PizzaSizesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Fifteen slots: 0 is the root frame, 1 to 4 belong to the small size (root, layout, text,
        // detail), 5 to 9 to the medium size with its image at 7, and 10 to 14 to the large size
        // with its image at 12.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 15, includes, sparseViewIds));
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

    private PizzaSizesBinding(DataBindingComponent bindingcomponent, View view, Object aobj[]) {
        // The arguments run from large to small, so the superclass's parameter order differs from
        // the slot numbers; the small group has four entries because it has no image.
        super(bindingcomponent, view, 0, (PizzaImageView)aobj[12], (TextView)aobj[14], (CheckableLinearLayout)aobj[11], (FrameLayout)aobj[10], (TextView)aobj[13], (TextView)aobj[9], (PizzaImageView)aobj[7], (CheckableLinearLayout)aobj[6], (FrameLayout)aobj[5], (TextView)aobj[8], (TextView)aobj[4], (CheckableLinearLayout)aobj[2], (FrameLayout)aobj[1], (TextView)aobj[3]);
        // Starts fully dirty; invalidateAll at the end of the constructor replaces this with 1.
        dirtyFlags = -1L;
        rootLayout = (FrameLayout)aobj[0];
        // Clears the root frame's tag once mapping is done; setRootTag then marks the inflated
        // view as belonging to this binding.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        includes = null;
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.pizzaSizeSmallRootLayout, 1);
        sparseViewIds.put(R.id.pizzaSizeSmallLayout, 2);
        sparseViewIds.put(R.id.pizzaSizeSmallTextView, 3);
        sparseViewIds.put(R.id.pizzaSizeSmallDetailTextView, 4);
        sparseViewIds.put(R.id.pizzaSizeMediumRootLayout, 5);
        sparseViewIds.put(R.id.pizzaSizeMediumLayout, 6);
        sparseViewIds.put(R.id.pizzaSizeMediumImageView, 7);
        sparseViewIds.put(R.id.pizzaSizeMediumTextView, 8);
        sparseViewIds.put(R.id.pizzaSizeMediumDetailTextView, 9);
        sparseViewIds.put(R.id.pizzaSizeLargeRootLayout, 10);
        sparseViewIds.put(R.id.pizzaSizeLargeLayout, 11);
        sparseViewIds.put(R.id.pizzaImageView2, 12);
        sparseViewIds.put(R.id.pizzaSizeLargeTextView, 13);
        sparseViewIds.put(R.id.pizzaSizeLargeDetailTextView, 14);
    }
}
