/*
 * Abstract data-binding holder for a full-screen sticker dialog layout that exposes its constraint
 * root, sticker image and a second image view as public final fields. The three-argument inflate
 * passes the default binding component to the four-argument inflate. That overload inflates the
 * layout resource through inflateInternal and casts the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public abstract class StickerFullScreenImageBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final PizzaImageView stickerImage;

    @NonNull
    public final ImageView imageView;

    /**
     * Subclasses pass in the views they located. _localFieldCount is the number of observables the
     * subclass tracks, forwarded unchanged to ViewDataBinding.
     */
    protected StickerFullScreenImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, PizzaImageView stickerImage, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.stickerImage = stickerImage;
        this.imageView = imageView;
    }

    public static StickerFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent supplies the component used when the caller provides
        // none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StickerFullScreenImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding created for this layout is a subtype of this class;
        // otherwise Java throws ClassCastException.
        return (StickerFullScreenImageBinding) inflateInternal(inflater, R.layout.dialog_fragment_sticker_full_screen_image, root, attachToRoot, component);
    }

}
