/*
 * Data binding for a sticker selection layout with one variable, a StickerViewModel, whose
 * LiveData string is shown in the title text view. setViewModel stores the model, sets its dirty
 * bit and requests a rebind. executeBindings then reads the model's LiveData and re-registers it
 * in observed slot 0, so later value changes set bit 0 through onFieldChange. It then writes the
 * current value into the text view. The flags are read and cleared together under
 * synchronized(this). A null model or a null LiveData makes the text view receive null.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.bogo.calnorix.dorlazo.StickerViewModel;

public class StickerSelectionBinding2 extends StickerSelectionBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
    null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root frame and slot 1 is the title text view, which has no entry here. The
        // eight ids fill slots 2-9.
        sViewsWithIds.put(R.id.progressbar, 2);
        sViewsWithIds.put(R.id.headerTextView, 3);
        sViewsWithIds.put(R.id.closeButton, 4);
        sViewsWithIds.put(R.id.categoryStickerRecyclerView, 5);
        sViewsWithIds.put(R.id.stickerRecyclerView, 6);
        sViewsWithIds.put(R.id.bottomPartBarrier, 7);
        sViewsWithIds.put(R.id.removeButton, 8);
        sViewsWithIds.put(R.id.addStickerButton, 9);
    }
    private final FrameLayout frameLayout;

    public StickerSelectionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private StickerSelectionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field: slot 0 holds the title LiveData registered in executeBindings.
        super(bindingComponent, root, 1
            ,(Button) bindings[9]
            ,(Barrier) bindings[7]
            ,(RecyclerView) bindings[5]
            ,(TextView) bindings[1]
            ,(PizzaImageView) bindings[4]
            ,(TextView) bindings[3]
            ,(ProgressBar) bindings[2]
            ,(Button) bindings[8]
            ,(RecyclerView) bindings[6]
            );
        this.stickerTitle.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone forces a full pass, because executeBindings tests the mask 0x7,
                // which includes it.
                mDirtyFlags = 0x4L;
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
        // 9 is the viewModel variable id, the same id that setViewModel notifies. Any other id
        // leaves the model unchanged and returns false.
        if (9 == variableId) {
            setViewModel((StickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds because executeBindings only ever registers the title
                // LiveData in slot 0.
                return onChangeStickerTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStickerTitle(LiveData<String> ViewModelStickerTitle, int fieldId) {
        // fieldId 0 means the LiveData value changed. Bit 0 then makes the next pass read the
        // value again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(StickerViewModel viewModel) {
        // Every call sets bit 1 and requests a rebind, even when the model is null or the same one
        // as before.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step, so a change during the pass sets a
            // fresh bit that the following pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStickerTitleGet = null;
        StickerViewModel viewModel = this.viewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelStickerTitle = null;

        // Mask 0x7 covers all three bits, so a title change, a new model or a full invalidation
        // all reread the model. For example, after setViewModel only 0x2 is set, and 0x2 & 0x7 is
        // nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                // read viewModel.stickerTitle
                viewModelStickerTitle = viewModel.getSelectedNameData();
            }
            // This runs even when the LiveData is null. That replaces the old registration, so a
            // previous model's title no longer marks this binding dirty.
            updateLiveDataRegistration(0, viewModelStickerTitle);

            if (viewModelStickerTitle != null) {
                // read viewModel.stickerTitle.getValue()
                viewModelStickerTitleGet = viewModelStickerTitle.getValue();
            }
        }
        // Same mask as above, so the text view is written whenever the value was read again, with
        // null when there is no model or no LiveData.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stickerTitle, viewModelStickerTitleGet);
        }
    }
    // bit 0 (0x1L): stickerTitle LiveData, bit 1 (0x2L): viewModel, bit 2 (0x4L): invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
