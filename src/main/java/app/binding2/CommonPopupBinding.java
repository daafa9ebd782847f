/*
 * Abstract data-binding holder for the dialog_fragment_common_popup layout: it keeps the title,
 * icon, message and two action text views of that layout alongside a CommonPopup model. Callers
 * get an instance from inflate, which inflates the layout through ViewDataBinding and casts the
 * result to this type, and then pass the model to setPopup, whose behaviour is left to the
 * concrete subclass.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.common.entity.CommonPopup;

public abstract class CommonPopupBinding extends ViewDataBinding {

    protected CommonPopup popup;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final PizzaImageView iconImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView positiveText;

    @NonNull
    public final TextView negativeText;

    /**
     * Every view reference arrives already resolved from the inflated layout, and the constructor
     * only stores them; localFieldCount goes to ViewDataBinding unchanged.
     */
    protected CommonPopupBinding(@Nullable Object bindingComponent,
                                 @NonNull View root,
                                 int localFieldCount,
                                 @NonNull TextView titleText,
                                 @NonNull PizzaImageView iconImage,
                                 @NonNull TextView messageText,
                                 @NonNull TextView positiveText,
                                 @NonNull TextView negativeText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
    }

    public abstract void setPopup(@Nullable CommonPopup popup);

    @NonNull
    public static CommonPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent) {
        // Callers that have no DataBindingComponent of their own get DataBindingUtil's default one
        // through the four-argument overload.
        return inflate(inflater, container, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CommonPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast succeeds only when the binding created for this layout is a subclass of this
        // type; otherwise a ClassCastException is thrown here.
        return (CommonPopupBinding) inflateInternal(inflater, R.layout.dialog_fragment_common_popup, container, attachToParent, bindingComponent);
    }

}
