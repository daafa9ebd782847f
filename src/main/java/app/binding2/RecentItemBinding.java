/*
 * Declares, for a generated subclass, the views of a recent-items fragment: an included section
 * header, a progress bar and a RecyclerView list. The inflate overloads inflate its layout through
 * the data binding library and cast the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecentItemBinding extends ViewDataBinding {
   /**
    * The binding of an included layout, which gives access to its button and container.
    */
   public final SectionBinding sectionLayout;
   public final ProgressBar progressBar;
   public final RecyclerView recentItemList;

   protected RecentItemBinding(Object bindingComponent, View root, int localFieldCount, SectionBinding sectionLayout, ProgressBar progressBar, RecyclerView recentItemList) {
      super(bindingComponent, root, localFieldCount);
      this.sectionLayout = sectionLayout;
      this.progressBar = progressBar;
      this.recentItemList = recentItemList;
   }

   public static RecentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Supplies the library's default binding component.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RecentItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      return (RecentItemBinding)inflateInternal(inflater, com.minor.pizzacompany.R.layout.fragment_recent_item, parent, attachToParent, component);
   }
}
