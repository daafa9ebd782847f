/*
 * Binds the benefits screen's views from an already inflated CoordinatorLayout root. bind looks up
 * each required child by id, wraps the two card containers in their own nested bindings, and
 * passes everything to the private constructor. The first missing view stops the lookups and
 * becomes a NullPointerException naming that view's resource.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.minor.pizzacompany.R;

public final class BenefitsBinding implements androidx.viewbinding.ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  /**
   * Nested binding built from the lBenefitsMemberCard container, so its own child lookups happen
   * while this binding is being made.
   */
  public final MemberCardExistBinding lBenefitsMemberCard;

  public final NoMemberCardLayoutBinding noMemberCard;

  public final Toolbar toolbar;

  private BenefitsBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      MemberCardExistBinding lBenefitsMemberCard,
      NoMemberCardLayoutBinding noMemberCard, Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.lBenefitsMemberCard = lBenefitsMemberCard;
    this.noMemberCard = noMemberCard;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in a fixed order and stop at the first null; for example, if lBenefitsNoMemberCard
   * is absent, id still holds R.id.lBenefitsNoMemberCard at the break, so the message names it and
   * the toolbar is never searched.
   */
  public static BenefitsBinding bind(View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.ablBenefits;
      AppBarLayout appBarLayout = (AppBarLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.lBenefitsMemberCard;
      View lBenefitsMemberCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lBenefitsMemberCard == null) {
        break missingId;
      }
      // MemberCardExistBinding.bind runs its own lookups and can fail on its own missing children
      // before the remaining views here are checked.
      MemberCardExistBinding memberCard = MemberCardExistBinding.bind(lBenefitsMemberCard);

      id = R.id.lBenefitsNoMemberCard;
      View lBenefitsNoMemberCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lBenefitsNoMemberCard == null) {
        break missingId;
      }
      NoMemberCardLayoutBinding noMemberCard = NoMemberCardLayoutBinding.bind(lBenefitsNoMemberCard);

      id = R.id.tbBenefits;
      Toolbar toolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be a CoordinatorLayout; any other root type fails this cast with a
      // ClassCastException.
      return new BenefitsBinding((CoordinatorLayout) rootView, appBarLayout, memberCard,
          noMemberCard, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
