/*
 * Abstract base that keeps references to a set of numbered slots and five dividers, plus a view
 * model field for use when binding. Slots 1 to 5 each hold a layout, a title, a subtitle, an icon
 * and a value, while slot 6 has only its layout. The constructor copies each view it receives into
 * the matching final field and gives the binding component, root and local field count to
 * ViewDataBinding. No inflate helper and no view-model setter is declared here.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.android.campaign.friendgetfriends.FgfViewModel;

public abstract class FriendGetFriendsBinding2 extends ViewDataBinding
{
    public final View divider1;
    public final View divider2;
    public final View divider3;
    public final View divider4;
    public final View divider5;
    public final ConstraintLayout slot1Layout;
    public final TextView slot1Subtitle;
    public final TextView slot1Title;
    public final AppCompatImageView slot1Icon;
    public final TextView slot1Value;
    public final ConstraintLayout slot2Layout;
    public final TextView slot2Subtitle;
    public final TextView slot2Title;
    public final AppCompatImageView slot2Icon;
    public final TextView slot2Value;
    public final ConstraintLayout slot3Layout;
    public final TextView slot3Subtitle;
    public final TextView slot3Title;
    public final AppCompatImageView slot3Icon;
    public final TextView slot3Value;
    public final ConstraintLayout slot4Layout;
    public final TextView slot4Subtitle;
    public final TextView slot4Title;
    public final AppCompatImageView slot4Icon;
    public final TextView slot4Value;
    public final ConstraintLayout slot5Layout;
    public final TextView slot5Subtitle;
    public final TextView slot5Title;
    public final AppCompatImageView slot5Icon;
    public final TextView slot5Value;
    /**
     * Unlike slots 1 to 5, slot 6 exposes only its container, with no title, subtitle, icon or
     * value view.
     */
    public final ConstraintLayout slot6Layout;
    /**
     * Not final and not assigned anywhere here, so it stays null until code in this class, a
     * subclass or the package sets it.
     */
    protected FgfViewModel viewModel;
    /**
     * Parameters come per slot in the order layout, title, subtitle, icon, value, then slot 6's
     * layout and the five dividers. Many share a type, so views passed in another order would land
     * in the wrong fields without any compile error.
     */
    protected FriendGetFriendsBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout slot1Layout, TextView slot1Title, TextView slot1Subtitle, AppCompatImageView slot1Icon, TextView slot1Value, ConstraintLayout slot2Layout, TextView slot2Title, TextView slot2Subtitle, AppCompatImageView slot2Icon, TextView slot2Value, ConstraintLayout slot3Layout, TextView slot3Title, TextView slot3Subtitle, AppCompatImageView slot3Icon, TextView slot3Value, ConstraintLayout slot4Layout, TextView slot4Title, TextView slot4Subtitle, AppCompatImageView slot4Icon, TextView slot4Value, ConstraintLayout slot5Layout, TextView slot5Title, TextView slot5Subtitle, AppCompatImageView slot5Icon, TextView slot5Value, ConstraintLayout slot6Layout, View divider1, View divider2, View divider3, View divider4, View divider5)
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.slot1Layout = slot1Layout;
        this.slot1Title = slot1Title;
        this.slot1Subtitle = slot1Subtitle;
        this.slot1Icon = slot1Icon;
        this.slot1Value = slot1Value;
        this.slot2Layout = slot2Layout;
        this.slot2Title = slot2Title;
        this.slot2Subtitle = slot2Subtitle;
        this.slot2Icon = slot2Icon;
        this.slot2Value = slot2Value;
        this.slot3Layout = slot3Layout;
        this.slot3Title = slot3Title;
        this.slot3Subtitle = slot3Subtitle;
        this.slot3Icon = slot3Icon;
        this.slot3Value = slot3Value;
        this.slot4Layout = slot4Layout;
        this.slot4Title = slot4Title;
        this.slot4Subtitle = slot4Subtitle;
        this.slot4Icon = slot4Icon;
        this.slot4Value = slot4Value;
        this.slot5Layout = slot5Layout;
        this.slot5Title = slot5Title;
        this.slot5Subtitle = slot5Subtitle;
        this.slot5Icon = slot5Icon;
        this.slot5Value = slot5Value;
        this.slot6Layout = slot6Layout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
    }
}
