/*
 * Abstract data-binding base for a location prompt layout, exposing its apply button, two
 * guidelines and two text views as final fields. Callers create it through inflate, which ends in
 * ViewDataBinding.inflateInternal with the fragment_give_location layout. A concrete subclass
 * receives an OnBoardingViewModel through setViewModel.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.android.onboarding.OnBoardingViewModel;

public abstract class GiveLocationBinding extends ViewDataBinding {
  public final Button applyButton;

  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final TextView titleTextView;

  public final TextView descriptionTextView;

  /**
   * Protected so subclasses can read it; nothing in this class assigns it.
   */
  protected OnBoardingViewModel viewModel;

  protected GiveLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button applyButton, Guideline startGuideline, Guideline endGuideline,
      TextView titleTextView, TextView descriptionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.titleTextView = titleTextView;
    this.descriptionTextView = descriptionTextView;
  }

  public static GiveLocationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one has been set
    // through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GiveLocationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<GiveLocationBinding>inflateInternal(inflater, R.layout.fragment_give_location, root, attachToRoot, component);
  }

  public abstract void setViewModel(OnBoardingViewModel viewModel);
}
