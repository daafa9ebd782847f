/*
 * Binds a friend referral screen, a ScrollView root holding five friend slots and a sixth layout,
 * to an FgfViewModel through data binding. The public constructor maps the view tree into a
 * 32-entry array, and the private one passes those entries, cast to their view types, to the
 * parent constructor, clears their tags and calls invalidateAll. invalidateAll marks the binding
 * dirty and requests a rebind; executeBindings later takes and clears the dirty flags under the
 * object's lock, reads each friend's name, phone, presence and selection state, and writes text,
 * icons, colours and visibility to the slots. Friend indices 0 to 4 feed slots 1 to 5, and the
 * sixth layout's visibility follows friend 0.
 */
package app.binding2;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.android.campaign.friendgetfriends.FgfViewModel;
import com.lanlenia.android.campaign.friendgetfriends.entity.CampaignFriend;

public class FriendGetFriendsBinding3 extends FriendGetFriendsBinding2  {

    /**
     * No included layouts are used, so mapBindings receives null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that are found by id fixed indices 26 to 31 of the bindings array, so the
     * constructor can read them from those positions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.minor.pizzacompany.R.id.friend1Layout, 26);
        sViewsWithIds.put(androidx.core.R.id.line1, 27);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.line2, 28);
        sViewsWithIds.put(androidx.core.R.id.line3, 29);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.line4, 30);
        sViewsWithIds.put(com.minor.pizzacompany.R.id.line5, 31);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollView;

    public FriendGetFriendsBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 32 covers indices 0 through 31: the root at 0, the views read from 1 to 25, and
        // the id-mapped views at 26 to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FriendGetFriendsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, matching onFieldChange never reporting a
        // change. Each array entry is cast to the type the parent constructor expects, so a layout
        // whose views differ in type throws ClassCastException here.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
                , (android.widget.TextView) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[23]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[24]
                , (android.widget.TextView) bindings[25]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.view.View) bindings[27]
                , (android.view.View) bindings[28]
                , (android.view.View) bindings[29]
                , (android.view.View) bindings[30]
                , (android.view.View) bindings[31]
        );
        // Clearing the tags removes the markers mapBindings used to locate these views, leaving
        // each view's tag empty afterwards.
        this.slot1Title.setTag(null);
        this.slot1Subtitle.setTag(null);
        this.slot1Icon.setTag(null);
        this.slot1Value.setTag(null);
        this.slot2Layout.setTag(null);
        this.slot2Title.setTag(null);
        this.slot2Subtitle.setTag(null);
        this.slot2Icon.setTag(null);
        this.slot2Value.setTag(null);
        this.slot3Layout.setTag(null);
        this.slot3Title.setTag(null);
        this.slot3Subtitle.setTag(null);
        this.slot3Icon.setTag(null);
        this.slot3Value.setTag(null);
        this.slot4Layout.setTag(null);
        this.slot4Title.setTag(null);
        this.slot4Subtitle.setTag(null);
        this.slot4Icon.setTag(null);
        this.slot4Value.setTag(null);
        this.slot5Layout.setTag(null);
        this.slot5Title.setTag(null);
        this.slot5Subtitle.setTag(null);
        this.slot5Icon.setTag(null);
        this.slot5Value.setTag(null);
        this.slot6Layout.setTag(null);
        // The ScrollView at index 0 is kept in this class's own field because the parent
        // constructor receives no reference to it.
        this.scrollView = (android.widget.ScrollView)bindings[0];
        this.scrollView.setTag(null);
        // setRootTag links the root view back to this binding; invalidateAll then schedules the
        // first full bind.
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 1, the full-rebind flag, replacing whatever bits were pending; requestRebind
     * then schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Any non-zero flag means a bind is still owed; the field starts with every bit set, so this
     * returns true until the first executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports every variable id as handled and stores nothing, so viewModel is not assigned
     * through this method.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    /**
     * Returns false because the binding observes no fields, so no field change triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs all reads and view writes in one pass: it snapshots the dirty flags, computes every
     * value into locals first, and then writes them to the views only when bit 0 or 1 was set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock lets invalidations that arrive during the
        // pass set fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so the whole pass uses the same view model even if the
        // field changes meanwhile.
        FgfViewModel viewModel = this.viewModel;
        // Name and phone locals stay null when the view model is null, and the setText calls below
        // apply that null; the other locals are all reassigned inside the block before they are
        // written.
        String viewModelGetFriendName0 = null;
        String viewModelGetFriendName1 = null;
        String viewModelGetFriendName2 = null;
        String viewModelGetFriendName3 = null;
        String viewModelGetFriendName4 = null;
        String viewModelGetFriendPhone0 = null;
        String viewModelGetFriendPhone1 = null;
        String viewModelGetFriendPhone2 = null;
        String viewModelGetFriendPhone3 = null;
        String viewModelGetFriendPhone4 = null;
        String slot1ValueText = null;
        String slot2ValueText = null;
        String slot3ValueText = null;
        String slot4ValueText = null;
        String slot5ValueText = null;
        Drawable slot1IconDrawable = null;
        Drawable slot2IconDrawable = null;
        Drawable slot3IconDrawable = null;
        Drawable slot4IconDrawable = null;
        Drawable slot5IconDrawable = null;
        int slot1ValueColor = 0;
        int slot2ValueColor = 0;
        int slot3ValueColor = 0;
        int slot4ValueColor = 0;
        int slot5ValueColor = 0;
        int slot2LayoutVisibility = 0;
        int slot3LayoutVisibility = 0;
        int slot4LayoutVisibility = 0;
        int slot5LayoutVisibility = 0;
        int slot6LayoutVisibility = 0;

        // 0x3L tests bit 0 (view model) and bit 1 (full rebind); after invalidateAll's 0x2, 0x2 &
        // 0x3 = 2, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {
            CampaignFriend viewModelGetFriend0 = null;
            CampaignFriend viewModelGetFriend1 = null;
            CampaignFriend viewModelGetFriend2 = null;
            CampaignFriend viewModelGetFriend3 = null;
            CampaignFriend viewModelGetFriend4 = null;
            boolean viewModelIsFriendSelected0 = false;
            boolean viewModelIsFriendSelected1 = false;
            boolean viewModelIsFriendSelected2 = false;
            boolean viewModelIsFriendSelected3 = false;
            boolean viewModelIsFriendSelected4 = false;

            // With a null view model every friend stays null and every selection false, so slots 2
            // to 5 and the sixth layout become GONE, and every slot shows the pending label, icon
            // and colour.
            if (viewModel != null) {
                // Index i always fills slot i+1; the calls are not in index order, but each getter
                // is called exactly once for each index 0 to 4.
                viewModelGetFriend3 = viewModel.getFriend(3);
                viewModelGetFriendName3 = viewModel.getFriendName(3);
                viewModelIsFriendSelected1 = viewModel.isFriendSelected(1);
                viewModelGetFriendPhone3 = viewModel.getFriendPhone(3);
                viewModelGetFriend1 = viewModel.getFriend(1);
                viewModelIsFriendSelected3 = viewModel.isFriendSelected(3);
                viewModelGetFriendName1 = viewModel.getFriendName(1);
                viewModelGetFriendPhone1 = viewModel.getFriendPhone(1);
                viewModelIsFriendSelected0 = viewModel.isFriendSelected(0);
                viewModelGetFriendPhone4 = viewModel.getFriendPhone(4);
                viewModelGetFriendName4 = viewModel.getFriendName(4);
                viewModelGetFriend2 = viewModel.getFriend(2);
                viewModelIsFriendSelected2 = viewModel.isFriendSelected(2);
                viewModelGetFriendName0 = viewModel.getFriendName(0);
                viewModelGetFriend0 = viewModel.getFriend(0);
                viewModelIsFriendSelected4 = viewModel.isFriendSelected(4);
                viewModelGetFriendName2 = viewModel.getFriendName(2);
                viewModelGetFriendPhone0 = viewModel.getFriendPhone(0);
                viewModelGetFriendPhone2 = viewModel.getFriendPhone(2);
                viewModelGetFriend4 = viewModel.getFriend(4);
            }
            // Each pair of bits records in the local flags which branch a condition took; for
            // example, friend 1's selection sets 131072 (bit 17) when true and 65536 (bit 16) when
            // false. The view writes below depend only on bits 0 and 1.
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelIsFriendSelected1 ? 131072L : 65536L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelIsFriendSelected3 ? 536870912L : 268435456L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelIsFriendSelected0 ? 2048L : 1024L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Friend 2's selection sets bit 25 (33554432) or bit 24 (16777216).
                dirtyFlags |= viewModelIsFriendSelected2 ? 33554432L : 16777216L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Friend 4's selection pair sits at the low bits 3 (value 8) and 2 (value 4).
                dirtyFlags |= viewModelIsFriendSelected4 ? 8L : 4L;
            }

            // Whether friend 3 is absent decides whether slot 4's layout is shown.
            boolean viewModelGetFriend3Null = viewModelGetFriend3 == null;
            Resources slot2ValueResources = this.slot2Value.getResources();
            // Selected friends show the redeem status label, others the pending label; the string
            // is read through the value view's own resources.
            slot2ValueText = viewModelIsFriendSelected1
                    ? slot2ValueResources.getString(com.minor.pizzacompany.R.string.label_reward_status_redeem)
                    : slot2ValueResources.getString(com.minor.pizzacompany.R.string.label_reward_status_pending);
            // safeUnbox receives a primitive boolean, boxed on the way in, so the result equals
            // the selection flag itself; it drives icon and colour, while the text above uses the
            // flag directly.
            boolean safeUnboxIsFriendSelected1 = ViewDataBinding.safeUnbox(viewModelIsFriendSelected1);
            boolean viewModelGetFriend1Null = viewModelGetFriend1 == null;
            boolean safeUnboxIsFriendSelected3 = ViewDataBinding.safeUnbox(viewModelIsFriendSelected3);
            slot4ValueText = viewModelIsFriendSelected3
                    ? this.slot4Value.getResources().getString(com.minor.pizzacompany.R.string.label_reward_status_redeem)
                    : this.slot4Value.getResources().getString(com.minor.pizzacompany.R.string.label_reward_status_pending);
            Resources slot1ValueResources = this.slot1Value.getResources();
            slot1ValueText = viewModelIsFriendSelected0
                    ? slot1ValueResources.getString(com.minor.pizzacompany.R.string.label_reward_status_redeem)
                    : slot1ValueResources.getString(com.minor.pizzacompany.R.string.label_reward_status_pending);
            boolean safeUnboxIsFriendSelected0 = ViewDataBinding.safeUnbox(viewModelIsFriendSelected0);
            boolean viewModelGetFriend2Null = viewModelGetFriend2 == null;
            boolean safeUnboxIsFriendSelected2 = ViewDataBinding.safeUnbox(viewModelIsFriendSelected2);
            // Same choice as the other slots, written as one getString call with the resource id
            // picked by the selection flag.
            slot3ValueText = this.slot3Value.getResources().getString(viewModelIsFriendSelected2
                    ? com.minor.pizzacompany.R.string.label_reward_status_redeem
                    : com.minor.pizzacompany.R.string.label_reward_status_pending);
            boolean viewModelGetFriend0Null = viewModelGetFriend0 == null;
            slot5ValueText = this.slot5Value.getResources().getString(viewModelIsFriendSelected4
                    ? com.minor.pizzacompany.R.string.label_reward_status_redeem
                    : com.minor.pizzacompany.R.string.label_reward_status_pending);
            boolean safeUnboxIsFriendSelected4 = ViewDataBinding.safeUnbox(viewModelIsFriendSelected4);
            boolean viewModelGetFriend4Null = viewModelGetFriend4 == null;

            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelGetFriend3Null ? 134217728L : 67108864L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsFriendSelected1) {
                    // Both bits for a branch are set together, for example 0x800000000 (bit 35)
                    // and 549755813888 (bit 39) when friend 1 is selected.
                    dirtyFlags = dirtyFlags | 0x800000000L | 549755813888L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x400000000L | 274877906944L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelGetFriend1Null ? 8388608L : 4194304L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsFriendSelected3) {
                    dirtyFlags = dirtyFlags | 0x80L | 8192L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x40L | 4096L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsFriendSelected0) {
                    dirtyFlags = dirtyFlags | 0x200L | 2199023255552L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x100L | 1099511627776L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModelGetFriend2Null ? 2147483648L : 1073741824L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsFriendSelected2) {
                    dirtyFlags = dirtyFlags | 0x200000L | 137438953472L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x100000L | 68719476736L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Friend 0's absence sets bit 15 (32768) or bit 14 (16384).
                dirtyFlags |= viewModelGetFriend0Null ? 32768L : 16384L;
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(safeUnboxIsFriendSelected4) {
                    dirtyFlags = dirtyFlags | 0x20L | 524288L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x10L | 262144L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                // Friend 4's absence sets bit 33 (8589934592) or bit 32 (4294967296).
                dirtyFlags |= viewModelGetFriend4Null ? 8589934592L : 4294967296L;
            }

            // GONE rather than INVISIBLE, so an absent friend's slot takes no space in the layout.
            slot4LayoutVisibility = viewModelGetFriend3Null ? View.GONE : View.VISIBLE;
            // AppCompatResources loads the drawable with the icon view's context, choosing the
            // redeem or pending friend icon by selection.
            slot2IconDrawable = AppCompatResources.getDrawable(this.slot2Icon.getContext(), safeUnboxIsFriendSelected1
                    ? com.minor.pizzacompany.R.drawable.ic_campaign_friend_redeem
                    : com.minor.pizzacompany.R.drawable.ic_campaign_friend_pending);
            // Selected friends get yellow_text_color, others alpha_white_50; getColorFromResource
            // resolves the colour through the value view.
            slot2ValueColor = safeUnboxIsFriendSelected1
                    ? ViewDataBinding.getColorFromResource(this.slot2Value, com.minor.pizzacompany.R.color.yellow_text_color)
                    : ViewDataBinding.getColorFromResource(this.slot2Value, com.minor.pizzacompany.R.color.alpha_white_50);
            slot2LayoutVisibility = viewModelGetFriend1Null ? View.GONE : View.VISIBLE;
            slot4IconDrawable = safeUnboxIsFriendSelected3
                    ? AppCompatResources.getDrawable(this.slot4Icon.getContext(), com.minor.pizzacompany.R.drawable.ic_campaign_friend_redeem)
                    : AppCompatResources.getDrawable(this.slot4Icon.getContext(), com.minor.pizzacompany.R.drawable.ic_campaign_friend_pending);
            slot4ValueColor = safeUnboxIsFriendSelected3
                    ? ViewDataBinding.getColorFromResource(this.slot4Value, com.minor.pizzacompany.R.color.yellow_text_color)
                    : ViewDataBinding.getColorFromResource(this.slot4Value, com.minor.pizzacompany.R.color.alpha_white_50);
            slot1ValueColor = ViewDataBinding.getColorFromResource(this.slot1Value, safeUnboxIsFriendSelected0
                    ? com.minor.pizzacompany.R.color.yellow_text_color
                    : com.minor.pizzacompany.R.color.alpha_white_50);
            slot1IconDrawable = AppCompatResources.getDrawable(this.slot1Icon.getContext(), safeUnboxIsFriendSelected0
                    ? com.minor.pizzacompany.R.drawable.ic_campaign_friend_redeem
                    : com.minor.pizzacompany.R.drawable.ic_campaign_friend_pending);
            slot3LayoutVisibility = viewModelGetFriend2Null ? View.GONE : View.VISIBLE;
            slot3ValueColor = safeUnboxIsFriendSelected2
                    ? ViewDataBinding.getColorFromResource(this.slot3Value, com.minor.pizzacompany.R.color.yellow_text_color)
                    : ViewDataBinding.getColorFromResource(this.slot3Value, com.minor.pizzacompany.R.color.alpha_white_50);
            slot3IconDrawable = AppCompatResources.getDrawable(this.slot3Icon.getContext(), safeUnboxIsFriendSelected2
                    ? com.minor.pizzacompany.R.drawable.ic_campaign_friend_redeem
                    : com.minor.pizzacompany.R.drawable.ic_campaign_friend_pending);
            // The sixth layout's visibility depends on friend 0, not on a sixth friend; it is
            // hidden when getFriend(0) returns null.
            slot6LayoutVisibility = viewModelGetFriend0Null ? View.GONE : View.VISIBLE;
            slot5ValueColor = safeUnboxIsFriendSelected4
                    ? ViewDataBinding.getColorFromResource(this.slot5Value, com.minor.pizzacompany.R.color.yellow_text_color)
                    : ViewDataBinding.getColorFromResource(this.slot5Value, com.minor.pizzacompany.R.color.alpha_white_50);
            slot5IconDrawable = AppCompatResources.getDrawable(this.slot5Icon.getContext(), safeUnboxIsFriendSelected4
                    ? com.minor.pizzacompany.R.drawable.ic_campaign_friend_redeem
                    : com.minor.pizzacompany.R.drawable.ic_campaign_friend_pending);
            // Slot 5 is hidden when friend 4 is absent.
            slot5LayoutVisibility = viewModelGetFriend4Null ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Writes run only when bit 0 or 1 was set in the snapshot, and every slot is written
            // each time; no visibility is set for slot 1, though its text, icon and colour are
            // still written.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slot1Title, viewModelGetFriendName0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slot1Subtitle, viewModelGetFriendPhone0);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.slot1Icon, slot1IconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slot1Value, slot1ValueText);
            // setTextColor takes the resolved colour int, not a resource id.
            this.slot1Value.setTextColor(slot1ValueColor);
            this.slot2Layout.setVisibility(slot2LayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slot2Title, viewModelGetFriendName1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slot2Subtitle, viewModelGetFriendPhone1);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.slot2Icon, slot2IconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slot2Value, slot2ValueText);
            this.slot2Value.setTextColor(slot2ValueColor);
            this.slot3Layout.setVisibility(slot3LayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slot3Title, viewModelGetFriendName2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slot3Subtitle, viewModelGetFriendPhone2);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.slot3Icon, slot3IconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slot3Value, slot3ValueText);
            this.slot3Value.setTextColor(slot3ValueColor);
            this.slot4Layout.setVisibility(slot4LayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slot4Title, viewModelGetFriendName3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slot4Subtitle, viewModelGetFriendPhone3);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.slot4Icon, slot4IconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slot4Value, slot4ValueText);
            this.slot4Value.setTextColor(slot4ValueColor);
            this.slot5Layout.setVisibility(slot5LayoutVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slot5Title, viewModelGetFriendName4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slot5Subtitle, viewModelGetFriendPhone4);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.slot5Icon, slot5IconDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.slot5Value, slot5ValueText);
            this.slot5Value.setTextColor(slot5ValueColor);
            this.slot6Layout.setVisibility(slot6LayoutVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
