/*
 * Abstract data-binding base for a live order tracker screen, exposing a tracker container frame,
 * a progress bar and an included OrderDriverBinding header. inflate goes through the deprecated
 * four-argument form, which builds fragment_realtime_pizza_tracker through
 * ViewDataBinding.inflateInternal.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public abstract class RealtimePizzaTrackerBinding extends ViewDataBinding {
  public final FrameLayout trackerContainer;

  public final OrderDriverBinding headerLayout;

  public final ProgressBar progressBar;

  protected RealtimePizzaTrackerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout trackerContainer, OrderDriverBinding headerLayout, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trackerContainer = trackerContainer;
    this.headerLayout = headerLayout;
    this.progressBar = progressBar;
  }

  public static RealtimePizzaTrackerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers without a custom component can use
    // this shorter form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RealtimePizzaTrackerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<RealtimePizzaTrackerBinding>inflateInternal(inflater, R.layout.fragment_realtime_pizza_tracker, root, attachToRoot, component);
  }
}
