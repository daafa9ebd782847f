/*
 * Declares, for a generated subclass, a list screen's views: a progress bar, a step view, a
 * RecyclerView and a title. Both inflate overloads reach the same inflateInternal call, and the
 * shorter one supplies the library's default component.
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

import com.lanlenia.PizzaStepView;

public abstract class TorveTiaListBinding extends ViewDataBinding {
   public final ProgressBar progressBar;
   public final PizzaStepView stepView;
   public final RecyclerView recyclerView;
   public final TextView titleTextView;

   protected TorveTiaListBinding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar, PizzaStepView stepView, RecyclerView recyclerView, TextView titleTextView) {
      // The constructor only stores the views. localFieldCount goes to the base class, which sizes
      // its observed-field slots from it.
      super(bindingComponent, root, localFieldCount);
      this.progressBar = progressBar;
      this.stepView = stepView;
      this.recyclerView = recyclerView;
      this.titleTextView = titleTextView;
   }

   public static TorveTiaListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static TorveTiaListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      // The cast assumes the layout inflates to a TorveTiaListBinding.
      return (TorveTiaListBinding)inflateInternal(inflater, com.minor.pizzacompany.R.layout.fragment_pizza_filter_list, parent, attachToParent, component);
   }
}
