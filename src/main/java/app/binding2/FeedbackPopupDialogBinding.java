/*
 * Declares the binding type for the feedback popup dialog layout, exposing its action button and
 * popup image as final fields and creating instances through inflate.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public abstract class FeedbackPopupDialogBinding extends androidx.databinding.ViewDataBinding {


    // views
    public final android.widget.Button actionButton;
    public final PizzaImageView popupImage;

    protected FeedbackPopupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
        , PizzaImageView popupImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.popupImage = popupImage;
    }


    /**
     * Passes the library's default binding component on to the four-argument overload.
     */
    public static FeedbackPopupDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FeedbackPopupDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Inflates dialog_fragment_feedback_popup through the data binding library; the cast holds
        // only if that layout's generated binding extends this class.
        return (FeedbackPopupDialogBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_feedback_popup, root, attachToRoot, bindingComponent);
    }

}
