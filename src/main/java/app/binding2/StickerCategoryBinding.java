package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.android.common.entity.pizza.StickerCategory;

/**
 * Layout binding class for rendering sticker category.
 *
 * @see  androidx.databinding.ViewDataBinding
 * @see  androidx.databinding.DataBindingUtil
 */
public abstract class StickerCategoryBinding extends ViewDataBinding {

	@NonNull
	public final AppCompatImageView imageView;

	/**
	 * Kept for subclasses. It stays null until setStickerCategory stores a value, and the setter
	 * also accepts null.
	 */
	@Nullable
	protected StickerCategory stickerCategory;

	/**
	 * The image view is stored as passed, and _localFieldCount goes straight to ViewDataBinding.
	 */
	protected StickerCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
		AppCompatImageView imageView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.imageView = imageView;
	}

	/**
	 * Sets the sticker category for this binding.
	 *
	 * @param  stickerCategory  The sticker category to set.
	 */
	public abstract void setStickerCategory(@Nullable StickerCategory stickerCategory);

	/**
	 * Inflate this binding class with the given layout inflater.
	 *
	 * @param  layoutInflater  The layout inflater.
	 * @param  viewGroup  The parent view group.
	 * @param  attachToParent  Whether to attach to the given view group.
	 *
	 * @return  New instance of this class.
	 */
	@NonNull
	public static StickerCategoryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
		boolean attachToParent) {
		// Uses the default binding component from DataBindingUtil.
		return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
	}

	/**
	 * Inflate this binding class with the given layout inflater and binding component.
	 *
	 * @param  layoutInflater  The layout inflater.
	 * @param  viewGroup  The parent view group.
	 * @param  attachToParent  Whether to attach to the given view group.
	 * @param  component  The binding component.
	 *
	 * @return  New instance of this class.
	 */
	@Deprecated
	@NonNull
	public static StickerCategoryBinding inflate(@NonNull LayoutInflater layoutInflater,
		@Nullable ViewGroup viewGroup,
		boolean attachToParent,
		@Nullable Object component) {
		// viewGroup is passed through even when attachToParent is false. LayoutInflater then uses
		// it only for the root's layout params and does not attach the root.
		return ViewDataBinding.inflateInternal(layoutInflater, R.layout.viewholder_category_sticker, viewGroup, attachToParent, component);
	}
}
