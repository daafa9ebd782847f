/*
 * Abstract data-binding base for a banner item that holds nine views from its layout: two
 * constraint sections, left and right icons, an action row and four text views. It stores the
 * views a subclass constructor passes in and forwards the binding component, root and local field
 * count to ViewDataBinding. No inflate helpers or variables are declared here.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBannerBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    protected ItemBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout contentLayout, ConstraintLayout footerLayout, ImageView leftIcon, ImageView rightIcon, LinearLayout actionLayout, TextView titleText, TextView subtitleText, TextView primaryText, TextView secondaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionLayout = actionLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

}
