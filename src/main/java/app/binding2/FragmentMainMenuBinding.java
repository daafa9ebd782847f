/*
 * Abstract data-binding base for R.layout.fragment_main_menu. Fifty public final fields hold its
 * views, five of them nested bindings of other layouts, and one protected field holds the
 * MenuViewModel the layout binds against. The protected constructor only stores the references
 * handed over by the concrete subclass, after ViewDataBinding has its component, root and local
 * field count. Callers obtain an instance through inflate and then pass a model to setViewModel so
 * the layout expressions have data to read.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.PizzaCounterFab;
import com.lanlenia.android.menu.MenuViewModel;

public abstract class FragmentMainMenuBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final FrameLayout contentFrame;

    /**
     * A nested binding, not a View; its views are reached through its own fields.
     */
    public final RecyclerBaseBinding toolbarContainer;

    public final ProgressBar progressBar;

    public final PizzaCounterFab increaseCounter;

    public final PizzaCounterFab decreaseCounter;

    public final ImageView headerImage;

    public final RelativeLayout emptyStateLayout;

    public final LinearLayout infoLayout;

    public final TextView titleText;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final FrameLayout overlayFrame;

    public final ImageView backImage;

    public final ImageView shareImage;

    /**
     * descriptionBox, summaryBox, menuBanner and tabsBlock below are likewise nested binding
     * objects, not Views.
     */
    public final DialogButtonsBinding descriptionBox;

    public final DynamicBannerBinding summaryBox;

    public final MainMenuMyCouponsBinding menuBanner;

    public final ItemBannerBinding tabsBlock;

    /**
     * The category, product, combo and footer sections each pair a RecyclerView with its own
     * ProgressBar; product and combo add an ImageView, a FrameLayout and a title TextView.
     */
    public final LinearLayout categoryLayout;

    public final RecyclerView categoryList;

    public final ProgressBar categoryProgress;

    public final LinearLayout productLayout;

    public final ImageView productImage;

    public final FrameLayout productFrame;

    public final ProgressBar productProgress;

    public final RecyclerView productList;

    public final TextView productTitle;

    public final LinearLayout comboLayout;

    public final ImageView comboImage;

    public final FrameLayout comboFrame;

    public final ProgressBar comboProgress;

    public final RecyclerView comboList;

    public final TextView comboTitle;

    public final ConstraintLayout bottomBar;

    public final RecyclerView drinksList;

    public final RecyclerView sidesList;

    public final NestedScrollView scrollView;

    public final TextView sectionTitle;

    public final TextView priceText;

    public final TextView totalText;

    public final AppCompatImageView cartIcon;

    public final Toolbar toolbar;

    public final ConstraintLayout footerLayout;

    public final TextView footerTitle;

    public final TextView footerSubtitle;

    public final LinearLayout footerActions;

    public final FrameLayout footerFrame;

    public final ProgressBar footerProgress;

    public final RecyclerView footerList;

    public final TextView footerNote;

    /**
     * Not assigned anywhere in this class and not read here, so it stays null until the subclass
     * stores a model.
     */
    protected MenuViewModel viewModel;

    /**
     * Parameter order equals field order, and many parameters share a type; swapping two
     * RecyclerViews or two ProgressBars would still compile but would bind the wrong views.
     */
    protected FragmentMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, FrameLayout contentFrame, RecyclerBaseBinding toolbarContainer, ProgressBar progressBar, PizzaCounterFab increaseCounter, PizzaCounterFab decreaseCounter, ImageView headerImage, RelativeLayout emptyStateLayout, LinearLayout infoLayout, TextView titleText, CollapsingToolbarLayout collapsingToolbar, FrameLayout overlayFrame, ImageView backImage, ImageView shareImage, DialogButtonsBinding descriptionBox, DynamicBannerBinding summaryBox, MainMenuMyCouponsBinding menuBanner, ItemBannerBinding tabsBlock, LinearLayout categoryLayout, RecyclerView categoryList, ProgressBar categoryProgress, LinearLayout productLayout, ImageView productImage, FrameLayout productFrame, ProgressBar productProgress, RecyclerView productList, TextView productTitle, LinearLayout comboLayout, ImageView comboImage, FrameLayout comboFrame, ProgressBar comboProgress, RecyclerView comboList, TextView comboTitle, ConstraintLayout bottomBar, RecyclerView drinksList, RecyclerView sidesList, NestedScrollView scrollView, TextView sectionTitle, TextView priceText, TextView totalText, AppCompatImageView cartIcon, Toolbar toolbar, ConstraintLayout footerLayout, TextView footerTitle, TextView footerSubtitle, LinearLayout footerActions, FrameLayout footerFrame, ProgressBar footerProgress, RecyclerView footerList, TextView footerNote) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.contentFrame = contentFrame;
        this.toolbarContainer = toolbarContainer;
        this.progressBar = progressBar;
        this.increaseCounter = increaseCounter;
        this.decreaseCounter = decreaseCounter;
        this.headerImage = headerImage;
        this.emptyStateLayout = emptyStateLayout;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.collapsingToolbar = collapsingToolbar;
        this.overlayFrame = overlayFrame;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.descriptionBox = descriptionBox;
        this.summaryBox = summaryBox;
        this.menuBanner = menuBanner;
        this.tabsBlock = tabsBlock;
        this.categoryLayout = categoryLayout;
        this.categoryList = categoryList;
        this.categoryProgress = categoryProgress;
        this.productLayout = productLayout;
        this.productImage = productImage;
        this.productFrame = productFrame;
        this.productProgress = productProgress;
        this.productList = productList;
        this.productTitle = productTitle;
        this.comboLayout = comboLayout;
        this.comboImage = comboImage;
        this.comboFrame = comboFrame;
        this.comboProgress = comboProgress;
        this.comboList = comboList;
        this.comboTitle = comboTitle;
        this.bottomBar = bottomBar;
        this.drinksList = drinksList;
        this.sidesList = sidesList;
        this.scrollView = scrollView;
        this.sectionTitle = sectionTitle;
        this.priceText = priceText;
        this.totalText = totalText;
        this.cartIcon = cartIcon;
        this.toolbar = toolbar;
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
        this.footerActions = footerActions;
        this.footerFrame = footerFrame;
        this.footerProgress = footerProgress;
        this.footerList = footerList;
        this.footerNote = footerNote;
    }

    /**
     * Abstract here; the concrete subclass decides how the model is kept and when bindings are
     * rerun.
     */
    public abstract void setViewModel(MenuViewModel viewModel);

    /**
     * Convenience form that uses DataBindingUtil's default component, which stays null unless the
     * app registers one.
     */
    public static FragmentMainMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainMenuBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflation goes through ViewDataBinding.inflateInternal, and the result is cast; a
        // binding of another type for this layout would raise ClassCastException here.
        return (FragmentMainMenuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_main_menu, root, attachToRoot, component);
    }
}
