/*
 * Binds a friend-invite campaign screen to an FgfViewModel. It shows the campaign's invite
 * description and five friend slots, and each slot is either an empty placeholder or a filled row
 * with name, phone and a remove badge. Setting the view model, a change to either of the model's
 * two LiveData values, or invalidateAll sets bits in mDirtyFlags2 under the object lock and asks
 * for a rebind. executeBindings then takes and clears those bits and rewrites only the views they
 * cover. The friend map is read by keys 0 to 4, and slot k drives the views numbered k+1.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lanlenia.PizzaImageView;
import com.lanlenia.android.campaign.friendgetfriends.FgfViewModel;
import com.lanlenia.android.campaign.friendgetfriends.entity.Campaign;
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignFriend;
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignInvite;

import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.BindingClickListener;

import java.util.HashMap;

/**
 * The view fields and the viewModel field are inherited from FgfSendInviteBinding. Implementing
 * ClickHandler lets the five badge listeners report back to onClick with their own ids.
 */
public class FriendGetFriendsBinding extends FgfSendInviteBinding implements BindingClickListener.ClickHandler {

    /**
     * Null because the layout has no included layouts, so mapBindings builds no nested bindings
     * here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views that have an id but no binding expression, mapped to slots 32 to 52 of the
     * bindings array. Slots 0 to 31 are left for the root and the views the bindings write to.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.minor.pizzacompany.R.id.friendListLayout, 32);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.friend1Layout, 33);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.separator1, 34);
        sViewsWithIds.put(androidx.core.R.id.line1, 35);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.barrier1, 36);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.friend2Layout, 37);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.separator2, 38);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.line2, 39);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.barrier2, 40);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.friend3Layout, 41);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.separator3, 42);
        sViewsWithIds.put(androidx.core.R.id.line3, 43);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.barrier3, 44);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.friend4Layout, 45);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.separator4, 46);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.line4, 47);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.barrier4, 48);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.friend5Layout, 49);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.separator5, 50);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.line5, 51);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.barrier5, 52);
    }

    /**
     * Bit 1 means the campaign LiveData changed, bit 2 the friends LiveData changed, bit 4 the
     * view model was replaced, and bit 8 a full invalidation. Bits from 0x10 upward are only ever
     * set on a local copy inside executeBindings. The field is read and written under
     * synchronized(this).
     */
    private long mDirtyFlags2;
    /**
     * The root view, taken from slot 0.
     */
    private final NestedScrollView scrollView;
    /**
     * There is one listener per remove badge, each built once in the constructor with its id (1 to
     * 5) so onClick can tell the slots apart.
     */
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    /**
     * mapBindings walks the inflated view tree and fills a 53-slot array (indexes 0 to 52), using
     * the view tags and sViewsWithIds. The private constructor then casts those slots into typed
     * fields.
     */
    public FriendGetFriendsBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 53, sIncludes, sViewsWithIds));
    }

    private FriendGetFriendsBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 2 is the number of observed local fields: 0 is the campaign LiveData and 1 is the
        // friends LiveData, as handled in onFieldChange. Each bindings index must match the slot
        // mapBindings gave that view, or the casts fail or bind the wrong view.
        super(bindingComponent, view, 2, (PizzaImageView) bindings[5], (PizzaImageView) bindings[11], (PizzaImageView) bindings[17], (PizzaImageView) bindings[23], (PizzaImageView) bindings[29], (Barrier) bindings[36], (Barrier) bindings[40], (Barrier) bindings[44], (Barrier) bindings[48], (Barrier) bindings[52], (TextView) bindings[1], (PizzaImageView) bindings[6], (PizzaImageView) bindings[12], (PizzaImageView) bindings[18], (PizzaImageView) bindings[24], (PizzaImageView) bindings[30], (Group) bindings[7], (ConstraintLayout) bindings[33], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2], (Group) bindings[13], (ConstraintLayout) bindings[37], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[8], (Group) bindings[19], (ConstraintLayout) bindings[41], (TextView) bindings[15], (TextView) bindings[16], (TextView) bindings[14], (Group) bindings[25], (ConstraintLayout) bindings[45], (TextView) bindings[21], (TextView) bindings[22], (TextView) bindings[20], (Group) bindings[31], (ConstraintLayout) bindings[49], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[26], (ConstraintLayout) bindings[32], (View) bindings[35], (View) bindings[39], (View) bindings[43], (View) bindings[47], (View) bindings[51], (View) bindings[34], (View) bindings[38], (View) bindings[42], (View) bindings[46], (View) bindings[50]);
        // Every bit stays set until invalidateAll, at the end of this constructor, replaces them
        // with bit 8.
        this.mDirtyFlags2 = -1L;
        // Clears the tags that mapBindings used to find the bound views, now that those views are
        // held in fields.
        this.avatarImage1.setTag(null);
        this.avatarImage2.setTag(null);
        this.avatarImage3.setTag(null);
        this.avatarImage4.setTag(null);
        this.avatarImage5.setTag(null);
        this.nameText1.setTag(null);
        this.badgeImage1.setTag(null);
        this.badgeImage2.setTag(null);
        this.badgeImage3.setTag(null);
        this.badgeImage4.setTag(null);
        this.badgeImage5.setTag(null);
        this.rowGroup1.setTag(null);
        this.rowTitleText1.setTag(null);
        this.rowSubtitleText1.setTag(null);
        this.rowValueText1.setTag(null);
        this.rowGroup2.setTag(null);
        this.rowTitleText2.setTag(null);
        this.rowSubtitleText2.setTag(null);
        this.rowValueText2.setTag(null);
        this.rowGroup3.setTag(null);
        this.rowTitleText3.setTag(null);
        this.rowSubtitleText3.setTag(null);
        this.rowValueText3.setTag(null);
        this.rowGroup4.setTag(null);
        this.rowTitleText4.setTag(null);
        this.rowSubtitleText4.setTag(null);
        this.rowValueText4.setTag(null);
        this.rowGroup5.setTag(null);
        this.rowTitleText5.setTag(null);
        this.rowSubtitleText5.setTag(null);
        this.rowValueText5.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(view);
        // The ids given here are the cases in onClick. Id n removes friend slot n-1 and is
        // attached to badgeImage n.
        this.mCallback5 = new BindingClickListener(this, 5);
        this.mCallback3 = new BindingClickListener(this, 3);
        this.mCallback4 = new BindingClickListener(this, 4);
        this.mCallback1 = new BindingClickListener(this, 1);
        this.mCallback2 = new BindingClickListener(this, 2);
        // Runs last so all fields exist. Bit 8 is the only bit that attaches the click listeners,
        // so the first pass needs it.
        invalidateAll();
    }


    /**
     * Reached through onFieldChange for local field 0. Only fieldId 0 sets bit 1 and returns true;
     * any other fieldId leaves the flags as they are and returns false.
     */
    private boolean onChangeViewModelCampaign(androidx.lifecycle.MutableLiveData<Campaign> liveData,
                                              int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags2 |= 1L;
            }
            return true;
        }
        return false;
    }


    /**
     * Same pattern for local field 1: fieldId 0 sets bit 2, which the 0xe mask in executeBindings
     * picks up.
     */
    private boolean onChangeViewModelFriends(androidx.lifecycle.MutableLiveData<HashMap<Integer, CampaignFriend>> liveData,
                                             int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags2 |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Replaces the bits with 8 instead of adding to them. Bit 8 falls inside both the 0xd and 0xe
     * masks, so the next pass rebinds the description, all five friend slots and the click
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags2 = 8L;
        }
        requestRebind();
    }

    /**
     * Only variable id 9 is accepted, the same id setViewModel notifies. A value of another type
     * throws ClassCastException, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((FgfViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * localFieldId is the index given to updateLiveDataRegistration: 0 for the campaign and 1 for
     * the friends. Any other id reports no change. The unchecked casts rely on those two
     * registrations.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCampaign((androidx.lifecycle.MutableLiveData<Campaign>) object, fieldId);
            case 1:
                return onChangeViewModelFriends((androidx.lifecycle.MutableLiveData<HashMap<Integer, CampaignFriend>>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 4 sits in both the 0xd and 0xe masks, so the next pass re-registers both LiveData
     * sources of the new model. A null model is allowed and binds five empty slots and a null
     * description.
     */
    @Override
    public void setViewModel(@Nullable FgfViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags2 |= 4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    // Callback ids 1..5 belong to the remove badges of friend slots 0..4.
    @Override
    public final void onClick(int i, View view) {
        // The field is read at click time, so after setViewModel the listeners need no rebinding.
        // If there is no view model the click does nothing, and ids other than 1 to 5 go to
        // default and are ignored.
        FgfViewModel viewModel;
        switch (i) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.removeFriend(0);
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.removeFriend(1);
                }
                return;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.removeFriend(2);
                }
                return;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.removeFriend(3);
                }
                return;
            case 5:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.removeFriend(4);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Takes the dirty bits, then recomputes only the groups they cover. Mask 0xd (bits 1, 4, 8)
     * covers the invite description, mask 0xe (bits 2, 4, 8) covers the five friend slots, and bit
     * 8 alone covers the click listeners.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen under one lock. A change that arrives during the pass
        // therefore sets fresh bits for the next pass instead of being wiped unseen.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags2;
            this.mDirtyFlags2 = 0L;
        }
        FgfViewModel viewModel = this.viewModel;
        String inviteDescription = null;
        CampaignFriend friend0 = null;
        CampaignFriend friend1 = null;
        CampaignFriend friend2 = null;
        CampaignFriend friend3 = null;
        CampaignFriend friend4 = null;
        boolean friend0Empty = false;
        boolean friend1Empty = false;
        boolean friend2Empty = false;
        boolean friend3Empty = false;
        boolean friend4Empty = false;
        // visibility of the views shown while a slot has no friend
        int emptyVisibility0 = 0;
        int emptyVisibility1 = 0;
        int emptyVisibility2 = 0;
        int emptyVisibility3 = 0;
        int emptyVisibility4 = 0;
        // visibility of the views shown while a slot holds a friend
        int filledVisibility0 = 0;
        int filledVisibility1 = 0;
        int filledVisibility2 = 0;
        int filledVisibility3 = 0;
        int filledVisibility4 = 0;
        if ((dirtyFlags & 0xfL) != 0L) {
            if ((dirtyFlags & 0xdL) != 0L) {
                // Each step of the chain allows null. With no model, no LiveData value or no
                // invite, the description ends up null.
                LiveData campaignData = viewModel != null ? viewModel.getCampaign() : null;
                // Points local field 0 at whatever LiveData the current model returns, so later
                // campaign changes come back through onFieldChange as localFieldId 0.
                updateLiveDataRegistration(0, campaignData);
                Campaign campaign = campaignData != null ? (Campaign) campaignData.getValue() : null;
                CampaignInvite invite = campaign != null ? campaign.getInvite() : null;
                inviteDescription = invite != null ? invite.getDescription() : null;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                LiveData friendsData = viewModel != null ? viewModel.getFriends() : null;
                // Points local field 1 at the model's friends LiveData, so later changes reach
                // onChangeViewModelFriends.
                updateLiveDataRegistration(1, friendsData);
                HashMap friendMap = friendsData != null ? (HashMap) friendsData.getValue() : null;
                // A null map and a missing key both leave that friend null, which counts as an
                // empty slot. Keys other than 0 to 4 are never read. For example, a map with keys
                // 0 and 3 fills slots 0 and 3 and leaves slots 1, 2 and 4 empty.
                if (friendMap != null) {
                    friend2 = (CampaignFriend) friendMap.get(2);
                    friend3 = (CampaignFriend) friendMap.get(3);
                    friend0 = (CampaignFriend) friendMap.get(0);
                    friend1 = (CampaignFriend) friendMap.get(1);
                    friend4 = (CampaignFriend) friendMap.get(4);
                }
                friend2Empty = friend2 == null;
                friend3Empty = friend3 == null;
                friend0Empty = friend0 == null;
                friend1Empty = friend1 == null;
                friend4Empty = friend4 == null;
                // the extra dirty bits select which friend texts get read below
                if ((dirtyFlags & 0xeL) != 0L) {
                    if (friend2Empty) {
                        dirtyFlags = dirtyFlags | 0x8000L | 0x80000L | 0x800000L | 137438953472L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x40000L | 0x400000L | 68719476736L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    if (friend3Empty) {
                        dirtyFlags = dirtyFlags | 0x20000L | 0x8000000000L | 0x20000000000L | 8796093022208L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x4000000000L | 0x10000000000L | 4398046511104L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    // Example for slot 0. When it is filled, bits 0x100 and 0x400 are added, and
                    // the reads below test them to call getName and getPhoneNumber. When it is
                    // empty, only bits that nothing below tests are added, so neither getter runs.
                    if (friend0Empty) {
                        dirtyFlags = dirtyFlags | 0x200L | 0x800L | 0x8000000L | 8589934592L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x4000000L | 4294967296L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    if (friend1Empty) {
                        dirtyFlags = dirtyFlags | 0x20L | 0x2000000L | 0x20000000L | 2147483648L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10L | 0x1000000L | 0x10000000L | 1073741824L;
                    }
                }
                if ((dirtyFlags & 0xeL) != 0L) {
                    if (friend4Empty) {
                        dirtyFlags = dirtyFlags | 0x80L | 0x2000L | 0x200000L | 0x800000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x1000L | 0x100000L | 0x400000000L;
                    }
                }
                // 8 is View.GONE and 0 is View.VISIBLE. For example, friend2 null gives
                // filledVisibility2 8 and emptyVisibility2 0, which hides badge and row group 3
                // and shows avatar and value text 3.
                filledVisibility0 = friend0Empty ? 8 : 0;
                filledVisibility1 = friend1Empty ? 8 : 0;
                emptyVisibility4 = friend4Empty ? 0 : 8;
                emptyVisibility2 = friend2Empty ? 0 : 8;
                filledVisibility2 = friend2Empty ? 8 : 0;
                filledVisibility3 = friend3Empty ? 8 : 0;
                emptyVisibility3 = friend3Empty ? 0 : 8;
                emptyVisibility0 = friend0Empty ? 0 : 8;
                emptyVisibility1 = friend1Empty ? 0 : 8;
                filledVisibility4 = friend4Empty ? 8 : 0;
            }
        }
        // Each getter runs only if its bit was set above, and that happens only for a non-null
        // friend.
        String friend0Phone = (dirtyFlags & 0x400L) != 0L && friend0 != null ? friend0.getPhoneNumber() : null;
        String friend1Name = (dirtyFlags & 0x10000000L) != 0L && friend1 != null ? friend1.getName() : null;
        String friend0Name = (dirtyFlags & 0x100L) != 0L && friend0 != null ? friend0.getName() : null;
        String friend4Name = (dirtyFlags & 0x400000000L) != 0L && friend4 != null ? friend4.getName() : null;
        String friend3Phone = (dirtyFlags & 0x10000000000L) != 0L && friend3 != null ? friend3.getPhoneNumber() : null;
        String friend2Phone = (dirtyFlags & 0x4000L) != 0L && friend2 != null ? friend2.getPhoneNumber() : null;
        String friend1Phone = (dirtyFlags & 0x10L) != 0L && friend1 != null ? friend1.getPhoneNumber() : null;
        String friend4Phone = (dirtyFlags & 0x100000L) != 0L && friend4 != null ? friend4.getPhoneNumber() : null;
        String friend3Name = (dirtyFlags & 0x4000000000L) != 0L && friend3 != null ? friend3.getName() : null;
        String friend2Name = (dirtyFlags & 0x40000L) != 0L && friend2 != null ? friend2.getName() : null;
        // In an empty slot, the null text is replaced with an empty string before it reaches the
        // row title and subtitle.
        if ((dirtyFlags & 0xeL) != 0L) {
            friend1Phone = friend1Empty ? "" : friend1Phone;
            friend0Name = friend0Empty ? "" : friend0Name;
            friend0Phone = friend0Empty ? "" : friend0Phone;
            friend2Name = friend2Empty ? "" : friend2Name;
            friend2Phone = friend2Empty ? "" : friend2Phone;
            friend3Name = friend3Empty ? "" : friend3Name;
            friend3Phone = friend3Empty ? "" : friend3Phone;
            friend4Name = friend4Empty ? "" : friend4Name;
            friend4Phone = friend4Empty ? "" : friend4Phone;
            friend1Name = friend1Empty ? "" : friend1Name;
        }
        // Any friends bit rewrites all five slots, because the map is re-read as a whole rather
        // than per key.
        if ((dirtyFlags & 0xeL) != 0L) {
            this.avatarImage1.setVisibility(emptyVisibility0);
            this.avatarImage2.setVisibility(emptyVisibility1);
            this.avatarImage3.setVisibility(emptyVisibility2);
            this.avatarImage4.setVisibility(emptyVisibility3);
            this.avatarImage5.setVisibility(emptyVisibility4);
            this.badgeImage1.setVisibility(filledVisibility0);
            this.badgeImage2.setVisibility(filledVisibility1);
            this.badgeImage3.setVisibility(filledVisibility2);
            this.badgeImage4.setVisibility(filledVisibility3);
            this.badgeImage5.setVisibility(filledVisibility4);
            this.rowGroup1.setVisibility(filledVisibility0);
            TextViewBindingAdapter.setText(this.rowTitleText1, friend0Name);
            TextViewBindingAdapter.setText(this.rowSubtitleText1, friend0Phone);
            this.rowValueText1.setVisibility(emptyVisibility0);
            this.rowGroup2.setVisibility(filledVisibility1);
            TextViewBindingAdapter.setText(this.rowTitleText2, friend1Name);
            TextViewBindingAdapter.setText(this.rowSubtitleText2, friend1Phone);
            this.rowValueText2.setVisibility(emptyVisibility1);
            this.rowGroup3.setVisibility(filledVisibility2);
            TextViewBindingAdapter.setText(this.rowTitleText3, friend2Name);
            TextViewBindingAdapter.setText(this.rowSubtitleText3, friend2Phone);
            this.rowValueText3.setVisibility(emptyVisibility2);
            this.rowGroup4.setVisibility(filledVisibility3);
            TextViewBindingAdapter.setText(this.rowTitleText4, friend3Name);
            TextViewBindingAdapter.setText(this.rowSubtitleText4, friend3Phone);
            this.rowValueText4.setVisibility(emptyVisibility3);
            this.rowGroup5.setVisibility(filledVisibility4);
            TextViewBindingAdapter.setText(this.rowTitleText5, friend4Name);
            TextViewBindingAdapter.setText(this.rowSubtitleText5, friend4Phone);
            this.rowValueText5.setVisibility(emptyVisibility4);
        }
        // Runs on a campaign change, a model change or a full invalidation, and passes the
        // description to nameText1 even when it is null.
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.nameText1, inviteDescription);
        }
        // Only a full invalidation attaches the listeners, so a new view model does not reattach
        // them; onClick reads the current model instead.
        if ((dirtyFlags & 8L) != 0L) {
            this.badgeImage1.setOnClickListener(this.mCallback1);
            this.badgeImage2.setOnClickListener(this.mCallback2);
            this.badgeImage3.setOnClickListener(this.mCallback3);
            this.badgeImage4.setOnClickListener(this.mCallback4);
            this.badgeImage5.setOnClickListener(this.mCallback5);
        }
    }

    /**
     * Reports pending work while any bit is set, including the bit 8 left by the constructor.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags2 != 0 ? true : false;
        }
    }

}
