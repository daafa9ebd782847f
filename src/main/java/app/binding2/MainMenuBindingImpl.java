/*
 * Connects the main menu fragment's layout to its views, three included sub-layouts and a view
 * model, using the data binding library's dirty-flag scheme. The public constructor asks
 * mapBindings to walk the root and fill a 53-slot array, guided by sIncludes for included layouts
 * and sViewsWithIds for views found by resource id. The private constructor casts the slots into
 * the superclass fields and registers the included bindings. Changes from the included bindings
 * set bits in dirtyFlags, and invalidateAll sets the full-refresh bit. executeBindings consumes
 * the bits under the object lock, applies static drawables, then runs each included binding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.lanlenia.android.menu.MenuViewModel;

public class MainMenuBindingImpl extends FragmentMainMenuBinding  {

    /**
     * Describes which slots host included layouts: the view in slot 2 hosts layout_banner, whose
     * binding lands in slot 11; slot 7 hosts the privilege-cards layout, bound into slot 13; slot
     * 8 hosts the dining-options layout, bound into slot 12.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps resource ids to slots in the bindings array for views that have an id but no binding
     * expression; for example, appBarLayout goes to slot 46, which the superclass constructor
     * receives as its first view argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 53 must match the array size passed to mapBindings; slots run from 0 to 52, and 52 is
        // the highest index used in either table.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(53);
        sIncludes.setIncludes(2, new String[]{"layout_banner"}, new int[]{11}, new int[]{com.minor.pizzacompany.R.layout.layout_banner});
        sIncludes.setIncludes(7, new String[]{"layout_main_menu_privilege_cards"}, new int[]{13}, new int[]{com.minor.pizzacompany.R.layout.layout_main_menu_privilege_cards});
        sIncludes.setIncludes(8, new String[]{"layout_dining_options_home"}, new int[]{12}, new int[]{com.minor.pizzacompany.R.layout.layout_dining_options_home});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.minor.pizzacompany.R.id.lMainMenuDynamicBanner, 9);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.lMainMenuMyCoupons, 10);
        sViewsWithIds.put(androidx.appcompat.R.id.scrollView, 14);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.specialThemeBackground, 15);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.bannerProgressBar, 16);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.promotionHeaderLayout, 17);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.promotionTitleTextView, 18);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.seeAllPromotionButton, 19);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.promotionListLayout, 20);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.promotionProgressBar, 21);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.promotionRecyclerView, 22);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.llPizzaOfTheMonthHeader, 23);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.tvPizzaOfTheMonthTitle, 24);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.tvPizzaOfTheMonthSeeAllButton, 25);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.flPizzaOfTheMonth, 26);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.pbPizzaOfTheMonth, 27);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.rvPizzaOfTheMonth, 28);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.pizzaHeaderLayout, 29);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.pizzaTitleTextView, 30);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.seeAllPizzaButton, 31);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.pizzaListLayout, 32);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.pizzaProgressBar, 33);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.pizzaRecyclerView, 34);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.rvDynamicPizzaHighlight, 35);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.valueSetHeaderLayout, 36);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.valueSetTitleTextView, 37);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.seeAllValueSetButton, 38);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.valueSetListLayout, 39);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.valueSetProgressBar, 40);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.valueSetRecyclerView, 41);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.categoryLayout, 42);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.categorySectionView, 43);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.categoryTitle, 44);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.menuCategoryRecyclerView, 45);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.appBarLayout, 46);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.collapseToolbar, 47);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.ivMainMenuScan, 48);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.cartFabButton, 49);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.toolbar, 50);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.toolbarPinLayout, 51);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.cartPinButton, 52);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    /**
     * privilegeCardsContainer and diningOptionsContainer are the host views of slots 7 and 8,
     * which sIncludes registers as holding included layouts.
     */
    private final androidx.appcompat.widget.LinearLayoutCompat privilegeCardsContainer;
    private final androidx.constraintlayout.widget.ConstraintLayout diningOptionsContainer;

    /**
     * Every instance starts here: mapBindings fills the array from the inflated root before the
     * private constructor reads any slot.
     */
    public MainMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private MainMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields and matches cases 0 to 2 in onFieldChange.
        // The other arguments are positional, so each slot index must line up with the superclass
        // parameter order; a wrong index shows up as a ClassCastException or a field holding the
        // wrong view. Slots 9 and 10 are bound through their own bind methods only when
        // mapBindings filled them, otherwise null is passed.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[46]
            , (android.widget.FrameLayout) bindings[2]
            , (app.binding2.RecyclerBaseBinding) bindings[11]
            , (android.widget.ProgressBar) bindings[16]
            , (com.lanlenia.PizzaCounterFab) bindings[49]
            , (com.lanlenia.PizzaCounterFab) bindings[52]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[47]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[4]
            , (app.binding2.DialogButtonsBinding) bindings[12]
            , (bindings[9] != null) ? app.binding2.DynamicBannerBinding.bind((android.view.View) bindings[9]) : null
            , (bindings[10] != null) ? app.binding2.MainMenuMyCouponsBinding.bind((android.view.View) bindings[10]) : null
            , (app.binding2.ItemBannerBinding) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[45]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.ProgressBar) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.ProgressBar) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[35]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.ProgressBar) bindings[40]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.TextView) bindings[37]
            );
        // The tags on these views were only needed so mapBindings could find them; clearing them
        // frees the views' tag slot.
        this.contentFrame.setTag(null);
        // Marks the included binding as contained in this one; the same three included bindings
        // are also invalidated, checked, given the lifecycle owner and executed alongside this
        // binding in the methods below.
        setContainedBinding(this.toolbarContainer);
        this.comboImage.setTag(null);
        this.shareImage.setTag(null);
        setContainedBinding(this.descriptionBox);
        setContainedBinding(this.tabsBlock);
        // Slot 1, not slot 0, fills rootContainer; slot 0 went to the superclass as a separate
        // ConstraintLayout.
        this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootContainer.setTag(null);
        this.privilegeCardsContainer = (androidx.appcompat.widget.LinearLayoutCompat) bindings[7];
        this.privilegeCardsContainer.setTag(null);
        this.diningOptionsContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        this.diningOptionsContainer.setTag(null);
        this.productImage.setTag(null);
        this.headerImage.setTag(null);
        this.bottomBar.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Requests the first binding pass; with dirtyFlags set to 0x10 that pass applies the
        // drawables.
        invalidateAll();
    }

    /**
     * Sets only bit 0x10, the full-refresh bit, replacing any pending bits instead of OR-ing them
     * in. The included bindings are invalidated too before requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags against executeBindings and the onChange methods, which touch
        // it under the same monitor.
        synchronized(this) {
                this.dirtyFlags = 0x10L;
        }
        toolbarContainer.invalidateAll();
        descriptionBox.invalidateAll();
        tabsBlock.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has any bit set or if any included binding has pending work;
     * the lock is released before the included bindings are asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarContainer.hasPendingBindings()) {
            return true;
        }
        if (descriptionBox.hasPendingBindings()) {
            return true;
        }
        if (tabsBlock.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Passes the owner on to the three included bindings as well, so all of them observe with the
     * same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarContainer.setLifecycleOwner(lifecycleOwner);
        descriptionBox.setLifecycleOwner(lifecycleOwner);
        tabsBlock.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only variable id 9 is accepted and handed to setViewModel; for any other id nothing is
     * stored and false is returned. A value of the wrong type for id 9 fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId selects which of the three observed included bindings reported the change; an
     * id outside 0 to 2 is ignored and false returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrivilegeCardsBinding((app.binding2.ItemBannerBinding) object, fieldId);
            case 1 :
                return onChangeBannerBinding((app.binding2.RecyclerBaseBinding) object, fieldId);
            case 2 :
                return onChangeDiningOptionsBinding((app.binding2.DialogButtonsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange method reacts only to field id 0 and sets its own bit: 0x1 here, 0x2 for the
     * banner binding, 0x4 for dining options. Returning true signals that the change was handled
     * and a rebind is needed.
     */
    private boolean onChangePrivilegeCardsBinding(app.binding2.ItemBannerBinding PrivilegeCardsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBannerBinding(app.binding2.RecyclerBaseBinding BannerBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDiningOptionsBinding(app.binding2.DialogButtonsBinding DiningOptionsBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears dirtyFlags in one locked step, so a change reported while the views are
     * being updated sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The static drawables are only applied on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0L) {
            // Each drawable is resolved through AppCompatResources with the target view's own
            // context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.comboImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.comboImage.getContext(), com.minor.pizzacompany.R.drawable.ic_menu));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.shareImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.shareImage.getContext(), com.minor.pizzacompany.R.drawable.ic_pizza_slice));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.productImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.productImage.getContext(), com.minor.pizzacompany.R.drawable.ic_pizza_slice));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.headerImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.headerImage.getContext(), com.minor.pizzacompany.R.drawable.ic_special_deals));
        }
        // The included bindings run on every pass, whatever bits were set: after only a banner
        // change dirtyFlags is 0x2, 0x2 & 0x10 is 0, so the drawables are skipped but these three
        // calls still run.
        executeBindingsOn(toolbarContainer);
        executeBindingsOn(descriptionBox);
        executeBindingsOn(tabsBlock);
    }

    /**
     * Only stores the reference in the inherited field; executeBindings here doesn't read it.
     */
    @Override
    public void setViewModel(MenuViewModel viewModel) {
        this.viewModel = viewModel;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): privilegeCards
        flag 1 (0x2L): banner
        flag 2 (0x4L): diningOptions
    flag mapping end*/
}
