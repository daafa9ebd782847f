/*
 * Abstract data binding for the toolbar layout that exposes its app bar and toolbar. bind uses the
 * default binding component and delegates to bindInternal. bindInternal asks ViewDataBinding to
 * bind the view against R.layout.toolbar and casts the result.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class ToolbarBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final Toolbar toolbar;

  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.toolbar = toolbar;
  }

  public static ToolbarBinding bind(View view) {
    return bindInternal(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarBinding bindInternal(View view, Object component) {
    // The layout ID tells ViewDataBinding which binding class to create for this view.
    return (ToolbarBinding) ViewDataBinding.bind(component, view, com.minor.pizzacompany.R.layout.toolbar);
  }
}
