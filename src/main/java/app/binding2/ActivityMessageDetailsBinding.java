/*
 * Holds typed references to the views of the message details screen layout and inflates that
 * layout through the data binding library. A concrete subclass passes the views to the protected
 * constructor once the layout has been mapped. The static inflate methods reach that subclass
 * indirectly, through ViewDataBinding.inflateInternal. The layout is inflated with no parent and
 * is not attached, so the caller decides where the returned root goes.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.PizzaCounterFab;

public abstract class ActivityMessageDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button sendButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group attachmentGroup;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView avatarImage;

  /**
   * Binding of an included sub-layout, so its inner views are reached through this object rather
   * than directly on this class.
   */
  @NonNull
  public final ButtonTextBinding footerBinding;

  @NonNull
  public final PizzaCounterFab counterFab;

  @NonNull
  public final NestedScrollView messageScroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView senderText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView subjectText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View divider;

  /**
   * The three leading arguments go unchanged to ViewDataBinding and the rest are stored one-to-one
   * into the final fields, so the subclass calling this must pass the views in this exact order.
   */
  protected ActivityMessageDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, Button sendButton, ConstraintLayout contentLayout,
      Group attachmentGroup, Guideline startGuideline, Guideline endGuideline, ImageView avatarImage,
      ButtonTextBinding footerBinding, PizzaCounterFab counterFab, NestedScrollView messageScroll,
      Toolbar toolbar, TextView senderText, TextView dateText, TextView subjectText,
      TextView bodyText, TextView statusText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.sendButton = sendButton;
    this.contentLayout = contentLayout;
    this.attachmentGroup = attachmentGroup;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.avatarImage = avatarImage;
    this.footerBinding = footerBinding;
    this.counterFab = counterFab;
    this.messageScroll = messageScroll;
    this.toolbar = toolbar;
    this.senderText = senderText;
    this.dateText = dateText;
    this.subjectText = subjectText;
    this.bodyText = bodyText;
    this.statusText = statusText;
    this.divider = divider;
  }

  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever DataBindingUtil currently holds as its default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageDetailsBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // Passes a null parent with attachToRoot false, so the root's XML layout parameters are not
    // resolved against any parent and the view comes back detached.
    return ViewDataBinding.<ActivityMessageDetailsBinding>inflateInternal(inflater, R.layout.activity_message_details, null, false, component);
  }
}
