/*
 * Binds an item view that is already inflated by looking up each of its five children by id, in a
 * fixed order, and keeping them in final fields. The root view itself becomes the ConstraintLayout
 * that getRoot returns. A missing child stops the lookup at once and fails with the resource name
 * of that id.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

/**
 * View binding for one member card benefit: its icon, title and subtitle and the button that
 * opens it, inside the layout that is hidden when the benefit has no title.
 */
public final class BenefitItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout clMemberCardBenefit;

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  public final Button button;

  private BenefitItemBinding(ConstraintLayout rootView, ConstraintLayout clMemberCardBenefit,
      ImageView icon, TextView title, TextView subtitle, Button button) {
    this.rootView = rootView;
    this.clMemberCardBenefit = clMemberCardBenefit;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
    this.button = button;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BenefitItemBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block while id still holds the id just tried,
    // so the code after it knows which view was absent.
    missingId: {
      id = R.id.clMemberCardBenefit;
      ConstraintLayout clMemberCardBenefit = ViewBindings.findChildViewById(rootView, id);
      if (clMemberCardBenefit == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new BenefitItemBinding((ConstraintLayout) rootView, clMemberCardBenefit, icon, title,
          subtitle, button);
    }
    // getResourceName gives the full package:type/name form, so when the title is missing the
    // message ends with the title id's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
