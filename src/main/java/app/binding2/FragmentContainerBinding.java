/*
 * View-binding holder for the fragment container screen under a CoordinatorLayout root. bind
 * resolves a FrameLayout for fragments, a background image and an included toolbar layout, and
 * wraps the include in a ToolbarBinding. inflate builds the layout and calls bind. The root is
 * stored twice, as the private rootView and as the public coordinatorLayout field.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;

public final class FragmentContainerBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final PizzaImageView imageBackground;

  /**
   * Holds the same object as rootView, so getRoot and this field return one and the same view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  private FragmentContainerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull PizzaImageView imageBackground,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.imageBackground = imageBackground;
    this.coordinatorLayout = coordinatorLayout;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.imageBackground;
      PizzaImageView imageBackground = (PizzaImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (imageBackground == null) {
        break missingId;
      }

      // The root is cast here, before the toolbar lookup. A root that is not a CoordinatorLayout
      // therefore throws ClassCastException even when the toolbar ID is also missing.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;

      id = R.id.toolbarLayout;
      // Found as a plain View first, so a missing include reports toolbarLayout. Only after that
      // does ToolbarBinding.bind run on it.
      View toolbarLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new FragmentContainerBinding((CoordinatorLayout) view, fragmentContainer,
          imageBackground, coordinatorLayout, binding_toolbarLayout);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards. A null parent with attachToParent true fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return FragmentContainerBinding.bind(root);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }
}
