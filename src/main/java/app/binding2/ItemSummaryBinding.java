/*
 * Holds typed references to the eight views of an item summary row. There is no inflate or bind
 * entry point and there are no variables. A subclass supplies the views through the protected
 * constructor, which forwards the first three arguments to ViewDataBinding and stores the rest
 * unchanged.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSummaryBinding extends ViewDataBinding {
	@NonNull
    public final TextView titleText;
	@NonNull
    public final TextView subtitleText;
	@NonNull
    public final ImageView iconImage;
	@NonNull
    public final LinearLayout actionLayout;
	@NonNull
    public final TextView priceText;
	@NonNull
    public final TextView quantityText;
	@NonNull
    public final ConstraintLayout itemLayout;
	@NonNull
    public final TextView footerText;
	protected ItemSummaryBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull TextView titleText
        , @NonNull TextView subtitleText
        , @NonNull ImageView iconImage
        , @NonNull LinearLayout actionLayout
        , @NonNull TextView priceText
        , @NonNull TextView quantityText
        , @NonNull ConstraintLayout itemLayout
        , @NonNull TextView footerText
        ) {
        // Must come before the field assignments; each final field is then set exactly once from
        // its matching parameter.
        super( _bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.actionLayout = actionLayout;
        this.priceText = priceText;
        this.quantityText = quantityText;
        this.itemLayout = itemLayout;
        this.footerText = footerText;
    }
}
