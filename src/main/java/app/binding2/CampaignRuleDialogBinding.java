/*
 * Shows a campaign rule in a dialog: the rule's description goes into the title text and its rule
 * image URL into the icon. The rule is read from the data field inherited from
 * CampaignRuleBinding. invalidateAll sets bit 0x2 and requests a rebind. executeBindings takes and
 * clears the flags under the lock, reads the rule, and writes both views whenever a bit in 0x3 is
 * set.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class CampaignRuleDialogBinding extends CampaignRuleBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // The separator is the only view found by id. The title (slot 2) and the icon (slot 1) are
    // instead found through their layout tags.
    sViewsWithIds.put(R.id.separator, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public CampaignRuleDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CampaignRuleDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (com.lanlenia.PizzaImageView) bindings[1]
        , (android.view.View) bindings[3]
        );
    // Clears the tags that mapBindings used to find the title, root and icon.
    this.titleTextView.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconImageView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 marks a full invalidation. The 0x3 mask in executeBindings also accepts 0x1, the
        // rule's own bit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and resetting in one locked block means a bit raised while the views are being set
    // survives until the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String campaignRuleDescription = null;
    java.lang.String campaignRuleImageUrl = null;
    // The rule is read into a local once, so both getters work on the same object.
    com.lanlenia.android.campaign.friendgetfriends.entity.CampaignRule campaignRule = data;

    if ((dirtyFlags & 0x3L) != 0) {



                // If the rule is null, both locals stay null: the title gets null text and the
                // icon gets a null URL.
                if (campaignRule != null) {
                    // read campaignRule.imageRule
                    campaignRuleImageUrl = campaignRule.getImageRule();
                    // read campaignRule.description
                    campaignRuleDescription = campaignRule.getDescription();
                }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, campaignRuleDescription);
        // The third argument to loadImageWithPlaceholder is always null here.
        app.binding.ImageBindingsKt.loadImageWithPlaceholder(this.iconImageView, campaignRuleImageUrl, null);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): campaignRule
      flag 1 (0x2L): null
    flag mapping end*/
}
