/*
 * Holds final references to the views of an app bar screen layout: the app bar, collapsing
 * toolbar, toolbar, tab layout, header image, pager, progress bar, button, container and a
 * background view. Being abstract, it carries no binding logic of its own. A concrete subclass
 * looks the views up and hands them to the constructor, and callers then reach them directly
 * through the public fields.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanlenia.PizzaButton;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.common.ui.PizzaTabLayout;

public abstract class AppBarBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final View backgroundView;

  public final ViewPager viewPager;

  public final PizzaImageView headerImageView;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final ProgressBar progressBar;

  public final PizzaButton button;

  public final FrameLayout container;

  public final PizzaTabLayout tabLayout;

  public final Toolbar toolbar;

  /**
   * Forwards the binding component, root view and number of observed local fields to
   * ViewDataBinding, then stores each view once. The fields are final, so they cannot be swapped
   * after construction.
   */
  protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View backgroundView, ViewPager viewPager,
      PizzaImageView headerImageView, CollapsingToolbarLayout collapsingToolbar, ProgressBar progressBar,
      PizzaButton button, FrameLayout container, PizzaTabLayout tabLayout, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backgroundView = backgroundView;
    this.viewPager = viewPager;
    this.headerImageView = headerImageView;
    this.collapsingToolbar = collapsingToolbar;
    this.progressBar = progressBar;
    this.button = button;
    this.container = container;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }
}
