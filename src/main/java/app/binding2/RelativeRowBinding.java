/*
 * Abstract data binding base that exposes a label and three RelativeLayout rows, each paired with
 * a value TextView. A subclass resolves the views and hands them to the constructor, which only
 * stores them.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class RelativeRowBinding extends ViewDataBinding {
  public final TextView labelText;

  public final RelativeLayout rowOne;

  public final TextView valueOne;

  public final RelativeLayout rowTwo;

  public final TextView valueTwo;

  public final RelativeLayout rowThree;

  public final TextView valueThree;

  protected RelativeRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, RelativeLayout rowOne, TextView valueOne, RelativeLayout rowTwo,
      TextView valueTwo, RelativeLayout rowThree, TextView valueThree) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass will use.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.rowOne = rowOne;
    this.valueOne = valueOne;
    this.rowTwo = rowTwo;
    this.valueTwo = valueTwo;
    this.rowThree = rowThree;
    this.valueThree = valueThree;
  }
}
