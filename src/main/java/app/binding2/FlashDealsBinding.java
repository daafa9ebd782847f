/*
 * Declares the views of the flash deals layout as final fields shared by its concrete binding
 * subclasses, and offers helpers that create a binding by inflating that layout. The
 * three-argument inflate passes the library's default binding component to the four-argument one.
 * That overload asks ViewDataBinding.inflateInternal to inflate view_flash_deals and casts the
 * result.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public abstract class FlashDealsBinding extends ViewDataBinding
{
    public final ConstraintLayout dealContainer;
    public final ImageView ivFlashDealsIcon;
    public final TextView dealPrice;
    public final TextView dealTitle;
    public final ConstraintLayout rootView;
    protected FlashDealsBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootView, ImageView ivFlashDealsIcon, ConstraintLayout dealContainer, TextView dealTitle, TextView dealPrice)
    {
        // The local field count is passed to the base class unchanged; this class observes nothing
        // itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.ivFlashDealsIcon = ivFlashDealsIcon;
        this.dealContainer = dealContainer;
        this.dealTitle = dealTitle;
        this.dealPrice = dealPrice;
    }
    public static FlashDealsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FlashDealsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
    {
        // The cast assumes the binding created for view_flash_deals is a FlashDealsBinding
        // subclass; any other type throws ClassCastException.
        return (FlashDealsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_flash_deals, root, attachToRoot, component);
    }
}
