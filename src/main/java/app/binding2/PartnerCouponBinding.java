/*
 * View binding for a partner coupon list: a toolbar include and a RecyclerView under a
 * ConstraintLayout root. bind first finds the toolbar include and wraps it with
 * ToolbarBinding.bind, then finds the RecyclerView. The first id not found breaks out of the
 * labelled block and is reported by resource name in a NullPointerException.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

public final class PartnerCouponBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final RecyclerView rvPartnerCoupon;

  private PartnerCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding toolbarBinding, @NonNull RecyclerView rvPartnerCoupon) {
    this.rootView = rootView;
    this.toolbarBinding = toolbarBinding;
    this.rvPartnerCoupon = rvPartnerCoupon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerCouponBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.lToolbar;
      View lToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the list lookup, so if the list is missing, the toolbar
      // binding is built and then dropped when the exception is thrown.
      ToolbarBinding toolbarBinding = ToolbarBinding.bind(lToolbar);

      id = R.id.rvPartnerCoupon;
      RecyclerView rvPartnerCoupon = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvPartnerCoupon == null) {
        break missingId;
      }

      return new PartnerCouponBinding((ConstraintLayout) rootView, toolbarBinding,
          rvPartnerCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
