/*
 * Abstract data-binding base for the fragment_invite_loyalty layout, keeping final references to
 * its five text views, banner image and two buttons; the inflate methods create it from that
 * layout, the shorter one using DataBindingUtil's default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public abstract class FragmentInviteLoyaltyBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView descriptionText;
    public final Button shareButton;
    public final ImageView bannerImage;
    public final TextView pointsText;
    public final TextView codeText;
    public final TextView expiryText;
    public final Button copyButton;

    /**
     * Each reference is stored exactly as passed, so the order of arguments must match the fields;
     * localFieldCount goes to ViewDataBinding to size the observed-field table.
     */
    protected FragmentInviteLoyaltyBinding(Object component, View view, int localFieldCount,
            TextView titleText, TextView descriptionText, Button shareButton, ImageView bannerImage,
            TextView pointsText, TextView codeText, TextView expiryText, Button copyButton) {
        super(component, view, localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.shareButton = shareButton;
        this.bannerImage = bannerImage;
        this.pointsText = pointsText;
        this.codeText = codeText;
        this.expiryText = expiryText;
        this.copyButton = copyButton;
    }

    /**
     * Same as the four-argument form with the default component.
     */
    public static FragmentInviteLoyaltyBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The layout is inflated for root and attached to it only when attachToRoot is true.
     */
    @Deprecated
    public static FragmentInviteLoyaltyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return inflateInternal(inflater, R.layout.fragment_invite_loyalty, root, attachToRoot, component);
    }
}
