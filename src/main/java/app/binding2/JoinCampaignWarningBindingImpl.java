/*
 * Holds the data binding for the join-campaign warning dialog. The constructor maps five tagged
 * slots and passes slots 1 to 4 (three TextViews and a PizzaImageView) to the base. It then clears
 * every view's tag and registers itself on the root. There are no variables or observed fields, so
 * setVariable accepts any id, onFieldChange reports no change and executeBindings only resets the
 * flag set by invalidateAll.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanlenia.PizzaImageView;

/**
 * Binding for dialog_fragment_join_campaign_warning, built by the mapper. The views are found by
 * their binding tags; nothing is bound to them.
 */
public class JoinCampaignWarningBindingImpl extends JoinCampaignWarningBinding {
    private final ConstraintLayout rootLayout;
    /**
     * All bits are set at first. invalidateAll in the constructor sets it to 0x1, and
     * hasPendingBindings stays true until executeBindings sets it to zero.
     */
    private long mDirtyFlags = -1L;

    public JoinCampaignWarningBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private JoinCampaignWarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (PizzaImageView) bindings[4]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.buttonText.setTag(null);
        this.iconImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
