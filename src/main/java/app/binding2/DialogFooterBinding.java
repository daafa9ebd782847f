/*
 * Wraps an already-inflated footer view, looking up its two buttons by id and throwing as soon as
 * either one is absent. The root FrameLayout is exposed twice, as footerLayout and through
 * getRoot.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.minor.pizzacompany.R;

public final class DialogFooterBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final FrameLayout footerLayout;
    @NonNull
    private final FrameLayout rootLayout;

    private DialogFooterBinding(@NonNull final FrameLayout frameLayout,
                                @NonNull final Button negativeButton,
                                @NonNull final Button positiveButton,
                                @NonNull final FrameLayout footerLayout) {
        rootLayout = frameLayout;
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
        this.footerLayout = footerLayout;
    }

    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static DialogFooterBinding bind(@NonNull final View view) {
        // loc always holds the id currently being looked up, so the exception names the first
        // missing one; for example, a view with btFooterNegative but no btFooterPositive reports
        // btFooterPositive.
        int loc = R.id.btFooterNegative;
        Button button = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btFooterNegative);
        if (button != null) {
            loc = R.id.btFooterPositive;
            Button button2 = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.btFooterPositive);
            if (button2 != null) {
                // The same view is passed as both root and footerLayout, and a view that is not a
                // FrameLayout throws ClassCastException here.
                return new DialogFooterBinding((FrameLayout) view, button, button2, (FrameLayout) view);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(loc)));
    }
}
