/*
 * Abstract data-binding type for the fragment_speedy_order layout, exposing an AppBarLayout, a
 * Toolbar, a TabLayout and a ViewPager. The constructor receives views a subclass has already
 * located. The static inflate methods make an instance by inflating the layout through
 * inflateInternal with the default or a given binding component, then casting the result to this
 * type.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.minor.pizzacompany.R;

public abstract class SpeedyOrderBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;


    protected SpeedyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppBarLayout appBarLayout
        , Toolbar toolbar
        , TabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }


    /**
     * attachToRoot is forwarded as given, together with root, to the layout inflation in
     * inflateWithComponent.
     */
    public static SpeedyOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SpeedyOrderBinding inflateWithComponent(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SpeedyOrderBinding)inflateInternal(inflater, R.layout.fragment_speedy_order, root, attachToRoot, bindingComponent);
    }
}
