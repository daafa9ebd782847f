/*
 * Concrete binding for a location banner: a frame root holding an icon image and a name text, with
 * no bound expressions. mapBindings fills three slots, which the private constructor reorders to
 * match the parent's parameters before invalidating. invalidateAll sets a single dirty bit, and
 * executeBindings clears it without touching any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public class LocationBinding extends ImageBannerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.locationIconImageView, 1);
        // Slots 1 and 2 are the icon and the text. Slot 0 is the root frame and is not listed.
        sViewsWithIds.put(R.id.tempLocationNameTextView, 2);
    }

    private long mDirtyFlags;

    public LocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root slot plus the two slots mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LocationBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The parent takes the image first and the container second, so the slots go in as 1, 0,
        // 2.
        super(
                bindingComponent,
                root,
                0,
                (PizzaImageView) bindings[1],
                (FrameLayout) bindings[0],
                (TextView) bindings[2]);
        mDirtyFlags = -1L;
        // bannerContainer is the parent's field for slot 0, the root frame, so this clears the
        // root's tag.
        bannerContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks a rebind as needed, and hasPendingBindings treats any nonzero value as
            // pending.
            mDirtyFlags = 1;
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
        // Returns true for any id without storing anything, because the layout declares no
        // variables.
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
            mDirtyFlags = 0;
        }
    }

}
