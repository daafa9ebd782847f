/*
 * Abstract data binding for the fragment_team_chicken layout. It holds a progress bar, two
 * recycler views and three text views, plus a TeamChickenListViewModel that subclasses store
 * through setViewModel. The static inflate methods inflate the layout and return the binding the
 * data binding library creates for it.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlenia.android.teamchicken.TeamChickenListViewModel;

@SuppressWarnings("unchecked")
public abstract class TeamChickenFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar loadingProgressBar;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final RecyclerView teamListRecyclerView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final RecyclerView membersRecyclerView;

    @NonNull
    public final TextView footerTextView;

    /**
     * Stays null until a subclass's setViewModel assigns it. Subclasses read it when binding.
     */
    protected TeamChickenListViewModel viewModel;

    protected TeamChickenFragmentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ProgressBar loadingProgressBar, TextView titleTextView,
            RecyclerView teamListRecyclerView, TextView subtitleTextView,
            RecyclerView membersRecyclerView, TextView footerTextView) {
        super(_bindingComponent, _root, _localFieldCount);

        this.loadingProgressBar = loadingProgressBar;
        this.titleTextView = titleTextView;
        this.teamListRecyclerView = teamListRecyclerView;
        this.subtitleTextView = subtitleTextView;
        this.membersRecyclerView = membersRecyclerView;
        this.footerTextView = footerTextView;
    }

    /**
     * Subclasses assign viewModel here and decide which views to rebind. Null is allowed.
     */
    public abstract void setViewModel(@Nullable TeamChickenListViewModel viewModel);


    /**
     * Passes the default component from DataBindingUtil, which is null unless one was set.
     */
    @NonNull
    public static TeamChickenFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TeamChickenFragmentBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // Inflates fragment_team_chicken into root, attached only when attachToRoot is true. The
        // cast throws ClassCastException if the layout's binding is not a
        // TeamChickenFragmentBinding.
        return (TeamChickenFragmentBinding) ViewDataBinding.inflateInternal(inflater,
                com.minor.pizzacompany.R.layout.fragment_team_chicken, root, attachToRoot,
                component);
    }

}
