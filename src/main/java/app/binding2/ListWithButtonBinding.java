/*
 * Holds a LinearLayout container with an action button and a RecyclerView list. It declares no
 * variables and no inflate helper, so a concrete subclass builds it over an already inflated view.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithButtonBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView itemList;

  protected ListWithButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Button actionButton, RecyclerView itemList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.actionButton = actionButton;
    this.itemList = itemList;
  }
}
