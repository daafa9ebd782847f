/*
 * Abstract data-binding holder for a dialog layout with positive and negative buttons, an icon, a
 * title and a message. It only stores the resolved views in final fields for callers and
 * subclasses, and it declares no variables or binding logic of its own.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {

    @NonNull
    public final Button positiveButton;

    @NonNull
    public final Button negativeButton;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    protected DialogButtonsBinding(@Nullable Object bindingComponent,
                                   @NonNull View root,
                                   int localFieldCount,
                                   @NonNull Button positiveButton,
                                   @NonNull Button negativeButton,
                                   @NonNull ImageView icon,
                                   @NonNull TextView titleText,
                                   @NonNull TextView messageText) {
        // The superclass is set up first with the root view and the field count, and then the five
        // views, which were already found in the layout, are stored as given.
        super(bindingComponent, root, localFieldCount);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.icon = icon;
        this.titleText = titleText;
        this.messageText = messageText;
    }

}
