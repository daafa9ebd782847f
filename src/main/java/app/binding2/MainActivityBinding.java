/*
 * Holds the views of a main activity screen for a generated subclass. Inside a CoordinatorLayout
 * there is an app bar with a collapsing toolbar and tabs, a custom floating button, a shadow view
 * and two ViewPagers. The class only stores what the subclass passes in and has no inflate or bind
 * method of its own.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lanlenia.PizzaCounterFab;

public abstract class MainActivityBinding extends ViewDataBinding {
   public final AppBarLayout appBar;
   public final CoordinatorLayout coordinatorLayout;
   public final CollapsingToolbarLayout collapsingToolbar;
   /**
    * Unlike the other fields, this is the binding of an included layout, and that layout's views
    * are reached through it.
    */
   public final ImageWithTextItemBinding appToolbarLayout;
   public final PizzaCounterFab cartFab;
   public final Toolbar toolbar;
   public final TabLayout tabLayout;
   public final View shadowView;
   public final ViewPager viewPager;
   public final ViewPager secondViewPager;

   /**
    * localFieldCount goes to the base class, which uses it to size the slots for observed fields.
    */
   protected MainActivityBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBar, CoordinatorLayout coordinatorLayout, CollapsingToolbarLayout collapsingToolbar, ImageWithTextItemBinding appToolbarLayout, PizzaCounterFab cartFab, Toolbar toolbar, TabLayout tabLayout, View shadowView, ViewPager viewPager, ViewPager secondViewPager) {
      super(bindingComponent, root, localFieldCount);
      this.appBar = appBar;
      this.coordinatorLayout = coordinatorLayout;
      this.collapsingToolbar = collapsingToolbar;
      this.appToolbarLayout = appToolbarLayout;
      this.cartFab = cartFab;
      this.toolbar = toolbar;
      this.tabLayout = tabLayout;
      this.shadowView = shadowView;
      this.viewPager = viewPager;
      this.secondViewPager = secondViewPager;
   }
}
