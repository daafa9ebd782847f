/*
 * Binds one campaign rule row. setCampaignRule stores the rule, sets dirty bit 0x1 and schedules a
 * rebind; executeBindings then copies the rule's description into titleText and loads its image
 * rule into iconImage. Bit 0x2 is the invalidate-all bit set at construction, so the first pass
 * also fills the views. Both bits fall under the 0x3 mask, so either one makes executeBindings
 * read the rule and push both values.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignRule;
import app.binding.ImageBindingsKt;

public class FriendRuleBinding extends CampaignRuleItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;
    private final ConstraintLayout constraintLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the separator needs an id lookup; slots 0 to 2 (root, icon and title) are found
        // through binding tags.
        sViewsWithIds.put(R.id.separator, 3);
    }

    public FriendRuleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FriendRuleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (PizzaImageView) bindings[1]
                , (View) bindings[3]
        );
        // Clears the tags on the three tag-mapped views once mapping has put them in the array.
        titleText.setTag(null);
        constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, which leaves 0x1 for the rule variable.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the variable id for campaignRule, the same id that setCampaignRule passes to
        // notifyPropertyChanged; any other id returns false.
        if (5 == variableId) {
            setCampaignRule((CampaignRule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObj, int _internalCallbackOtherObj1) {
        return false;
    }

    @Override
    public void setCampaignRule(CampaignRule value) {
        // The rule is stored before the dirty bit is set, and executeBindings reads this field
        // only after it has taken the flags.
        this.campaignRule = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setter call that arrives
            // mid-pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        CampaignRule campaignRule = this.campaignRule;
        String description = null;
        String rule = null;
        // Example: after construction the flags are 0x2 and after setCampaignRule they are 0x1;
        // both give a nonzero result when ANDed with 0x3, so either path updates the views.
        boolean dirtyFlagsAny = (dirtyFlags & 0x3L) != 0;
        if (dirtyFlagsAny) {
            // With a null rule both locals stay null, and the views are still passed those nulls
            // rather than keeping earlier values.
            if (campaignRule != null) {
                rule = campaignRule.getImageRule();
                description = campaignRule.getDescription();
            }
        }
        if (dirtyFlagsAny) {
            // The title shows the rule's description, and the image rule value is used as the
            // image source with no placeholder argument.
            TextViewBindingAdapter.setText(titleText, description);
            ImageBindingsKt.loadImageWithPlaceholder(iconImage, rule, null);
        }
    }
}
