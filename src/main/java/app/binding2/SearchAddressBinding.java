/*
 * Abstract data-binding holder for the address search screen, holding its progress bar and address
 * RecyclerView in final fields set by the protected constructor. The three-argument inflate
 * supplies DataBindingUtil's default component and delegates to the four-argument form. That form
 * inflates R.layout.fragment_search_address through ViewDataBinding.inflateInternal.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

public abstract class SearchAddressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView addressList;

  protected SearchAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, RecyclerView addressList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.addressList = addressList;
  }

  @NonNull
  public static SearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast throws ClassCastException if the binding created for this layout is not a subclass
    // of this type.
    return (SearchAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_address, root, attachToRoot, component);
  }
}
