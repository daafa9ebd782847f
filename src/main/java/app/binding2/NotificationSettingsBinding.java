/*
 * Binds the settings layout: the push-notification row, its switch and two language choice views
 * are mapped into six slots and passed to the superclass, and the LinearLayout root is kept in its
 * own field. There are no variables or observed fields, so dirty bit 0x1 only marks a requested
 * rebind, and executeBindings clears it without writing to any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.CheckableTextView;

public class NotificationSettingsBinding extends FragmentSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1;
    private final LinearLayout linearLayout;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 5 come from these ids; slot 0, the root, is found through its binding tag.
        sViewsWithIds.put(R.id.pushNotificationLayout, 1);
        sViewsWithIds.put(R.id.pushNotificationView, 2);
        sViewsWithIds.put(R.id.pushNotificationSwitch, 3);
        sViewsWithIds.put(R.id.languageEnglishCheckableTextView, 4);
        sViewsWithIds.put(R.id.languageThaiCheckableTextView, 5);
    }

    public NotificationSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private NotificationSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is the two language views (slots 4 and 5), the notification layout
        // (1), the switch (3), then the notification view (2).
        super(bindingComponent, root, 0
                , (CheckableTextView) bindings[4]
                , (CheckableTextView) bindings[5]
                , (LinearLayout) bindings[1]
                , (SwitchCompat) bindings[3]
                , (LinearLayout) bindings[2]
        );
        linearLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag once the array has been filled.
        linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit, so a plain assignment marks everything dirty.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id, although nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _internalCallbackOtherObj, int _internalCallbackOtherObj1) {
        // No observables are registered (field count 0), so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
