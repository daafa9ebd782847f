/*
 * Binds one StickerCategory to a LinearLayout root and the AppCompatImageView inside it. It loads
 * the category's image URL into the image and chooses the root's background from the category's
 * selected state. Setting the category marks a dirty bit and requests a rebind. executeBindings
 * later takes and clears the bits under a lock, and it updates both views together when either the
 * variable bit or the rebind-everything bit is set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.minor.pizzacompany.R;
import com.lanlenia.android.common.entity.pizza.StickerCategory;

import app.binding.ImageBindingsKt;

public class StickerCategoryBinding2 extends StickerCategoryBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	private final LinearLayout mboundView0;

	public StickerCategoryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings fills a two-slot array from the layout: slot 0 is the root LinearLayout and
		// slot 1 the image view. No includes or id-only views are mapped.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	private  StickerCategoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
					, (AppCompatImageView) bindings[1]
		);
		this.mboundView0 = (LinearLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.imageView.setTag(null);
		setRootTag(root);
		// Starts from the rebind-everything bit, so the first binding pass fills both views even
		// before any category is set.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// 7 is the one variable id this binding accepts. Any other id returns false so the caller
		// knows it was not used, and a value for 7 that is not a StickerCategory fails at the
		// cast.
		if (7 == variableId) {
			setStickerCategory((StickerCategory) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
		switch (localFieldId) {
			default:
				// No observable fields are tracked (the super call passed 0), so a field change
				// never triggers a rebind.
				return false;
		}
	}

	@Override
	public void setStickerCategory(@Nullable StickerCategory stickerCategory) {
		this.stickerCategory = stickerCategory;
		synchronized(this) {
			// Set under the same lock that executeBindings uses to take and clear the bits, so the
			// flag update and that take-and-clear never interleave.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		android.graphics.drawable.Drawable backgroundValue = null;
		java.lang.String imageUrl = null;
		com.lanlenia.android.common.entity.pizza.StickerCategory stickerCategory = this.stickerCategory;
		boolean isSelected = false;

		if ((dirtyFlags & 0x3L) != 0) {
			// A null category yields a null URL and isSelected false. The root then gets the
			// unselected background, and loadImage receives null.
			imageUrl = (stickerCategory != null) ? stickerCategory.getImageUrl() : null;
			if (stickerCategory != null) {
				isSelected = stickerCategory.isSelected();
			}
			if((dirtyFlags & 0x3L) != 0) {
				if(isSelected) {
						dirtyFlags |= 0x8L;
				}
				else {
						dirtyFlags |= 0x4L;
				}
			}

			// A selected category gets the white circle, the others the translucent one
			backgroundValue = AppCompatResources.getDrawable(mboundView0.getContext(), isSelected ? R.drawable.circle_white : R.drawable.circle_alpha);
		}
		if ((dirtyFlags & 0x3L) != 0) {
			ViewBindingAdapter.setBackground(this.mboundView0, backgroundValue);
			ImageBindingsKt.loadImage(this.imageView, imageUrl, null);
		}
	}
	/* dirty flags
		0x1L: stickerCategory changed
		0x2L: rebind everything
		0x4L / 0x8L: background chosen for an unselected / selected category
	*/
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
