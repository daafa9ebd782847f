/*
 * View binding for a member card banner: a button, front and back card images, and a QR code area
 * with its image, refresh icon, code text and expiry texts, all inside a ConstraintLayout root.
 * bind resolves ten child views by ID in a fixed order; any absent one ends the block, and the
 * method then throws a NullPointerException naming that view. The root itself is not looked up. It
 * fills both rootView and cardBannerRoot, so getRoot and that field return the same object.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

public final class MemberCardBannerBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final Button btMemberCardBanner;

    /**
     * Same object as the root: bind fills it from the rootView argument, not from a child lookup.
     */
    public final ConstraintLayout cardBannerRoot;

    public final ConstraintLayout clMemberCardBannerQrCode;

    public final ConstraintLayout clMemberCardBannerQrCodeContainer;

    public final ImageView ivMemberCardBannerBack;

    public final ImageView ivMemberCardBannerFront;

    public final ImageView ivMemberCardBannerQrCode;

    public final ImageView ivMemberCardQrCodeRefresh;

    public final TextView tvMemberBannerCardQrCode;

    public final TextView tvMemberCardBannerQrCodeExpireLabel;

    public final TextView tvMemberCardQrCodeExpire;

    private MemberCardBannerBinding(
            ConstraintLayout rootView,
            Button btMemberCardBanner,
            ConstraintLayout cardBannerRoot,
            ConstraintLayout clMemberCardBannerQrCode,
            ConstraintLayout clMemberCardBannerQrCodeContainer,
            ImageView ivMemberCardBannerBack,
            ImageView ivMemberCardBannerFront,
            ImageView ivMemberCardBannerQrCode,
            ImageView ivMemberCardQrCodeRefresh,
            TextView tvMemberBannerCardQrCode,
            TextView tvMemberCardBannerQrCodeExpireLabel,
            TextView tvMemberCardQrCodeExpire) {
        this.rootView = rootView;
        this.btMemberCardBanner = btMemberCardBanner;
        this.cardBannerRoot = cardBannerRoot;
        this.clMemberCardBannerQrCode = clMemberCardBannerQrCode;
        this.clMemberCardBannerQrCodeContainer = clMemberCardBannerQrCodeContainer;
        this.ivMemberCardBannerBack = ivMemberCardBannerBack;
        this.ivMemberCardBannerFront = ivMemberCardBannerFront;
        this.ivMemberCardBannerQrCode = ivMemberCardBannerQrCode;
        this.ivMemberCardQrCodeRefresh = ivMemberCardQrCodeRefresh;
        this.tvMemberBannerCardQrCode = tvMemberBannerCardQrCode;
        this.tvMemberCardBannerQrCodeExpireLabel = tvMemberCardBannerQrCodeExpireLabel;
        this.tvMemberCardQrCodeExpire = tvMemberCardQrCodeExpire;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MemberCardBannerBinding bind(View rootView) {
        int id;
        // id is reassigned before every lookup, so a break leaves it holding the ID of the view
        // that was null, which the code after the block names.
        missingId: {
            id = R.id.btMemberCardBanner;
            Button btMemberCardBanner = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btMemberCardBanner == null) {
                break missingId;
            }

            // findChildViewById searches only the root's descendants, so the root is taken
            // straight from the argument instead. The cast is unchecked: a root that is not a
            // ConstraintLayout throws ClassCastException before any later lookup, not the
            // missing-view exception.
            ConstraintLayout cardBannerRoot = (ConstraintLayout) rootView;
            
            id = R.id.clMemberCardBannerQrCode;
            ConstraintLayout clMemberCardBannerQrCode = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clMemberCardBannerQrCode == null) {
                break missingId;
            }

            id = R.id.clMemberCardBannerQrCodeContainer;
            ConstraintLayout clMemberCardBannerQrCodeContainer = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clMemberCardBannerQrCodeContainer == null) {
                break missingId;
            }

            id = R.id.ivMemberCardBannerBack;
            ImageView ivMemberCardBannerBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivMemberCardBannerBack == null) {
                break missingId;
            }

            id = R.id.ivMemberCardBannerFront;
            ImageView ivMemberCardBannerFront = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivMemberCardBannerFront == null) {
                break missingId;
            }

            // When several views are missing, only the first in this order is reported. For
            // example, if both the QR image and its refresh icon are absent, the message names
            // ivMemberCardBannerQrCode.
            id = R.id.ivMemberCardBannerQrCode;
            ImageView ivMemberCardBannerQrCode = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivMemberCardBannerQrCode == null) {
                break missingId;
            }

            id = R.id.ivMemberCardQrCodeRefresh;
            ImageView ivMemberCardQrCodeRefresh = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivMemberCardQrCodeRefresh == null) {
                break missingId;
            }

            id = R.id.tvMemberBannerCardQrCode;
            TextView tvMemberBannerCardQrCode = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMemberBannerCardQrCode == null) {
                break missingId;
            }

            id = R.id.tvMemberCardBannerQrCodeExpireLabel;
            TextView tvMemberCardBannerQrCodeExpireLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardBannerQrCodeExpireLabel == null) {
                break missingId;
            }

            id = R.id.tvMemberCardQrCodeExpire;
            TextView tvMemberCardQrCodeExpire = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardQrCodeExpire == null) {
                break missingId;
            }

            // Reached only after all ten lookups succeeded. The root is passed twice in effect:
            // once cast here, and once as cardBannerRoot.
            return new MemberCardBannerBinding(
                    (ConstraintLayout) rootView,
                    btMemberCardBanner,
                    cardBannerRoot,
                    clMemberCardBannerQrCode,
                    clMemberCardBannerQrCodeContainer,
                    ivMemberCardBannerBack,
                    ivMemberCardBannerFront,
                    ivMemberCardBannerQrCode,
                    ivMemberCardQrCodeRefresh,
                    tvMemberBannerCardQrCode,
                    tvMemberCardBannerQrCodeExpireLabel,
                    tvMemberCardQrCodeExpire
            );
        }
        // Only reached through a break. The numeric id becomes its resource name for the message;
        // getResourceName itself throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
