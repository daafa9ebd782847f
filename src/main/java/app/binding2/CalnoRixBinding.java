/*
 * Binds a scrolling form whose container holds four included section layouts plus sixteen views
 * found by ID, and tracks pending work as bits in mDirtyFlags. The public constructor maps the
 * inflated tree into a 22-slot array. The private one hands those slots to the parent, links the
 * four included bindings and marks everything dirty. onFieldChange sets one bit per section, while
 * invalidateAll sets a separate bit and invalidates each section. executeBindings clears the flags
 * and rebinds the sections in turn.
 */
package app.binding2;

import androidx.databinding.ViewDataBinding;

public class CalnoRixBinding extends FragmentCalnoRixBinding {

    /**
     * The 22 matches the array size given to mapBindings: slot 0 is the root, 1 the container, 2
     * to 5 the included layouts and 6 to 21 the views listed below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(22);
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Registers the four layouts included inside the view at slot 1, placing their bindings at
        // slots 2 to 5 in the order of the names and resources; e.g. layout_select_size lands in
        // slot 2, which the constructor casts to OptionsListBinding.
        sIncludes.setIncludes(1,
                new String[] {"layout_select_size", "layout_select_crust", "layout_dip_sauce", "layout_customize_ingredients"},
                new int[] {2, 3, 4, 5},
                new int[] {com.minor.pizzacompany.R.layout.layout_select_size, com.minor.pizzacompany.R.layout.layout_select_crust,
                        com.minor.pizzacompany.R.layout.layout_dip_sauce, com.minor.pizzacompany.R.layout.layout_customize_ingredients});
        // Maps each view ID to the slot mapBindings fills with that view, e.g. btCalnoRixAddToCart
        // goes to slot 20 and becomes the first argument passed to the parent.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.minor.pizzacompany.R.id.nsvCalnoRix, 6);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.tvCalnoRixTopping, 7);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.tvCalnoRixToppingDesc, 8);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.btCalnoRixCustomize, 9);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.ivCalnoRix, 10);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.psvCalnoRix, 11);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.vCalnoRixDivider, 12);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.llCalnoRixAddToCart, 13);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.llCalnoRixPrice, 14);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.pnpCalnoRix, 15);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.tvCalnoRixPrice, 16);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.tvCalnoRixWasPrice, 17);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.tvCalnoRixTitleWasPrice, 18);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.gCalnoRixWasPrice, 19);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.btCalnoRixAddToCart, 20);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.btCalnoRixDone, 21);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    private final android.widget.LinearLayout containerLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x10, since field
     * initializers run right after super returns. Bits 0x1, 0x2, 0x4 and 0x8 mark local fields 0
     * to 3, and 0x10 marks a full invalidation; every read and write holds the instance lock.
     */
    private long mDirtyFlags = -1L;

    public CalnoRixBinding(androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root) {
        // mapBindings walks the root's tree once and returns the 22-element array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private CalnoRixBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root,
            Object[] bindings) {
        // The 4 is the local field count, one per observed section, matching localFieldId 0 to 3
        // in onFieldChange; the casts pick slots by index, so these numbers must agree with
        // sIncludes and sViewsWithIds.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[20]
                , (android.widget.Button) bindings[9]
                , (android.widget.Button) bindings[21]
                , (androidx.constraintlayout.widget.Group) bindings[19]
                , (com.lanlenia.PizzaImageView) bindings[10]
                , (ListWithButtonBinding) bindings[5]
                , (ListContainerBinding) bindings[4]
                , (RecyclerTextBaseBinding) bindings[3]
                , (OptionsListBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.LinearLayout) bindings[14]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (com.lanlenia.PizzaNumberPicker) bindings[15]
                , (com.lanlenia.PizzaStepView) bindings[11]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[17]
                , (android.view.View) bindings[12]
                );
        // Makes this binding the container of each included binding, so their rebinds are driven
        // from this one's executeBindings.
        this.setContainedBinding(sizeSection);
        this.setContainedBinding(crustSection);
        this.setContainedBinding(toppingsSection);
        this.setContainedBinding(sidesSection);
        this.layoutRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind pass runs even though no field has changed
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending field bits with the single
                // full-invalidation bit before each section is invalidated and requestRebind
                // schedules a pass.
                mDirtyFlags = 0x10L;
        }
        this.sidesSection.invalidateAll();
        this.toppingsSection.invalidateAll();
        this.crustSection.invalidateAll();
        this.sizeSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (sidesSection.hasPendingBindings()) {
            return true;
        }
        if (toppingsSection.hasPendingBindings()) {
            return true;
        }
        if (crustSection.hasPendingBindings()) {
            return true;
        }
        if (sizeSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by the slot the observable was registered in; an ID outside 0 to 3 returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePizzaCustomizeSection((ListWithButtonBinding) object, fieldId);
            case 1 :
                return onChangeSidePizzaSection((ListContainerBinding) object, fieldId);
            case 2 :
                return onChangePizzaSizeSection((OptionsListBinding) object, fieldId);
            case 3 :
                return onChangePizzaToppingsSection((RecyclerTextBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePizzaCustomizeSection(ListWithButtonBinding PizzaCustomizeSection, int fieldId) {
        // Only fieldId 0 marks the section; e.g. localFieldId 0 with fieldId 0 ORs in 0x1 and
        // returns true, while any other fieldId leaves the flags alone and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSidePizzaSection(ListContainerBinding SidePizzaSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePizzaSizeSection(OptionsListBinding PizzaSizeSection, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePizzaToppingsSection(RecyclerTextBaseBinding PizzaToppingsSection, int fieldId) {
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
            // Flags are cleared before the sections run, so a change reported during their binding
            // sets a fresh bit and stays pending.
            mDirtyFlags = 0;
        }
        // Rebinds the included sections in the same order invalidateAll used; this binding sets no
        // values on its own views.
        executeBindingsOn(sidesSection);
        executeBindingsOn(toppingsSection);
        executeBindingsOn(crustSection);
        executeBindingsOn(sizeSection);
    }
}
