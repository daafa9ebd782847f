/*
 * Abstract data-binding base for the menu_category_viewholder layout, holding a RoundedImageView
 * and a name TextView for one category row. Instances come from inflate, which resolves the
 * binding class through inflateInternal. No binding logic lives in this class.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.RoundedImageView;

public abstract class MenuCategoryViewHolderBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView categoryImage;

  @NonNull
  public final TextView categoryName;

  /**
   * Stores the two views passed by a subclass after the base constructor records the component,
   * root and observed-field count.
   */
  protected MenuCategoryViewHolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView categoryImage, TextView categoryName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.categoryImage = categoryImage;
    this.categoryName = categoryName;
  }

  @NonNull
  public static MenuCategoryViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuCategoryViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row view is returned
    // unattached.
    return ViewDataBinding.<MenuCategoryViewHolderBinding>inflateInternal(inflater, R.layout.menu_category_viewholder, root, attachToRoot, component);
  }
}
