/*
 * View binding for the point details layout. It holds a nested ConstraintLayout, a guideline, a
 * plain View and eleven texts for expiring, incoming and remaining points. Unlike the header
 * binding it offers only bind, so the caller inflates the layout itself. bind checks all thirteen
 * IDs in declaration order, stops at the first one not found and throws a NullPointerException
 * with that ID's resource name. Only when every lookup succeeds does it build the binding around
 * the root cast to ConstraintLayout.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class PointDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Distinct from rootView: rootView is the layout's root, while this field is found by ID beneath
   * it.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  /**
   * A ConstraintLayout Guideline only positions other views, yet bind still requires it to be
   * present.
   */
  @NonNull
  public final Guideline glPointDetails;

  /**
   * There are four expiring fields: a date, a label, a points value and that value's label; the
   * incoming group below repeats the same four.
   */
  @NonNull
  public final TextView tvPointDetailsExpiringDate;

  @NonNull
  public final TextView tvPointDetailsExpiringLabel;

  @NonNull
  public final TextView tvPointDetailsExpiringPoints;

  @NonNull
  public final TextView tvPointDetailsExpiringPointsLabel;

  @NonNull
  public final TextView tvPointDetailsIncomingDate;

  @NonNull
  public final TextView tvPointDetailsIncomingLabel;

  @NonNull
  public final TextView tvPointDetailsIncomingPoints;

  @NonNull
  public final TextView tvPointDetailsIncomingPointsLabel;

  /**
   * The remaining-points fields are a general points label, the remaining value and that value's
   * label.
   */
  @NonNull
  public final TextView tvPointDetailsPointsLabel;

  @NonNull
  public final TextView tvPointDetailsRemainingPoints;

  @NonNull
  public final TextView tvPointDetailsRemainingPointsLabel;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View vPointDetails;

  /**
   * Every argument is stored unchanged. The constructor is private, so instances come only from
   * bind, after every view was found.
   */
  private PointDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull Guideline glPointDetails,
      @NonNull TextView tvPointDetailsExpiringDate,
      @NonNull TextView tvPointDetailsExpiringLabel,
      @NonNull TextView tvPointDetailsExpiringPoints,
      @NonNull TextView tvPointDetailsExpiringPointsLabel,
      @NonNull TextView tvPointDetailsIncomingDate,
      @NonNull TextView tvPointDetailsIncomingLabel,
      @NonNull TextView tvPointDetailsIncomingPoints,
      @NonNull TextView tvPointDetailsIncomingPointsLabel,
      @NonNull TextView tvPointDetailsPointsLabel,
      @NonNull TextView tvPointDetailsRemainingPoints,
      @NonNull TextView tvPointDetailsRemainingPointsLabel, @NonNull View vPointDetails) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.glPointDetails = glPointDetails;
    this.tvPointDetailsExpiringDate = tvPointDetailsExpiringDate;
    this.tvPointDetailsExpiringLabel = tvPointDetailsExpiringLabel;
    this.tvPointDetailsExpiringPoints = tvPointDetailsExpiringPoints;
    this.tvPointDetailsExpiringPointsLabel = tvPointDetailsExpiringPointsLabel;
    this.tvPointDetailsIncomingDate = tvPointDetailsIncomingDate;
    this.tvPointDetailsIncomingLabel = tvPointDetailsIncomingLabel;
    this.tvPointDetailsIncomingPoints = tvPointDetailsIncomingPoints;
    this.tvPointDetailsIncomingPointsLabel = tvPointDetailsIncomingPointsLabel;
    this.tvPointDetailsPointsLabel = tvPointDetailsPointsLabel;
    this.tvPointDetailsRemainingPoints = tvPointDetailsRemainingPoints;
    this.tvPointDetailsRemainingPointsLabel = tvPointDetailsRemainingPointsLabel;
    this.vPointDetails = vPointDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The caller must pass the root of the point details layout; a root from another layout fails at
   * the first ID it lacks.
   */
  @NonNull
  public static PointDetailsBinding bind(@NonNull View rootView) {
    // id holds the view looked up last, so it names the missing one after a break
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the message names the
      // earliest one, for example constraintLayout2 before glPointDetails.
      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.glPointDetails;
      // A Guideline is a View, so it is found the same way as the visible widgets.
      Guideline glPointDetails = ViewBindings.findChildViewById(rootView, id);
      if (glPointDetails == null) {
        break missingId;
      }

      id = R.id.tvPointDetailsExpiringDate;
      TextView tvPointDetailsExpiringDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDetailsExpiringDate == null) {
        break missingId;
      }

      id = R.id.tvPointDetailsExpiringLabel;
      TextView tvPointDetailsExpiringLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDetailsExpiringLabel == null) {
        break missingId;
      }

      id = R.id.tvPointDetailsExpiringPoints;
      TextView tvPointDetailsExpiringPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDetailsExpiringPoints == null) {
        break missingId;
      }

      id = R.id.tvPointDetailsExpiringPointsLabel;
      TextView tvPointDetailsExpiringPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDetailsExpiringPointsLabel == null) {
        break missingId;
      }

      // The incoming fields mirror the expiring ones: date, label, points and points label.
      id = R.id.tvPointDetailsIncomingDate;
      TextView tvPointDetailsIncomingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDetailsIncomingDate == null) {
        break missingId;
      }

      id = R.id.tvPointDetailsIncomingLabel;
      TextView tvPointDetailsIncomingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDetailsIncomingLabel == null) {
        break missingId;
      }

      id = R.id.tvPointDetailsIncomingPoints;
      TextView tvPointDetailsIncomingPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDetailsIncomingPoints == null) {
        break missingId;
      }

      id = R.id.tvPointDetailsIncomingPointsLabel;
      TextView tvPointDetailsIncomingPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDetailsIncomingPointsLabel == null) {
        break missingId;
      }

      id = R.id.tvPointDetailsPointsLabel;
      TextView tvPointDetailsPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDetailsPointsLabel == null) {
        break missingId;
      }

      id = R.id.tvPointDetailsRemainingPoints;
      TextView tvPointDetailsRemainingPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDetailsRemainingPoints == null) {
        break missingId;
      }

      id = R.id.tvPointDetailsRemainingPointsLabel;
      TextView tvPointDetailsRemainingPointsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPointDetailsRemainingPointsLabel == null) {
        break missingId;
      }

      id = R.id.vPointDetails;
      // This is the last check; reaching the return below means all thirteen lookups found a view.
      View vPointDetails = ViewBindings.findChildViewById(rootView, id);
      if (vPointDetails == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even after every child was found.
      return new PointDetailsBinding((ConstraintLayout) rootView, constraintLayout2, glPointDetails,
          tvPointDetailsExpiringDate, tvPointDetailsExpiringLabel, tvPointDetailsExpiringPoints,
          tvPointDetailsExpiringPointsLabel, tvPointDetailsIncomingDate,
          tvPointDetailsIncomingLabel, tvPointDetailsIncomingPoints,
          tvPointDetailsIncomingPointsLabel, tvPointDetailsPointsLabel,
          tvPointDetailsRemainingPoints, tvPointDetailsRemainingPointsLabel, vPointDetails);
    }
    // id still holds the value set just before the failed lookup, so this resolves the missing
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
