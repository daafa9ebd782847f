/*
 * Binds the message details screen, which embeds an included layout whose binding becomes
 * footerBinding. That child is registered as observed field 0, so its changes reach onFieldChange
 * and set dirty bit 0x1, while bit 0x2 marks an invalidate-all. Both invalidateAll and
 * hasPendingBindings also cover the child. executeBindings runs the child's pending bindings after
 * clearing this binding's flags and sets nothing on its own views.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.PizzaCounterFab;

public class MessageDetailsBinding extends ActivityMessageDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;
    private final CoordinatorLayout coordinatorLayout;

    static {
        // 18 is the slot count. The include entry says that the view in slot 1, the content
        // ConstraintLayout, contains the copy-code layout, and that its binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[]{"layout_copy_code"}, new int[]{2}, new int[]{R.layout.layout_copy_code});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 17 come from ids; slots 0 to 2 come from binding tags and the include.
        sViewsWithIds.put(R.id.ablMessageDetails, 3);
        sViewsWithIds.put(R.id.ivMessageDetailsHeader, 4);
        sViewsWithIds.put(R.id.vMessageDetailsGradient, 5);
        sViewsWithIds.put(R.id.tbMessageDetails, 6);
        sViewsWithIds.put(R.id.pcfMessageDetailsCart, 7);
        sViewsWithIds.put(R.id.svMessageDetailsContainer, 8);
        sViewsWithIds.put(R.id.glMessageDetailsLeft, 9);
        sViewsWithIds.put(R.id.glMessageDetailsRight, 10);
        sViewsWithIds.put(R.id.tvMessageDetailsTitle, 11);
        sViewsWithIds.put(R.id.tvMessageDetailsDate, 12);
        sViewsWithIds.put(R.id.tvMessageDetailsDescription, 13);
        sViewsWithIds.put(R.id.tvMessageDetailsTermsAndConditionsLabel, 14);
        sViewsWithIds.put(R.id.tvMessageDetailsTermsAndConditionsDetails, 15);
        sViewsWithIds.put(R.id.gMessageDetailsTermsAndConditions, 16);
        sViewsWithIds.put(R.id.btMessageDetailsOrderNow, 17);
    }

    public MessageDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private MessageDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0 for the included binding; slot 2
        // holds a binding object rather than a view, hence the ButtonTextBinding cast.
        super(bindingComponent, root, 1
                , (AppBarLayout) bindings[3]
                , (Button) bindings[17]
                , (ConstraintLayout) bindings[1]
                , (Group) bindings[16]
                , (Guideline) bindings[9]
                , (Guideline) bindings[10]
                , (ImageView) bindings[4]
                , (ButtonTextBinding) bindings[2]
                , (PizzaCounterFab) bindings[7]
                , (NestedScrollView) bindings[8]
                , (Toolbar) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (TextView) bindings[11]
                , (View) bindings[5]
        );
        contentLayout.setTag(null);
        // Registers footerBinding as a child of this binding, so its changes are reported through
        // onFieldChange and its rebind requests go through this binding.
        setContainedBinding(footerBinding);
        coordinatorLayout = (CoordinatorLayout) bindings[0];
        coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit; 0x1 is left for changes from the included layout.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
        footerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObj, int _internalCallbackOtherObj1) {
        // Field 0 is the only observed field, the included binding; any other id reports no
        // change.
        switch (localFieldId) {
            case 0:
                return onChangeCopyCodeLayout((ButtonTextBinding) _internalCallbackOtherObj, _internalCallbackOtherObj1);
        }
        return false;
    }

    private boolean onChangeCopyCodeLayout(ButtonTextBinding IncludedLayout, int fieldId) {
        // fieldId 0 is the all-properties notification from the child. Only that case sets bit 0x1
        // and returns true so that a rebind follows; other property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs the child's pending bindings now, in the same pass, rather than waiting for its own
        // frame callback.
        ViewDataBinding.executeBindingsOn(footerBinding);
    }
}
