/*
 * Abstract data-binding base for the member card list layout, holding its add-card text,
 * indicators, card list, progress bar, footer and scroll view as final fields. bind attaches to a
 * view that is already inflated. The one-argument form supplies the default DataBindingComponent,
 * and the two-argument form asks ViewDataBinding.bind for the binding tied to
 * member_card_exist_layout and casts the result.
 */
package app.binding2;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;

public abstract class MemberCardExistBinding extends ViewDataBinding {
  public final TextView addCardButton;

  public final LinearLayout cardIndicatorLayout;

  public final TextView cardIndicatorText;

  public final LinearLayout memberCardLayout;

  public final ProgressBar progressBar;

  public final RecyclerView memberCardRecyclerView;

  public final LinearLayout footerLayout;

  public final HorizontalScrollView cardScrollView;

  protected MemberCardExistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addCardButton, LinearLayout cardIndicatorLayout, TextView cardIndicatorText,
      LinearLayout memberCardLayout, ProgressBar progressBar, RecyclerView memberCardRecyclerView,
      LinearLayout footerLayout, HorizontalScrollView cardScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCardButton = addCardButton;
    this.cardIndicatorLayout = cardIndicatorLayout;
    this.cardIndicatorText = cardIndicatorText;
    this.memberCardLayout = memberCardLayout;
    this.progressBar = progressBar;
    this.memberCardRecyclerView = memberCardRecyclerView;
    this.footerLayout = footerLayout;
    this.cardScrollView = cardScrollView;
  }

  public static MemberCardExistBinding bind(View view) {
    // Convenience form that reads the default component from DataBindingUtil, which is null unless
    // the app has set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberCardExistBinding bind(View view, Object component) {
    // The cast throws ClassCastException if the binding produced for that layout is not a
    // MemberCardExistBinding.
    return (MemberCardExistBinding)bind(component, view, R.layout.member_card_exist_layout);
  }
}
