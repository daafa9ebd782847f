/*
 * View binding for item_add_address_dropdown, whose root is itself the only view, a TextView, so
 * both fields refer to the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.minor.pizzacompany.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ItemAddAddressDropdownBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView textView;

    private ItemAddAddressDropdownBinding(TextView rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    public TextView getRoot() {
        return rootView;
    }

    /**
     * A null rootView throws NullPointerException with message rootView; a view that is not a
     * TextView throws ClassCastException.
     */
    public static ItemAddAddressDropdownBinding bind(View rootView) {
        Objects.requireNonNull(rootView, "rootView");
        TextView textView = (TextView) rootView;
        return new ItemAddAddressDropdownBinding((TextView) rootView, textView);
    }

    /**
     * Inflating against parent without attaching gives the root the parent's layout params; it is
     * then added by hand when attachToParent is true, which needs a non-null parent.
     */
    public static ItemAddAddressDropdownBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_add_address_dropdown, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
