/*
 * Holds the data binding for the member-card layout. The constructor asks mapBindings for nine
 * slots, with no included layouts and no id map: slot 0 is the LinearLayout root, and slots 1 to 8
 * are the tagged views cast to the base constructor's parameter types. It then clears every tag,
 * registers itself on the root and invalidates. executeBindings only resets the dirty flag,
 * because nothing is bound.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Data-binding implementation of member_card_exist_layout. It has no variables; its eight views
 * are found by their binding tags, in the order of MemberCardExistBinding's constructor.
 */
public class MemberCardExistLayoutBinding extends MemberCardExistBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so each of the eight views must carry a binding tag to be found.
     */
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public MemberCardExistLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MemberCardExistLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must follow the base constructor's parameters. Slots 2, 4 and 7 are all
        // LinearLayouts, so a swap among them compiles but fills the wrong field.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.ProgressBar) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.HorizontalScrollView) bindings[8]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Tags are cleared so that the tag strings used for lookup do not stay on the views.
        this.rootLayout.setTag(null);
        this.addCardButton.setTag(null);
        this.cardIndicatorLayout.setTag(null);
        this.cardIndicatorText.setTag(null);
        this.memberCardLayout.setTag(null);
        this.progressBar.setTag(null);
        this.memberCardRecyclerView.setTag(null);
        this.footerLayout.setTag(null);
        this.cardScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
