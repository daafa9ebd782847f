/*
 * Binding for one campaign rule list row. It exposes the row's title, icon and selection indicator
 * views and declares setCampaignRule, through which a concrete subclass receives the CampaignRule
 * to show. Rows are created through the inflate overloads, which take the parent and attach flag
 * the way a RecyclerView adapter supplies them.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignRule;

public abstract class CampaignRuleItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final PizzaImageView iconImage;

  @NonNull
  public final View selectionIndicator;

  /**
   * The rule given to setCampaignRule; it may be null because the setter accepts null.
   */
  protected CampaignRule campaignRule;

  protected CampaignRuleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, PizzaImageView iconImage, View selectionIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.selectionIndicator = selectionIndicator;
  }

  public abstract void setCampaignRule(@Nullable CampaignRule campaignRule);

  @NonNull
  public static CampaignRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; pass attachToRoot false when the parent is a
    // RecyclerView, because the RecyclerView adds row views itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CampaignRuleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<CampaignRuleItemBinding>inflateInternal(inflater, R.layout.viewholder_campaign_rule, root, attachToRoot, component);
  }
}
