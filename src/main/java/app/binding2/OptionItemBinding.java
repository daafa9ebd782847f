/*
 * Abstract data-binding base for an option row, holding a divider View, three TextViews, an
 * AppCompatTextView, an AppCompatImageView and a CheckableLinearLayout container as public final
 * fields. The protected constructor passes the component, root and local field count to
 * ViewDataBinding and stores the views the subclass hands in, in field order.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.CheckableLinearLayout;

public abstract class OptionItemBinding extends ViewDataBinding {
    public final View divider;

    public final TextView titleText;

    public final AppCompatImageView iconImage;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final AppCompatTextView actionText;

    public final CheckableLinearLayout optionLayout;

    /**
     * Three parameters are plain TextViews, so passing them out of order would compile but bind
     * the wrong text views.
     */
    protected OptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, TextView titleText, AppCompatImageView iconImage, TextView primaryText, TextView secondaryText, AppCompatTextView actionText, CheckableLinearLayout optionLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.actionText = actionText;
        this.optionLayout = optionLayout;
    }
}
