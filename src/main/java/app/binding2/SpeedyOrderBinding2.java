/*
 * Concrete binding for a tabbed screen: a linear-layout root holding an app bar, a toolbar, a tab
 * layout and a view pager, with no bound expressions. mapBindings fills five slots. The private
 * constructor passes the four child views to the parent in index order and keeps the root in its
 * own field. invalidateAll sets one dirty bit, and executeBindings only clears it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.minor.pizzacompany.R;

public class SpeedyOrderBinding2 extends SpeedyOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ablAuthentication, 1);
        sViewsWithIds.put(R.id.tbSpeedyOrder, 2);
        sViewsWithIds.put(R.id.tlSpeedyOrder, 3);
        // Slots 1 to 4 are mapped by id, and slot 0 is the linear-layout root.
        sViewsWithIds.put(R.id.vpSpeedyOrder, 4);
    }

    /**
     * The root is held here because the parent constructor takes only the four child views.
     */
    @NonNull
    private final LinearLayout rootLayout;
    private long mDirtyFlags;

    public SpeedyOrderBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 is the highest slot index (4) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SpeedyOrderBinding2(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 0, because no observable is tracked; the slots are passed in index
        // order 1 to 4.
        super(
                bindingComponent,
                root,
                0,
                (AppBarLayout) bindings[1],
                (Toolbar) bindings[2],
                (TabLayout) bindings[3],
                (ViewPager) bindings[4]);
        // Every bit is set first; invalidateAll below narrows this to 1.
        mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings reads while building the slot array.
        rootLayout.setTag(null);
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
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a binding pass does here.
            mDirtyFlags = 0;
        }
    }

}
