/*
 * Abstract holder exposing an item row's image, title, subtitle and price views and its
 * ConstraintLayout; subclasses supply the layout mapping and binding logic.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView subtitleView;
    public final TextView titleView;
    public final ConstraintLayout itemLayout;
    public final TextView priceView;

    protected ListItemBinding(final Object o, final View view, final int n,
                              final ImageView imageView,
                              final TextView textView, final TextView textView2,
                              final ConstraintLayout constraintLayout, final TextView textView3) {
        super(o, view, n);
        // Arguments are stored by position: textView becomes subtitleView and textView2 becomes
        // titleView.
        this.imageView = imageView;
        this.subtitleView = textView;
        this.titleView = textView2;
        this.itemLayout = constraintLayout;
        this.priceView = textView3;
    }
}
