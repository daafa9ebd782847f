/*
 * Abstract data-binding holder for the viewholder_sticker layout: a barrier, two images and a
 * title are set once by the constructor, and subclasses store and bind a Sticker through
 * setSticker. The static inflate pair builds the concrete binding mapped to that layout; the short
 * form supplies DataBindingUtil's default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.android.common.entity.pizza.Sticker;

public abstract class ViewholderStickerBinding extends ViewDataBinding {
    public final Barrier barrier;
    public final AppCompatImageView leftImage;
    public final AppCompatImageView rightImage;
    public final TextView titleText;
    /**
     * Null until a subclass's setSticker stores it; the abstract class never reads it.
     */
    protected Sticker sticker;
    protected ViewholderStickerBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier,
            AppCompatImageView leftImage, AppCompatImageView rightImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.titleText = titleText;
    }
    public abstract void setSticker(Sticker sticker);
    public static ViewholderStickerBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewholderStickerBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object component) {
        // The cast relies on inflateInternal returning the binding mapped to
        // R.layout.viewholder_sticker. With attachToRoot false, root only provides layout params
        // and the view is not added to it.
        return (ViewholderStickerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_sticker, root, attachToRoot, component);
    }
}
