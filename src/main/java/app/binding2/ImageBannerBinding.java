/*
 * Abstract data-binding base for an image banner layout, holding a PizzaImageView, its FrameLayout
 * container and a title TextView. It has no inflate methods of its own, so the views come from a
 * subclass constructor, which forwards the component, root and local field count to
 * ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaImageView;

public abstract class ImageBannerBinding extends ViewDataBinding {

    public final PizzaImageView bannerImage;
    public final FrameLayout bannerContainer;
    public final TextView titleText;


    protected ImageBannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PizzaImageView bannerImage
        , FrameLayout bannerContainer
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.bannerContainer = bannerContainer;
        this.titleText = titleText;
    }


}
