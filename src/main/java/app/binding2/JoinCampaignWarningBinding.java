/*
 * Abstract data-binding holder for the join-campaign warning dialog layout. It keeps a title,
 * message, button text and icon in final fields set by the protected constructor. The
 * three-argument inflate supplies DataBindingUtil's default component and delegates to the
 * four-argument form. That form inflates the layout through ViewDataBinding.inflateInternal and
 * casts the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public abstract class JoinCampaignWarningBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView buttonText;

  @NonNull
  public final PizzaImageView iconImage;

  protected JoinCampaignWarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView messageText, TextView buttonText, PizzaImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.messageText = messageText;
    this.buttonText = buttonText;
    this.iconImage = iconImage;
  }

  @NonNull
  public static JoinCampaignWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static JoinCampaignWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding made for this layout is not a subclass of
    // this type.
    return (JoinCampaignWarningBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_fragment_join_campaign_warning, root, attachToRoot, component);
  }
}
