/*
 * Data binding with no variables and no observed fields, for a layout of twelve mapped views. The
 * root is in slot 0 and eleven id'd views fill slots 1-11. The private constructor unpacks them
 * and passes them to the superclass in that constructor's parameter order, then tags the root and
 * queues a first pass. After that the only state is the dirty flag: invalidateAll sets it and
 * requests a rebind, hasPendingBindings reports it, and executeBindings clears it without touching
 * any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public class MapGuidelineBinding extends DialogBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Numbering starts at 1 because slot 0 is the root ConstraintLayout, which has no entry in
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clMapGuidelineMapInfoWindow, 1);
        sViewsWithIds.put(R.id.tvMapGuidelineMapInfoWindowTitle, 2);
        sViewsWithIds.put(R.id.btMapGuidelineMapInfoWindowConfirm, 3);
        sViewsWithIds.put(R.id.ivMapGuidelinePin, 4);
        sViewsWithIds.put(R.id.ivMapGuidelineSearchArrow, 5);
        sViewsWithIds.put(R.id.ivMapGuidelineManualSearch, 6);
        sViewsWithIds.put(R.id.tvMapGuidelineManualSearchTitle, 7);
        sViewsWithIds.put(R.id.ivMapGuidelineDragPin, 8);
        sViewsWithIds.put(R.id.tvMapGuidelineDragPinTitle, 9);
        sViewsWithIds.put(R.id.tvMapGuidelineDismiss, 10);
        sViewsWithIds.put(R.id.glMapGuideline, 11);
    }

    public MapGuidelineBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the slot count: the root plus the eleven ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MapGuidelineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, slot 3,
        // the confirm button, comes first and slot 0, the root, comes second.
        super(bindingComponent, root, 0
            ,(Button) bindings[3]
            ,(ConstraintLayout) bindings[0]
            ,(ConstraintLayout) bindings[1]
            ,(Guideline) bindings[11]
            ,(ImageView) bindings[8]
            ,(ImageView) bindings[6]
            ,(PizzaImageView) bindings[4]
            ,(ImageView) bindings[5]
            ,(TextView) bindings[10]
            ,(TextView) bindings[9]
            ,(TextView) bindings[7]
            ,(TextView) bindings[2]
            );
        // contentLayout is a superclass field filled by the call above; its tag is cleared once
        // mapping is done.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the invalidate-all bit is set. Any nonzero value makes hasPendingBindings() report pending
                // work.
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variable id is recognised, yet true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields there is nothing to track, so every notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate. Clearing the flags makes hasPendingBindings() return false until
        // invalidateAll() runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // bit 0 (0x1L): invalidate all; starts with every bit set
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
