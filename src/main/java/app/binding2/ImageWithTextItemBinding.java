/*
 * Abstract data binding that holds an image view and a text view passed in by a subclass
 * constructor, and forwards the component, root and field count to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaImageView;

public abstract class ImageWithTextItemBinding extends ViewDataBinding {

    @NonNull
    public final PizzaImageView imageView;

    @NonNull
    public final TextView textView;

    protected ImageWithTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PizzaImageView imageView, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.imageView = imageView;
        this.textView = textView;
    }

}
