/*
 * Abstract data-binding base for the cart screen. It keeps every view of fragment_cart that has an
 * id, including bindings of included layouts and proxies of view stubs, in final fields that the
 * constructor sets once. It also holds the CartViewModel that the layout reads. inflate goes
 * through DataBindingUtil, which builds the concrete generated binding for this layout; the caller
 * then hands that binding a view model through setViewModel.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlenia.android.cart.CartViewModel;
import com.minor.pizzacompany.R;

/**
 * Base binding of the cart screen (fragment_cart); CartFragmentBinding binds it. The arguments
 * follow the order in which CartFragmentBinding passes them.
 */
public abstract class CartBaseBinding extends ViewDataBinding {
  /**
   * Protected so that the concrete binding's setViewModel can store it; it stays null until that
   * happens, and getViewModel returns it as it stands.
   */
  protected CartViewModel mViewModel;

  public final Button closeButton;

  public final FrameLayout buttonLayout;

  /**
   * Fields typed as other bindings belong to included layouts; their views are reached through
   * those bindings, not directly on this one.
   */
  public final DetailsLayoutBinding cartCheckoutLayout;

  public final View cartCheckoutSeparator;

  public final CartSummaryBinding cartDeliveryLayout;

  public final CartDiscountsSectionBinding cartDiscountsLayout;

  public final LinearLayout cartCouponsLayout;

  public final RecyclerView cartItemRecyclerView;

  public final NestedScrollView cartContentLayout;

  public final PromoConditionBinding promoApplied;

  public final Button checkoutButton;

  public final RecyclerView rvCutlery;

  public final ActionButtonBinding emptyCartLayout;

  public final RecyclerView recommendedRecycler;

  public final View freeItemSeparator;

  public final MainMenuMyCouponsBinding layoutMyCoupons;

  public final ProgressBar progressbar;

  public final LinearLayout cartFooterLayout;

  public final EditFormBinding redeemCodeLayout;

  public final TextView tvCartCouponCodeDescription;

  public final TextView tvCartCouponCodeSectionTitle;

  public final View vRecommendedProductsBottomDivider;

  public final View vRecommendedProductsTopDivider;

  /**
   * A ViewStubProxy wraps a stub that is inflated later, so the views behind it are not in the
   * hierarchy until that stub is inflated.
   */
  public final ViewStubProxy recommendedProductsBottomStub;

  public final ViewStubProxy recommendedProductsTopStub;

  /**
   * _localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of observed
   * fields by it. The remaining arguments must arrive in the order listed, since each is assigned
   * to the field of the same name.
   */
  protected CartBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, FrameLayout buttonLayout, DetailsLayoutBinding cartCheckoutLayout,
      View cartCheckoutSeparator, CartSummaryBinding cartDeliveryLayout,
      CartDiscountsSectionBinding cartDiscountsLayout, LinearLayout cartCouponsLayout,
      RecyclerView cartItemRecyclerView, NestedScrollView cartContentLayout,
      PromoConditionBinding promoApplied, Button checkoutButton, RecyclerView rvCutlery,
      ActionButtonBinding emptyCartLayout, RecyclerView recommendedRecycler, View freeItemSeparator,
      MainMenuMyCouponsBinding layoutMyCoupons, ProgressBar progressbar,
      LinearLayout cartFooterLayout, EditFormBinding redeemCodeLayout,
      TextView tvCartCouponCodeDescription, TextView tvCartCouponCodeSectionTitle,
      View vRecommendedProductsBottomDivider, View vRecommendedProductsTopDivider,
      ViewStubProxy recommendedProductsBottomStub, ViewStubProxy recommendedProductsTopStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.buttonLayout = buttonLayout;
    this.cartCheckoutLayout = cartCheckoutLayout;
    this.cartCheckoutSeparator = cartCheckoutSeparator;
    this.cartDeliveryLayout = cartDeliveryLayout;
    this.cartDiscountsLayout = cartDiscountsLayout;
    this.cartCouponsLayout = cartCouponsLayout;
    this.cartItemRecyclerView = cartItemRecyclerView;
    this.cartContentLayout = cartContentLayout;
    this.promoApplied = promoApplied;
    this.checkoutButton = checkoutButton;
    this.rvCutlery = rvCutlery;
    this.emptyCartLayout = emptyCartLayout;
    this.recommendedRecycler = recommendedRecycler;
    this.freeItemSeparator = freeItemSeparator;
    this.layoutMyCoupons = layoutMyCoupons;
    this.progressbar = progressbar;
    this.cartFooterLayout = cartFooterLayout;
    this.redeemCodeLayout = redeemCodeLayout;
    this.tvCartCouponCodeDescription = tvCartCouponCodeDescription;
    this.tvCartCouponCodeSectionTitle = tvCartCouponCodeSectionTitle;
    this.vRecommendedProductsBottomDivider = vRecommendedProductsBottomDivider;
    this.vRecommendedProductsTopDivider = vRecommendedProductsTopDivider;
    this.recommendedProductsBottomStub = recommendedProductsBottomStub;
    this.recommendedProductsTopStub = recommendedProductsTopStub;
  }

  /**
   * Implemented by the concrete binding for this layout; nothing in this class assigns mViewModel
   * itself.
   */
  public abstract void setViewModel(CartViewModel viewModel);

  public CartViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the view is not added to it,
   * which is how a fragment must inflate because the system attaches the returned root. root may
   * be null.
   */
  public static CartBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_cart, root, attachToRoot);
  }
}
