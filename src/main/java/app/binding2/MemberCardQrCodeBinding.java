/*
 * View binding for a member-card QR screen under a ConstraintLayout root. bind checks nine
 * children in order: two images, an included toolbar, five text views and a divider view. The
 * toolbar include is wrapped in its own ToolbarBinding. If all are found, the private constructor
 * stores them. Otherwise a NullPointerException names the first missing id.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class MemberCardQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final ImageView qrCodeRefreshImage;

  /**
   * Holds a nested binding rather than a view. The toolbar's views are reached through it, and its
   * root through its getRoot.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView qrCodeText;

  @NonNull
  public final TextView qrCodeDescLabel;

  @NonNull
  public final TextView qrCodeExpireText;

  @NonNull
  public final TextView qrCodeExpireLabel;

  @NonNull
  public final TextView qrCodeTitleLabel;

  @NonNull
  public final View qrCodeLine;

  private MemberCardQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView qrCodeImage, @NonNull ImageView qrCodeRefreshImage,
      @NonNull ToolbarBinding toolbar, @NonNull TextView qrCodeText,
      @NonNull TextView qrCodeDescLabel, @NonNull TextView qrCodeExpireText,
      @NonNull TextView qrCodeExpireLabel, @NonNull TextView qrCodeTitleLabel,
      @NonNull View qrCodeLine) {
    this.rootView = rootView;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeRefreshImage = qrCodeRefreshImage;
    this.toolbar = toolbar;
    this.qrCodeText = qrCodeText;
    this.qrCodeDescLabel = qrCodeDescLabel;
    this.qrCodeExpireText = qrCodeExpireText;
    this.qrCodeExpireLabel = qrCodeExpireLabel;
    this.qrCodeTitleLabel = qrCodeTitleLabel;
    this.qrCodeLine = qrCodeLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCardQrCodeBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id set.
    int id;
    missingId: {
      id = R.id.ivMemberCardQrCode;
      ImageView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = R.id.ivMemberCardQrCodeRefresh;
      ImageView qrCodeRefreshImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeRefreshImage == null) {
        break missingId;
      }

      // The include's root is first fetched as a plain View, so a missing include is reported here
      // under lToolbar's name.
      id = R.id.lToolbar;
      View lToolbar = ViewBindings.findChildViewById(rootView, id);
      if (lToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before the remaining lookups. If it throws, that exception
      // propagates instead of this method's missing-id message.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(lToolbar);

      id = R.id.tvMemberCardQrCode;
      // The text views are looked up in the order of the constructor's parameters. All five share
      // the TextView type, so a reordering would compile but attach views to the wrong fields.
      TextView qrCodeText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeText == null) {
        break missingId;
      }

      id = R.id.tvMemberCardQrCodeDescLabel;
      TextView qrCodeDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeDescLabel == null) {
        break missingId;
      }

      id = R.id.tvMemberCardQrCodeExpire;
      TextView qrCodeExpireText = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeExpireText == null) {
        break missingId;
      }

      id = R.id.tvMemberCardQrCodeExpireLabel;
      TextView qrCodeExpireLabel = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeExpireLabel == null) {
        break missingId;
      }

      id = R.id.tvMemberCardQrCodeTitleLabel;
      TextView qrCodeTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTitleLabel == null) {
        break missingId;
      }

      // The divider is typed only as View, so any view class with this id is accepted.
      id = R.id.vMemberCardQrCodeLine;
      View qrCodeLine = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all nine
      // lookups succeed.
      return new MemberCardQrCodeBinding((ConstraintLayout) rootView, qrCodeImage,
          qrCodeRefreshImage, binding_toolbar, qrCodeText, qrCodeDescLabel, qrCodeExpireText,
          qrCodeExpireLabel, qrCodeTitleLabel, qrCodeLine);
    }
    // Reached only through a break, with id set to the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
