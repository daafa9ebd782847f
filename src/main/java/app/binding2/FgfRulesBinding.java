/*
 * Abstract data-binding type for the fragment_fgf_rules layout, with a RecyclerView, a title
 * TextView and two bindable variables. Callers build it through inflate or inflateWithComponent,
 * then pass in an FgfViewModel and a FriendGetFriendsItem through the abstract setters. The two
 * protected fields hold those variables.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.campaign.ui.FriendGetFriendsItem;

import com.minor.pizzacompany.R;
import com.lanlenia.android.campaign.friendgetfriends.FgfViewModel;

public abstract class FgfRulesBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView titleText;

    /**
     * Nothing in this class assigns this or presenter, so both start as null.
     */
    protected FgfViewModel viewModel;
    protected FriendGetFriendsItem presenter;


    protected FgfRulesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    public abstract void setViewModel(FgfViewModel viewModel);

    public abstract void setPresenter(FriendGetFriendsItem presenter);

    /**
     * Uses the default DataBindingUtil component; inflateWithComponent is the variant that takes
     * an explicit component.
     */
    public static FgfRulesBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FgfRulesBinding inflateWithComponent(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FgfRulesBinding)inflateInternal(inflater, R.layout.fragment_fgf_rules, root, attachToRoot, bindingComponent);
    }
}
