/*
 * Concrete binding for the marker info window: it maps the layout's views into a five-slot array
 * and passes them to ActionButtonsBinding. No variables or observed fields are bound, so its only
 * state is dirtyFlags. invalidateAll marks the binding dirty and schedules a rebind, and
 * executeBindings only clears the flag, so hasPendingBindings is true only between those two
 * steps.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public class MarkerInfoWindowBinding extends ActionButtonsBinding {

    private static final IncludedLayouts includes;
    private static final SparseIntArray sparseViewIds;
    private long dirtyFlags;

    public MarkerInfoWindowBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings fills five slots: slot 0 with the root ConstraintLayout and slots 1 to 4
        // with the views whose ids are listed in sparseViewIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, includes, sparseViewIds));
    }

    @Override
    public void invalidateAll() {
label0:
        {
            // The flag is written under the instance lock because executeBindings and
            // hasPendingBindings read and clear it under the same lock.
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

    private MarkerInfoWindowBinding(DataBindingComponent bindingcomponent, View view, Object aobj[]) {
        // Slots are passed in the superclass's parameter order, not in slot order; for example,
        // slot 4, the location button, is the second view argument.
        super(bindingcomponent, view, 0, (ConstraintLayout)aobj[0], (FloatingActionButton)aobj[4], (LinearLayout)aobj[2], (PizzaImageView)aobj[3], (PizzaImageView)aobj[1]);
        // -1 sets every dirty bit until invalidateAll below narrows the value to 1.
        dirtyFlags = -1L;
        // Clears the tag on the root layout after mapBindings has used the layout's tags to find
        // the views.
        rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        includes = null;
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.pivMarkerInfoWindowNotch, 1);
        sparseViewIds.put(R.id.llMarkerInfoWindowView, 2);
        sparseViewIds.put(R.id.pivLocationMapViewMarker, 3);
        sparseViewIds.put(R.id.fabMyCurrentLocation, 4);
    }
}
