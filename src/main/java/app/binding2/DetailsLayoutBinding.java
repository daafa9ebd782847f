/*
 * Abstract data-binding base holding ten views (RelativeLayout rows, a LinearLayout container and
 * their TextViews) as public final fields, set once by the protected constructor after
 * ViewDataBinding receives the binding component, root and local field count. Subclasses supply
 * the actual view references; this class adds no binding logic or variables.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class DetailsLayoutBinding extends ViewDataBinding {
    public final RelativeLayout topContainer;

    public final TextView titleText;

    public final LinearLayout contentLayout;

    public final RelativeLayout firstRow;

    public final TextView firstLabel;

    public final RelativeLayout secondRow;

    public final TextView secondLabel;

    public final TextView summaryText;

    public final RelativeLayout footerRow;

    public final TextView footerText;

    /**
     * Argument order matches field order, and several arguments share a type, so a subclass must
     * pass views in exactly this sequence.
     */
    protected DetailsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout topContainer, TextView titleText, LinearLayout contentLayout, RelativeLayout firstRow, TextView firstLabel, RelativeLayout secondRow, TextView secondLabel, TextView summaryText, RelativeLayout footerRow, TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.topContainer = topContainer;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
        this.firstRow = firstRow;
        this.firstLabel = firstLabel;
        this.secondRow = secondRow;
        this.secondLabel = secondLabel;
        this.summaryText = summaryText;
        this.footerRow = footerRow;
        this.footerText = footerText;
    }
}
