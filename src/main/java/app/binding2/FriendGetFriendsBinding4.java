/*
 * Binds the friend-get-friends rules screen: a recycler view gets its adapter from the presenter
 * variable and its data from the view model's rules LiveData. The setters and the LiveData change
 * callback OR bits into mDirtyFlags and request a rebind. executeBindings snapshots and clears
 * those bits under the lock, re-registers the LiveData observer, then updates only the parts whose
 * bits are set. setVariable routes variable ids 1 and 9 to the two setters.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.RecyclerViewBindingsKt;
import app.campaign.ui.FriendGetFriendsItem;
import com.minor.pizzacompany.R;
import com.lanlenia.android.campaign.friendgetfriends.FgfViewModel;
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignRule;

import java.util.List;

public class FriendGetFriendsBinding4 extends FgfRulesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slot 2 is mapped by id. Slot 1, the recycler view, is found by mapBindings without
        // an id, and its tag is cleared in the constructor.
        sViewsWithIds.put(R.id.termsLinkTextView, 2);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags;

    public FriendGetFriendsBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FriendGetFriendsBinding4(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Local field count 1 covers the rules LiveData, which is observed as local field 0.
        super(
                bindingComponent,
                root,
                1,
                (RecyclerView) bindings[1],
                (TextView) bindings[2]);
        mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for local field 0. Only a whole-object change marks bit 0x1,
     * so the rules are read again on the next pass.
     */
    private boolean onCampaignRulesChanged(LiveData<List<CampaignRule>> campaignRules, int fieldId) {
        // field id 0 stands for "all properties"
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-rebind bit. It is in both masks used by executeBindings, so a full
            // invalidate runs every step.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable FriendGetFriendsItem presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // Bit 0x2 is only in the adapter mask 0xa, so a new presenter resets the adapter but
            // does not re-read the rules.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FgfViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x4 is in mask 0xd, so a new view model makes the next pass fetch its rules
            // LiveData again.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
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
        if (1 == variableId) {
            setPresenter((FriendGetFriendsItem) variable);
        }
        else if (9 == variableId) {
            setViewModel((FgfViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observable registered, through updateLiveDataRegistration(0,
        // ...).
        if (localFieldId != 0) {
            return false;
        }
        return onCampaignRulesChanged((LiveData) object, fieldId);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FriendGetFriendsItem item = this.presenter;
        FgfViewModel viewModel = this.viewModel;
        List<CampaignRule> campaignRules = null;
        // 0xd is 0x1, 0x4 and 0x8 combined: this runs when the LiveData emitted, the view model
        // changed, or everything was invalidated. Example: after setViewModel alone the flags are
        // 0x4, so 0x4 & 0xd is nonzero and the rules reload, while 0x4 & 0xa is 0 and the adapter
        // stays as it is.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<List<CampaignRule>> campaignRulesData = viewModel != null ? viewModel.getRules() : null;
            // Moves the observer onto the current LiveData, or drops it when that LiveData is
            // null. Later emissions then arrive through onFieldChange with local id 0.
            updateLiveDataRegistration(0, campaignRulesData);
            if (campaignRulesData != null) {
                campaignRules = campaignRulesData.getValue();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa is 0x2 and 0x8 combined: the adapter is set only after a presenter change or a
            // full invalidate.
            RecyclerViewBindingsKt.setAdapter(this.recyclerView, item);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // campaignRules stays null when the view model, its LiveData or the LiveData's value
            // is null, and setData then receives null.
            RecyclerViewBindingsKt.setData(this.recyclerView, campaignRules);
        }
    }

}
