/*
 * Abstract data-binding base for three checkable options under a PizzaImageView icon and a title.
 * Each option is a CheckableLinearLayout with a FrameLayout and a title TextView; the first and
 * second also carry a subtitle, and the second has its own PizzaImageView. The protected
 * constructor stores all fourteen views after ViewDataBinding receives the component, root and
 * local field count.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanlenia.CheckableLinearLayout;
import com.lanlenia.PizzaImageView;

public abstract class OptionsListBinding extends ViewDataBinding {
    public final PizzaImageView iconImage;

    public final TextView titleText;

    public final CheckableLinearLayout firstOption;

    public final FrameLayout firstFrame;

    public final TextView firstTitle;

    public final TextView firstSubtitle;

    public final PizzaImageView secondIcon;

    public final CheckableLinearLayout secondOption;

    public final FrameLayout secondFrame;

    public final TextView secondTitle;

    public final TextView secondSubtitle;

    public final CheckableLinearLayout thirdOption;

    public final FrameLayout thirdFrame;

    public final TextView thirdTitle;

    /**
     * Many parameters share a type, so a subclass passing them out of order would still compile
     * but would bind the wrong views.
     */
    protected OptionsListBinding(Object _bindingComponent, View _root, int _localFieldCount, PizzaImageView iconImage, TextView titleText, CheckableLinearLayout firstOption, FrameLayout firstFrame, TextView firstTitle, TextView firstSubtitle, PizzaImageView secondIcon, CheckableLinearLayout secondOption, FrameLayout secondFrame, TextView secondTitle, TextView secondSubtitle, CheckableLinearLayout thirdOption, FrameLayout thirdFrame, TextView thirdTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.firstOption = firstOption;
        this.firstFrame = firstFrame;
        this.firstTitle = firstTitle;
        this.firstSubtitle = firstSubtitle;
        this.secondIcon = secondIcon;
        this.secondOption = secondOption;
        this.secondFrame = secondFrame;
        this.secondTitle = secondTitle;
        this.secondSubtitle = secondSubtitle;
        this.thirdOption = thirdOption;
        this.thirdFrame = thirdFrame;
        this.thirdTitle = thirdTitle;
    }
}
