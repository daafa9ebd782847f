/*
 * View binding for a ConstraintLayout screen holding a toolbar include, a TabLayout and a
 * ViewPager2, built only through bind. bind looks these up in that order, wraps the toolbar view
 * in its own ToolbarBinding, and throws on the first view that is absent.
 */
package app.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.minor.pizzacompany.R;

public final class PointInformationBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * A nested binding created from the included toolbar view, not a View itself.
     */
    public final ToolbarBinding toolbarBinding;

    public final TabLayout pointTabs;

    public final ViewPager2 pointPager;

    private PointInformationBinding(ConstraintLayout rootView, ToolbarBinding toolbarBinding, TabLayout pointTabs, ViewPager2 pointPager
    ) {
        this.rootView = rootView;
        this.toolbarBinding = toolbarBinding;
        this.pointTabs = pointTabs;
        this.pointPager = pointPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PointInformationBinding bind(View rootView) {
        // id tracks the lookup in progress; e.g. if the pager is missing, it holds
        // R.id.vpPointInformation when the exception is built.
        int id = R.id.lToolbar;
        View lToolbar = ViewBindings.findChildViewById(rootView, id);
        if (lToolbar != null) {
            // Bound as soon as the toolbar view is found, before the tab and pager lookups run.
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(lToolbar);
            id = R.id.tlPointInformation;
            TabLayout tlPointInformation = ViewBindings.findChildViewById(rootView, id);
            if (tlPointInformation != null) {
                id = R.id.vpPointInformation;
                ViewPager2 vpPointInformation = ViewBindings.findChildViewById(rootView, id);
                if (vpPointInformation != null) {
                    return new PointInformationBinding((ConstraintLayout) rootView, toolbarBinding, tlPointInformation, vpPointInformation);
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
