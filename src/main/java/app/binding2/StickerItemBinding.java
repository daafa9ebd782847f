/*
 * Binds one sticker row to a Sticker object. The selected flag picks a checked or unchecked icon
 * for leftImage, the image URL is loaded into rightImage and the name goes to titleText.
 * setSticker stores the object, sets bit 0x1 under the lock and requests a rebind, and
 * invalidateAll sets 0x2. executeBindings consumes either bit and rewrites all three views. The
 * Sticker's values come from plain getters and are not observed, so a changed selection on the
 * same object shows only after setSticker or invalidateAll runs again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public class StickerItemBinding extends ViewholderStickerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * barrierBottom is the only view found by id, in slot 4; slots 1 to 3 hold the two images and
     * the title, and slot 0 the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrierBottom, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    public StickerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, matching the highest index, 4, that the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private StickerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the row has no observable inputs, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the views taken by index have their tags cleared; the id-mapped barrier keeps its
        // tag.
        this.rightImage.setTag(null);
        this.leftImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask in executeBindings, so the next pass rewrites
                // every view.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is accepted and cast to Sticker, so another type throws
        // ClassCastException; any other id returns false and changes nothing.
        if (6 == variableId) {
            setSticker((com.lanlenia.android.common.entity.pizza.Sticker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSticker(com.lanlenia.android.common.entity.pizza.Sticker Sticker) {
        this.sticker = Sticker;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setSticker during this pass sets a fresh
        // bit and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one Sticker even if setSticker replaces it
        // meanwhile.
        com.lanlenia.android.common.entity.pizza.Sticker sticker = this.sticker;
        // sticker.selected
        boolean stickerSelected = false;
        // sticker.imageUrl
        String stickerImageUrl = null;
        // sticker.name
        String stickerName = null;
        // sticker.selected ? @drawable/ic_check_yellow : @drawable/ic_uncheck_grey
        android.graphics.drawable.Drawable stickerSelectedDrawable = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null sticker leaves selected false and both the URL and the name null, so the
                // row gets the unchecked icon and null is handed to the image loader and the
                // title.
                if (sticker != null) {
                    stickerSelected = sticker.isSelected();
                    stickerImageUrl = sticker.getImageUrl();
                    stickerName = sticker.getName();
                }
                // The selection bits 0x4 and 0x8 are set only in the local copy; the icon itself
                // is chosen from stickerSelected below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(stickerSelected) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // Resolved with leftImage's context: true gives ic_check_yellow and false gives
                // ic_uncheck_grey.
                stickerSelectedDrawable = AppCompatResources.getDrawable(leftImage.getContext(), stickerSelected ? R.drawable.ic_check_yellow : R.drawable.ic_uncheck_grey);
        }
        // Both input bits fall inside 0x3, so a new sticker or an invalidate-all rewrites the
        // icon, the image and the title together, never one alone.
        if ((dirtyFlags & 0x3L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.leftImage, stickerSelectedDrawable);
            app.binding.ImageBindingsKt.loadRoundedImage(this.rightImage, stickerImageUrl, null, 8);
            TextViewBindingAdapter.setText(this.titleText, stickerName);
        }
    }
    // dirty flags: 0x1 sticker, 0x2 invalidateAll, 0x4 / 0x8 sticker.selected false / true
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
