/*
 * Connects a constraint-layout screen to final fields: three option groups (bind, bind at store,
 * buy), plus an image, a tab layout, a pager and a scroll view. bind looks up seventeen children
 * by id in a fixed order and stops at the first one that is absent, reporting its resource name in
 * a NullPointerException. It builds the binding only when every child is found. The root is cast
 * to ConstraintLayout and returned from getRoot. There is no inflate method, so callers inflate
 * the layout themselves and pass its root to bind.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class NoMemberCardBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Buttons, layouts and title and description texts come in three groups named bind, bind at
   * store and buy; which view sits inside which is set by the layout, not here.
   */
  @NonNull
  public final Button bindButton;

  @NonNull
  public final Button bindAtStoreButton;

  @NonNull
  public final Button buyButton;

  @NonNull
  public final ConstraintLayout bindLayout;

  @NonNull
  public final ConstraintLayout bindAtStoreLayout;

  @NonNull
  public final ConstraintLayout buyLayout;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Nothing in this class links this tab layout to pager.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView benefitLabel;

  @NonNull
  public final TextView bindAtStoreDesc;

  @NonNull
  public final TextView bindAtStoreTitle;

  @NonNull
  public final TextView bindDesc;

  @NonNull
  public final TextView bindTitle;

  @NonNull
  public final TextView buyDesc;

  @NonNull
  public final TextView buyTitle;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Private, so instances come only from bind, which reaches this call only after every lookup has
   * returned a non-null view.
   */
  private NoMemberCardBinding(@NonNull ConstraintLayout rootView, @NonNull Button bindButton,
      @NonNull Button bindAtStoreButton, @NonNull Button buyButton,
      @NonNull ConstraintLayout bindLayout, @NonNull ConstraintLayout bindAtStoreLayout,
      @NonNull ConstraintLayout buyLayout, @NonNull ImageView cardImage,
      @NonNull NestedScrollView scrollView, @NonNull TabLayout tabLayout,
      @NonNull TextView benefitLabel, @NonNull TextView bindAtStoreDesc,
      @NonNull TextView bindAtStoreTitle, @NonNull TextView bindDesc, @NonNull TextView bindTitle,
      @NonNull TextView buyDesc, @NonNull TextView buyTitle, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.bindButton = bindButton;
    this.bindAtStoreButton = bindAtStoreButton;
    this.buyButton = buyButton;
    this.bindLayout = bindLayout;
    this.bindAtStoreLayout = bindAtStoreLayout;
    this.buyLayout = buyLayout;
    this.cardImage = cardImage;
    this.scrollView = scrollView;
    this.tabLayout = tabLayout;
    this.benefitLabel = benefitLabel;
    this.bindAtStoreDesc = bindAtStoreDesc;
    this.bindAtStoreTitle = bindAtStoreTitle;
    this.bindDesc = bindDesc;
    this.bindTitle = bindTitle;
    this.buyDesc = buyDesc;
    this.buyTitle = buyTitle;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated root. If it is not a ViewGroup, every lookup returns null and the
   * first id, btNoMemberCardBind, is reported.
   */
  @NonNull
  public static NoMemberCardBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to one shared error path; id always holds
    // the id of the last lookup tried.
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest
      // one in this sequence.
      id = com.minor.pizzacompany.R.id.btNoMemberCardBind;
      Button bindButton = ViewBindings.findChildViewById(rootView, id);
      if (bindButton == null) {
        break missingId;
      }

      id = com.minor.pizzacompany.R.id.btNoMemberCardBindAtStore;
      Button bindAtStoreButton = ViewBindings.findChildViewById(rootView, id);
      if (bindAtStoreButton == null) {
        break missingId;
      }

      id = com.minor.pizzacompany.R.id.btNoMemberCardBuy;
      Button buyButton = ViewBindings.findChildViewById(rootView, id);
      if (buyButton == null) {
        break missingId;
      }

      id = com.minor.pizzacompany.R.id.clNoMemberCardBind;
      ConstraintLayout bindLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindLayout == null) {
        break missingId;
      }

      id = com.minor.pizzacompany.R.id.clNoMemberCardBindAtStore;
      ConstraintLayout bindAtStoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (bindAtStoreLayout == null) {
        break missingId;
      }

      id = com.minor.pizzacompany.R.id.clNoMemberCardBuy;
      ConstraintLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
      if (buyLayout == null) {
        break missingId;
      }

      id = com.minor.pizzacompany.R.id.ivNoMemberCard;
      ImageView cardImage = ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // Later views may sit inside this scroll view; findChildViewById searches each child's whole
      // subtree, so nesting depth does not matter.
      id = com.minor.pizzacompany.R.id.nsvNoMemberCard;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.minor.pizzacompany.R.id.tlNoMemberCard;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.minor.pizzacompany.R.id.tvNoMemberCardBenefitLabel;
      TextView benefitLabel = ViewBindings.findChildViewById(rootView, id);
      if (benefitLabel == null) {
        break missingId;
      }

      id = com.minor.pizzacompany.R.id.tvNoMemberCardBindAtStoreDesc;
      TextView bindAtStoreDesc = ViewBindings.findChildViewById(rootView, id);
      if (bindAtStoreDesc == null) {
        break missingId;
      }

      id = com.minor.pizzacompany.R.id.tvNoMemberCardBindAtStoreTitle;
      TextView bindAtStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindAtStoreTitle == null) {
        break missingId;
      }

      id = com.minor.pizzacompany.R.id.tvNoMemberCardBindDesc;
      TextView bindDesc = ViewBindings.findChildViewById(rootView, id);
      if (bindDesc == null) {
        break missingId;
      }

      id = com.minor.pizzacompany.R.id.tvNoMemberCardBindTitle;
      TextView bindTitle = ViewBindings.findChildViewById(rootView, id);
      if (bindTitle == null) {
        break missingId;
      }

      id = com.minor.pizzacompany.R.id.tvNoMemberCardBuyDesc;
      TextView buyDesc = ViewBindings.findChildViewById(rootView, id);
      if (buyDesc == null) {
        break missingId;
      }

      id = com.minor.pizzacompany.R.id.tvNoMemberCardBuyTitle;
      TextView buyTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyTitle == null) {
        break missingId;
      }

      // Last lookup: if only the pager is absent, all sixteen earlier views were found and the
      // message names vpNoMemberCard.
      id = com.minor.pizzacompany.R.id.vpNoMemberCard;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a missing child is reported before a root of the
      // wrong type would throw ClassCastException.
      return new NoMemberCardBinding((ConstraintLayout) rootView, bindButton, bindAtStoreButton,
          buyButton, bindLayout, bindAtStoreLayout, buyLayout, cardImage, scrollView, tabLayout,
          benefitLabel, bindAtStoreDesc, bindAtStoreTitle, bindDesc, bindTitle, buyDesc, buyTitle,
          pager);
    }
    // getResourceName gives the package:id/name form that the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
