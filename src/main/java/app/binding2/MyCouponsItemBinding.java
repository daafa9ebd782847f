/*
 * View binding for the coupons view holder layout. inflate builds the view tree, and bind finds
 * its one required child, a RecyclerView, failing at once if it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

public final class MyCouponsItemBinding implements androidx.viewbinding.ViewBinding {
  private final ConstraintLayout rootLayout;

  public final RecyclerView rvMyCoupons;

  private MyCouponsItemBinding(ConstraintLayout rootLayout,
      RecyclerView rvMyCoupons) {
    this.rootLayout = rootLayout;
    this.rvMyCoupons = rvMyCoupons;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static MyCouponsItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the layout params still come from parent. Because the view is
    // added afterwards, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.viewholder_my_coupons_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyCouponsItemBinding bind(View rootView) {

    int missingId;

    RecyclerView rvMyCoupons = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.rvMyCouponsItem);
    if (rvMyCoupons == null) {
      missingId = R.id.rvMyCouponsItem;
    }
    else {
      return new MyCouponsItemBinding((ConstraintLayout) rootView, rvMyCoupons);
    }
    // Reports the missing view by its resource name in a NullPointerException, instead of
    // returning a binding with a null field.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
