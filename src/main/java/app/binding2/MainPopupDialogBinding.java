/*
 * Abstract base for the main popup dialog's binding. It holds the dialog's thumbnail and close
 * images, its texts, content container and video player, a view model field, and inflate helpers
 * for dialog_fragment_main_popup. The three-argument inflate passes the default binding component
 * to the four-argument one, which casts what ViewDataBinding.inflateInternal returns. Supplying
 * the MainPopupViewModel is left to the abstract setViewModel.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.main.popup.MainPopupViewModel;

public abstract class MainPopupDialogBinding extends ViewDataBinding
{
    public final TextView actionText;
    public final PizzaImageView closeImage;
    public final LinearLayout contentLayout;
    public final TextView messageText;
    public final PizzaImageView thumbnailImage;
    public final TextView titleText;
    public final YouTubePlayerView videoPlayer;
    /**
     * Protected and not assigned here; it stays null until a subclass or code in the package sets
     * it.
     */
    protected MainPopupViewModel viewModel;
    protected MainPopupDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, PizzaImageView thumbnailImage, LinearLayout contentLayout, PizzaImageView closeImage, TextView titleText, TextView messageText, TextView actionText, YouTubePlayerView videoPlayer)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnailImage = thumbnailImage;
        this.contentLayout = contentLayout;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.messageText = messageText;
        this.actionText = actionText;
        this.videoPlayer = videoPlayer;
    }
    public static MainPopupDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainPopupDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
    {
        // The cast assumes the binding created for dialog_fragment_main_popup extends this class;
        // any other type throws ClassCastException.
        return (MainPopupDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_main_popup, root, attachToRoot, component);
    }
    /**
     * The only way this class declares for callers to hand over the view model; each concrete
     * subclass decides how the views react to it.
     */
    public abstract void setViewModel(MainPopupViewModel viewModel);
}
