/*
 * Abstract data-binding base for a campaign-rule row with a title text view, an icon image view
 * and a divider view. The protected constructor sets up ViewDataBinding and then stores each view
 * once in a public final field.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaImageView;
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignRule;

public abstract class CampaignRuleBinding extends ViewDataBinding {

    public final TextView titleTextView;
    public final PizzaImageView iconImageView;
    public final View dividerView;

    protected CampaignRuleBinding(Object bindingComponent, View root, int localFieldCount
    , TextView titleTextView
    , PizzaImageView iconImageView
    , View dividerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleTextView = titleTextView;
        this.iconImageView = iconImageView;
        this.dividerView = dividerView;
    }
    /**
     * Holds the rule being shown, for subclasses to read and assign.
     */
    protected CampaignRule data;
}
