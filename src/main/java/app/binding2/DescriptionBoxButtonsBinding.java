/*
 * View binding that looks up eight child views of a ConstraintLayout root by id and keeps them as
 * public final fields, with the root exposed both through getRoot and as rootLayout. Instances
 * come only from bind, which checks the lookups in a fixed order and stops at the first view that
 * is absent.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class DescriptionBoxButtonsBinding implements ViewBinding {
    /**
     * The same object as rootLayout; only getRoot returns it.
     */
    private final ConstraintLayout rootView;

    public final Button useAtStoreButton;

    public final Button useOnlineButton;

    public final ConstraintLayout buttonContainer;

    public final ConstraintLayout tagLayout;

    /**
     * Not a child view: bind stores the root ConstraintLayout here as well as in rootView.
     */
    public final ConstraintLayout rootLayout;

    public final TextView descriptionText;

    public final TextView inStoreTagText;

    public final TextView onlineTagText;

    public final TextView titleText;

    private DescriptionBoxButtonsBinding(ConstraintLayout rootView, Button useAtStoreButton, Button useOnlineButton, ConstraintLayout buttonContainer, ConstraintLayout tagLayout, ConstraintLayout rootLayout, TextView descriptionText, TextView inStoreTagText, TextView onlineTagText, TextView titleText) {
        this.rootView = rootView;
        this.useAtStoreButton = useAtStoreButton;
        this.useOnlineButton = useOnlineButton;
        this.buttonContainer = buttonContainer;
        this.tagLayout = tagLayout;
        this.rootLayout = rootLayout;
        this.descriptionText = descriptionText;
        this.inStoreTagText = inStoreTagText;
        this.onlineTagText = onlineTagText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Throws NullPointerException naming the first missing id; a root that is not a
     * ConstraintLayout fails with ClassCastException once both button lookups have succeeded.
     */
    public static DescriptionBoxButtonsBinding bind(View rootView) {
        // i always holds the id being looked up, so after a failed check it names that view; e.g.
        // if the online button is absent, i equals R.id.btDescriptionBoxUseOnline when the throw
        // is reached.
        int i = R.id.btDescriptionBoxUseAtStore;
        Button useAtStoreButton = (Button) ViewBindings.findChildViewById(rootView, R.id.btDescriptionBoxUseAtStore);
        if (useAtStoreButton != null) {
            i = R.id.btDescriptionBoxUseOnline;
            Button useOnlineButton = (Button) ViewBindings.findChildViewById(rootView, R.id.btDescriptionBoxUseOnline);
            if (useOnlineButton != null) {
                // The cast runs before the remaining six lookups, so a wrong root type is reported
                // as a cast failure rather than as a missing view.
                ConstraintLayout rootLayout2 = (ConstraintLayout) rootView;
                i = R.id.clDescriptionBoxButton;
                ConstraintLayout buttonContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clDescriptionBoxButton);
                if (buttonContainer != null) {
                    i = R.id.clDescriptionBoxTag;
                    ConstraintLayout tagLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.clDescriptionBoxTag);
                    if (tagLayout != null) {
                        i = R.id.tvDescriptionBoxDesc;
                        TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDescriptionBoxDesc);
                        if (descriptionText != null) {
                            i = R.id.tvDescriptionBoxInStoreTag;
                            TextView inStoreTagText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDescriptionBoxInStoreTag);
                            if (inStoreTagText != null) {
                                i = R.id.tvDescriptionBoxOnlineTag;
                                TextView onlineTagText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDescriptionBoxOnlineTag);
                                if (onlineTagText != null) {
                                    i = R.id.tvDescriptionBoxTitle;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDescriptionBoxTitle);
                                    if (titleText != null) {
                                        // rootLayout2 fills both the rootView and the rootLayout
                                        // arguments.
                                        return new DescriptionBoxButtonsBinding(rootLayout2, useAtStoreButton, useOnlineButton, buttonContainer, tagLayout, rootLayout2, descriptionText, inStoreTagText, onlineTagText, titleText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric id in i
        // into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
