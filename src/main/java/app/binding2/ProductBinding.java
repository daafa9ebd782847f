/*
 * Declares the progress bar, product list and empty-state text of the product layout for data
 * binding, and inflates R.layout.fragment_product through the default or a supplied binding
 * component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

public abstract class ProductBinding extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final RecyclerView productRecyclerView;

  public final TextView emptyText;

  /**
   * Protected so that instances come from inflate or a subclass; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView productRecyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.productRecyclerView = productRecyclerView;
    this.emptyText = emptyText;
  }

  public static ProductBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The three-argument form delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Inflates the product layout and returns the binding typed as ProductBinding.
    return ViewDataBinding.<ProductBinding>inflateInternal(inflater, R.layout.fragment_product, root, attachToRoot, component);
  }
}
