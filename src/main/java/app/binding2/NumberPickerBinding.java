/*
 * Holds typed references to the views of the number_picker layout: a LinearLayout root, a value
 * TextView, and decrease and increase ImageViews each paired with a FrameLayout container. inflate
 * builds the view tree and optionally adds it to the parent, then hands it to bind. bind looks up
 * every child by id and fails at once if any is absent, so a binding never holds a null view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

/**
 * View binding for the number picker: the value between a decrease and an increase button, each
 * button inside the container that takes its clicks.
 */
public final class NumberPickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout decreaseContainer;

  public final ImageView decreaseButton;

  public final TextView valueText;

  public final FrameLayout increaseContainer;

  public final ImageView increaseButton;

  private NumberPickerBinding(LinearLayout rootView, FrameLayout decreaseContainer,
      ImageView decreaseButton, TextView valueText, FrameLayout increaseContainer,
      ImageView increaseButton) {
    this.rootView = rootView;
    this.decreaseContainer = decreaseContainer;
    this.decreaseButton = decreaseButton;
    this.valueText = valueText;
    this.increaseContainer = increaseContainer;
    this.increaseButton = increaseButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The layout is always inflated unattached and added separately, so the view passed to bind is
   * the inflated layout's own root rather than the parent. When attachToParent is true, parent
   * must not be null, or addView throws.
   */
  public static NumberPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.number_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  private static NumberPickerBinding bind(View rootView) {
    int id;
    // The labelled block lets each failed lookup break out while id still holds the id it was
    // looking for, so the error below names that view. The lookups run in a fixed order, so with
    // two views missing only the earlier one is reported.
    missingId: {
      id = R.id.decreaseContainer;
      FrameLayout decreaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (decreaseContainer == null) {
        break missingId;
      }

      id = R.id.decreaseButton;
      ImageView decreaseButton = ViewBindings.findChildViewById(rootView, id);
      if (decreaseButton == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.increaseContainer;
      FrameLayout increaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (increaseContainer == null) {
        break missingId;
      }

      id = R.id.increaseButton;
      ImageView increaseButton = ViewBindings.findChildViewById(rootView, id);
      if (increaseButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new NumberPickerBinding((LinearLayout) rootView, decreaseContainer, decreaseButton,
          valueText, increaseContainer, increaseButton);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
