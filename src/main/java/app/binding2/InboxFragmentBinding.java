/*
 * Declares, for a generated subclass, the views of an inbox screen: a toolbar include, a list
 * inside a SwipeRefreshLayout, and a state area made of an image, a title, a description and a
 * button. Instances come from the inflate methods, which inflate the inbox layout through the data
 * binding library and cast the result to this type.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class InboxFragmentBinding extends ViewDataBinding {
   public final Button button;
   /**
    * A ConstraintLayout Group, so changing its visibility shows or hides all the state views it
    * references together.
    */
   public final Group gInboxState;
   public final ImageView ivInboxState;
   public final ToolbarBinding lToolbar;
   public final RecyclerView recyclerView;
   public final SwipeRefreshLayout swipeRefreshLayout;
   public final TextView tvInboxStateDescription;
   public final TextView tvInboxStateTitle;

   /**
    * lToolbar is an included layout's binding, not a plain view.
    */
   protected InboxFragmentBinding(Object bindingComponent, View root, int localFieldCount, Button button, Group gInboxState, ImageView ivInboxState, ToolbarBinding lToolbar, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView tvInboxStateDescription, TextView tvInboxStateTitle) {
      super(bindingComponent, root, localFieldCount);
      this.button = button;
      this.gInboxState = gInboxState;
      this.ivInboxState = ivInboxState;
      this.lToolbar = lToolbar;
      this.recyclerView = recyclerView;
      this.swipeRefreshLayout = swipeRefreshLayout;
      this.tvInboxStateDescription = tvInboxStateDescription;
      this.tvInboxStateTitle = tvInboxStateTitle;
   }

   public static InboxFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      // Delegates with the library's default binding component.
      return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static InboxFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
      // The cast holds only if the layout's generated binding extends this class; any other type
      // makes it throw ClassCastException.
      return (InboxFragmentBinding)inflateInternal(inflater, com.minor.pizzacompany.R.layout.fragment_inbox, parent, attachToParent, component);
   }
}
