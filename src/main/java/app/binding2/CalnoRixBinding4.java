/*
 * Concrete data binding for a layout whose root is a relative layout. It maps twenty view slots,
 * and four of them hold included sub-layouts that it drives as child bindings. The static tables
 * tell mapBindings where each included layout and each id'd view belongs. The private constructor
 * casts the slots into the superclass fields, registers the children and queues a first full pass.
 * Dirty flags, guarded by synchronized(this), record what changed: onFieldChange sets one bit per
 * observed child, invalidateAll sets the full-pass bit, and executeBindings clears the flags and
 * runs each child's bindings.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;
import com.lanlenia.PizzaStepView;

public class CalnoRixBinding4 extends BogoCalnoRixBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots in all: slot 0 is the root, slot 1 hosts the includes, slots 2-5 are the
        // included layouts, and slots 6-19 are the id'd views below.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        // All four includes sit inside slot 1. The names, slot indexes and layout resources line
        // up by position: slot 2 is layout_select_size, 3 is layout_select_crust, 4 is
        // layout_dip_sauce and 5 is layout_customize_ingredients.
        sIncludes.setIncludes(1,
            new String[] {"layout_select_size", "layout_select_crust", "layout_dip_sauce", "layout_customize_ingredients"},
            new int[] {2, 3, 4, 5},
            new int[] { R.layout.layout_select_size, R.layout.layout_select_crust, R.layout.layout_dip_sauce, R.layout.layout_customize_ingredients});
        // Maps each view id to the slot in the bindings array that mapBindings fills with the
        // matching view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.torveTiaStepView, 6);
        sViewsWithIds.put(R.id.vCalnoRixDivider, 7);
        // The scroll view is looked up by androidx.appcompat.R.id.scrollView, so the layout must
        // use that same id.
        sViewsWithIds.put(androidx.appcompat.R.id.scrollView, 8);
        sViewsWithIds.put(R.id.customizeLayout, 9);
        sViewsWithIds.put(R.id.pizzaToppingTextView, 10);
        sViewsWithIds.put(R.id.pizzaToppingDescTextView, 11);
        sViewsWithIds.put(R.id.customizeButton, 12);
        sViewsWithIds.put(R.id.pizzaImageView, 13);
        sViewsWithIds.put(R.id.changeStickerButton, 14);
        sViewsWithIds.put(R.id.halfPizzaNotEligibleLabel, 15);
        sViewsWithIds.put(R.id.addToCartLayout, 16);
        sViewsWithIds.put(R.id.priceLayout, 17);
        sViewsWithIds.put(R.id.priceTextView, 18);
        sViewsWithIds.put(R.id.selectButton, 19);
    }
    private final RelativeLayout rootLayout;
    private final ConstraintLayout contentLayout3;

    public CalnoRixBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the 20-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private CalnoRixBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the observed-field count and matches the four cases in onFieldChange. Each cast
        // must match the view or binding found in that slot. By the includes table, slot 5 becomes
        // a ListWithButtonBinding, 4 a ListContainerBinding, 3 a RecyclerTextBaseBinding and 2 an
        // OptionsListBinding.
        super(bindingComponent, root, 4
            ,(LinearLayout) bindings[16]
            ,(FloatingActionButton) bindings[14]
            ,(Button) bindings[12]
            ,(ListWithButtonBinding) bindings[5]
            ,(LinearLayout) bindings[9]
            ,(ListContainerBinding) bindings[4]
            ,(TextView) bindings[15]
            ,(PizzaStepView) bindings[6]
            ,(PizzaImageView) bindings[13]
            ,(TextView) bindings[11]
            ,(TextView) bindings[10]
            ,(RelativeLayout) bindings[17]
            ,(TextView) bindings[18]
            ,(NestedScrollView) bindings[8]
            ,(Button) bindings[19]
            ,(RecyclerTextBaseBinding) bindings[3]
            ,(OptionsListBinding) bindings[2]
            ,(View) bindings[7]
            );
        // Registers the included bindings as children of this one; their fields were set by the
        // superclass constructor just above.
        setContainedBinding(customizeIngredientsLayout);
        setContainedBinding(priceSummary);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout3 = (ConstraintLayout) bindings[1];
        this.contentLayout3.setTag(null);
        setContainedBinding(promoBanner);
        setContainedBinding(selectSizeLayout);
        // setRootTag ties this binding to the root view, and invalidateAll then queues the first
        // binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 4 is set, but any nonzero value makes hasPendingBindings report work.
                // The four children are invalidated as well, so they rebind in the same pass.
                mDirtyFlags = 0x10L;
        }
        selectSizeLayout.invalidateAll();
        promoBanner.invalidateAll();
        priceSummary.invalidateAll();
        customizeIngredientsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any of the four included bindings also counts, even when the local flags
        // are clear. The checks stop at the first child that reports work.
        if (selectSizeLayout.hasPendingBindings()) {
            return true;
        }
        if (promoBanner.hasPendingBindings()) {
            return true;
        }
        if (priceSummary.hasPendingBindings()) {
            return true;
        }
        if (customizeIngredientsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are handled: every id reports success and the value is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which observed slot changed. Ids 0-3 set the dirty bits 0x1, 0x2,
        // 0x4 and 0x8; any other id returns false, so no change is recorded.
        switch (localFieldId) {
            case 0 :
                return onChangePizzaViewModel((RecyclerTextBaseBinding) object, fieldId);
            case 1 :
                return onChangeStickerViewModel((ListContainerBinding) object, fieldId);
            case 2 :
                return onChangeCustomizeViewModel((ListWithButtonBinding) object, fieldId);
            case 3 :
                return onChangeSelectViewModel((OptionsListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePizzaViewModel(RecyclerTextBaseBinding ViewModelPizza, int fieldId) {
        // Only fieldId 0, the catch-all property id, marks the slot dirty. Any other field id
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStickerViewModel(ListContainerBinding ViewModelSticker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCustomizeViewModel(ListWithButtonBinding ViewModelCustomize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectViewModel(OptionsListBinding ViewModelSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run, so a change that
            // arrives during the pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        // Runs the children in the same order that invalidateAll and hasPendingBindings use.
        executeBindingsOn(selectSizeLayout);
        executeBindingsOn(promoBanner);
        executeBindingsOn(priceSummary);
        executeBindingsOn(customizeIngredientsLayout);
    }
    // bits 0-3 (0x1L-0x8L): included layouts for crust, dip sauce, customize ingredients, size;
    // bit 4 (0x10L): invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
