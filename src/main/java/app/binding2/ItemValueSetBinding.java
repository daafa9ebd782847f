/*
 * Abstract base for the item_value_set layout binding, exposing its flash-deals view, rounded
 * image and three text views as public final fields. The inflate overloads go through the data
 * binding library's inflateInternal, which builds the binding for that layout and returns it cast
 * to this type.
 */
package app.binding2;

import android.view.View;

public abstract class ItemValueSetBinding extends androidx.databinding.ViewDataBinding  {

    

    public final com.lanlenia.android.common.ui.FlashDealsView flashDealsView;
    public final com.lanlenia.RoundedImageView itemImage;
    public final android.widget.TextView titleText;
    public final android.widget.TextView detailText;
    public final android.widget.TextView priceText;

    /**
     * localFieldCount goes on to the superclass, which uses it to size its tracking of observed
     * fields.
     */
    protected ItemValueSetBinding(Object bindingComponent, View view, int localFieldCount, com.lanlenia.android.common.ui.FlashDealsView flashDealsView
        , com.lanlenia.RoundedImageView itemImage
        , android.widget.TextView titleText
        , android.widget.TextView detailText
        , android.widget.TextView priceText
        ) {
        super(bindingComponent, view, localFieldCount);
        this.flashDealsView = flashDealsView;
        this.itemImage = itemImage;
        this.titleText = titleText;
        this.detailText = detailText;
        this.priceText = priceText;
    }

    @androidx.annotation.NonNull
    public static ItemValueSetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
            @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, passing DataBindingUtil's default binding
    // component.
    return inflate(inflater, root, attachToRoot,  androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static ItemValueSetBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater,
        @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot,
        @androidx.annotation.Nullable Object bindingComponent) {
    // Inflates item_value_set; with attachToRoot true and a non-null root, the view is added to
    // root. The result is cast, so the layout's binding must be a subclass of this type.
    return (ItemValueSetBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.minor.pizzacompany.R.layout.item_value_set, root, attachToRoot, bindingComponent);
    }

}
