/*
 * Binds the customize screen: a constraint layout root, a content layout at slot 1 carrying four
 * included layouts, and twenty-six views found by id, all handed to the superclass. The four
 * included bindings are observed as local fields, each with one bit of mDirtyFlags, and a fifth
 * bit marks a full invalidation. There are no variables or expressions, so executeBindings only
 * clears the flags and then runs each include's bindings. invalidateAll and hasPendingBindings
 * reach into the same four includes.
 */
package app.binding2;

import android.view.View;

public class PizzaCustomizeBinding extends CalnoRixBinding2 {

    /**
     * Sized 32 to match the mapBindings array, which holds slots 0 to 31.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            new androidx.databinding.ViewDataBinding.IncludedLayouts(32);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Includes inside the view at slot 1 land in slots 2 to 5, in the order of the names: size
        // 2, crust 3, dip sauce 4, ingredients 5.
        sIncludes.setIncludes(1, new String[]{"layout_select_size", "layout_select_crust", "layout_dip_sauce", "layout_customize_ingredients_hnh"},
                new int[]{2, 3, 4, 5},
                new int[]{com.minor.pizzacompany.R.layout.layout_select_size, com.minor.pizzacompany.R.layout.layout_select_crust, com.minor.pizzacompany.R.layout.layout_dip_sauce, com.minor.pizzacompany.R.layout.layout_customize_ingredients_hnh});
        sViewsWithIds = new android.util.SparseIntArray();
        // Unlike the other ids, this one comes from the appcompat library resources, but it is
        // mapped to slot 6 like any other.
        sViewsWithIds.put(androidx.appcompat.R.id.scrollView, 6);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.leftPizzaLayout, 7);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.leftPizzaToppingTextView, 8);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.leftPizzaToppingDescTextView, 9);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.leftCustomizeButton, 10);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.rightPizzaLayout, 11);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.rightPizzaToppingTextView, 12);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.rightPizzaToppingDescTextView, 13);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.rightCustomizeButton, 14);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.noRightPizzaLayout, 15);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.selectToppingButton, 16);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.pizzaImageView, 17);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.pizzaDashImageView, 18);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.leftPizzaImageView, 19);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.rightPizzaImageView, 20);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.changeLeftToppingView, 21);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.changeRightToppingView, 22);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.leftPizzaProgressBar, 23);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.rightPizzaProgressBar, 24);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.torveTiaStepView, 25);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.vCalnoRixDivider, 26);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.addToCartLayout, 27);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.priceLayout, 28);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.pizzaNumberPicker, 29);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.priceTextView, 30);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.addToCartButton, 31);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Bits 0x1 to 0x8 belong to the four observed includes and 0x10 to full invalidation. The
     * initial all-ones value counts as pending.
     */
    private long mDirtyFlags = -1L;
    public PizzaCustomizeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 32 slots: the root at 0, the content layout at 1, four includes at 2 to 5, and 26 views
        // at 6 to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private PizzaCustomizeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the count of observed local fields, matching cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[31]
                , (android.widget.LinearLayout) bindings[27]
                , (android.view.View) bindings[21]
                , (android.view.View) bindings[22]
                , (android.widget.LinearLayout) bindings[1]
                , (ButtonListBinding) bindings[5]
                , (ListContainerBinding) bindings[4]
                , (android.widget.Button) bindings[10]
                , (com.lanlenia.PizzaImageView) bindings[19]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.ProgressBar) bindings[23]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[15]
                , (com.lanlenia.PizzaImageView) bindings[18]
                , (com.lanlenia.PizzaStepView) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
                , (com.lanlenia.PizzaNumberPicker) bindings[29]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.TextView) bindings[30]
                , (android.widget.Button) bindings[14]
                , (com.lanlenia.PizzaImageView) bindings[20]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ProgressBar) bindings[24]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (RecyclerTextBaseBinding) bindings[3]
                , (OptionsListBinding) bindings[2]
                , (android.widget.Button) bindings[16]
                , (android.view.View) bindings[26]
        );
        // Clears the lookup tag on the content layout field, as is done for the root below.
        this.contentLayout.setTag(null);
        // Registers each included binding as a child, so its rebinds are driven through this
        // binding.
        this.setContainedBinding(summaryInclude);
        this.setContainedBinding(footerInclude);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.setContainedBinding(extrasInclude);
        this.setContainedBinding(notesInclude);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set. No pass reads it, but it keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x10L;
        }
        // Each include keeps its own flags, so each is invalidated on its own.
        notesInclude.invalidateAll();
        extrasInclude.invalidateAll();
        footerInclude.invalidateAll();
        summaryInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The first include with pending work makes the whole screen report pending, even when
        // this binding's own flags are zero.
        if (notesInclude.hasPendingBindings()) {
            return true;
        }
        if (extrasInclude.hasPendingBindings()) {
            return true;
        }
        if (footerInclude.hasPendingBindings()) {
            return true;
        }
        if (summaryInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Always true, and nothing is stored, because no variable feeds these views.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field slots map to the includes by type: 0, 1, 2 and 3 correspond to array slots 3, 4, 2
        // and 5. Their flag bits are 0x1, 0x2, 0x4 and 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeCrust((RecyclerTextBaseBinding) object, fieldId);
            case 1 :
                return onChangeDipSauce((ListContainerBinding) object, fieldId);
            case 2 :
                return onChangeSize((OptionsListBinding) object, fieldId);
            case 3 :
                return onChangeIngredients((ButtonListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCrust(RecyclerTextBaseBinding Crust, int fieldId) {
        // Only fieldId 0 marks this include dirty; any other id returns false and leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDipSauce(ListContainerBinding DipSauce, int fieldId) {
        // Same rule as the handler above, with bit 0x2 for the include in array slot 4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSize(OptionsListBinding Size, int fieldId) {
        // Same rule, with bit 0x4 for the include in array slot 2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIngredients(ButtonListBinding Ingredients, int fieldId) {
        // Same rule, with bit 0x8 for the include in array slot 5.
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
        // Clears all five bits at once, since no bit selects any work here. The include passes
        // below run on every call.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the four includes' bindings in a fixed order, after this binding's own flags are
        // cleared.
        executeBindingsOn(notesInclude);
        executeBindingsOn(extrasInclude);
        executeBindingsOn(footerInclude);
        executeBindingsOn(summaryInclude);
    }
}
