/*
 * Exposes the views of the dialog_fragment_sticker_selection layout, including two RecyclerViews,
 * cancel and confirm buttons, a progress bar and a barrier, together with a StickerViewModel
 * data-binding variable. inflate uses the default component, and inflateInternal asks the
 * data-binding library for the layout's binding, which is a subclass of this type. That subclass
 * implements setViewModel. getViewModel only reads the protected viewModel field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.bogo.calnorix.dorlazo.StickerViewModel;

public abstract class StickerSelectionBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  /**
   * A Barrier has no content; it gives constraints an edge that follows the farthest of the views
   * it references.
   */
  @NonNull
  public final Barrier stickerBarrier;

  @NonNull
  public final RecyclerView stickerList;

  @NonNull
  public final TextView stickerTitle;

  @NonNull
  public final PizzaImageView stickerImage;

  @NonNull
  public final TextView stickerCount;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RecyclerView optionList;

  /**
   * Backing field for getViewModel. It has no initializer here, so it stays null until a subclass
   * assigns it.
   */
  protected StickerViewModel viewModel;

  protected StickerSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Barrier stickerBarrier, RecyclerView stickerList, TextView stickerTitle,
      PizzaImageView stickerImage, TextView stickerCount, ProgressBar loadingProgress,
      Button confirmButton, RecyclerView optionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.stickerBarrier = stickerBarrier;
    this.stickerList = stickerList;
    this.stickerTitle = stickerTitle;
    this.stickerImage = stickerImage;
    this.stickerCount = stickerCount;
    this.loadingProgress = loadingProgress;
    this.confirmButton = confirmButton;
    this.optionList = optionList;
  }

  /**
   * Implemented by the concrete subclass; the annotation allows null.
   */
  public abstract void setViewModel(@Nullable StickerViewModel viewModel);

  @Nullable
  public StickerViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static StickerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateInternal(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static StickerSelectionBinding inflateInternal(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Other layouts are reached only through their own binding classes; this call is fixed to
    // dialog_fragment_sticker_selection.
    return ViewDataBinding.inflateInternal(inflater,
      R.layout.dialog_fragment_sticker_selection, root, attachToRoot, component);
  }
}
