/*
 * Abstract data-binding holder for a screen with a collapsing app bar and toolbar, a view pager
 * with tabs, a fragment container, an action button and a progress bar. The protected constructor
 * receives each view and nested binding and stores it in a final public field. No inflate method
 * is declared here, so instances come only through a subclass.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lanlenia.PizzaButton;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.common.ui.PizzaTabLayout;

public abstract class CollapsingToolbarBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View separator;

  @NonNull
  public final ViewPager viewPager;

  /**
   * This is a nested binding, not a view, so the header's own views are reached through its
   * fields.
   */
  @NonNull
  public final MultiImageBinding headerContent;

  @NonNull
  public final PizzaImageView headerImageView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final PizzaButton actionButton;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final PizzaTabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  protected CollapsingToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, View separator, ViewPager viewPager, MultiImageBinding headerContent,
      PizzaImageView headerImageView, CollapsingToolbarLayout collapsingToolbar, ProgressBar progressBar,
      PizzaButton actionButton, FrameLayout fragmentContainer, PizzaTabLayout tabLayout,
      Toolbar toolbar) {
    // The first three arguments belong to ViewDataBinding and are handed to super before any field
    // is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.separator = separator;
    this.viewPager = viewPager;
    this.headerContent = headerContent;
    this.headerImageView = headerImageView;
    this.collapsingToolbar = collapsingToolbar;
    this.progressBar = progressBar;
    this.actionButton = actionButton;
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }
}
