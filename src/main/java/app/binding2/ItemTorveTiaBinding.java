/*
 * Declares a binding for a layout with one rounded image view. Both inflate methods go through
 * inflateInternal with R.layout.item_pizza_filter and cast the result to this type.
 */
package app.binding2;

import androidx.databinding.DataBindingUtil;

public abstract class ItemTorveTiaBinding extends androidx.databinding.ViewDataBinding {
    public final com.lanlenia.RoundedImageView ivPizzaOfTheMonth;
    protected ItemTorveTiaBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount
        , com.lanlenia.RoundedImageView ivPizzaOfTheMonth
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPizzaOfTheMonth = ivPizzaOfTheMonth;
    }

    public static ItemTorveTiaBinding inflate(android.view.LayoutInflater inflater
        , android.view.ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTorveTiaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the layout's binding is this type or a subclass of it.
        return (ItemTorveTiaBinding) inflateInternal(inflater, com.minor.pizzacompany.R.layout.item_pizza_filter, root, attachToRoot, component);
    }

}
