/*
 * Binds a FrameLayout root holding a WebView and a ProgressBar found by id and hands both to
 * WebViewBinding. No variables or observed fields exist, so after the constructor schedules the
 * first rebind, the only state is a one-bit dirty mask that executeBindings clears.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class WebViewBinding2 extends WebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @NonNull
    private static final SparseIntArray VIEW_IDS;
    @NonNull
    private final FrameLayout rootLayout;
    private long mDirtyFlags;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // mapBindings puts the web view at index 1 and the progress bar at 2, with the root at 0,
        // hence the size 3 below.
        VIEW_IDS.put(R.id.webview, 1);
        VIEW_IDS.put(R.id.progress, 2);
    }

    public WebViewBinding2(@NonNull final DataBindingComponent bindingComponent,
                           @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private WebViewBinding2(final DataBindingComponent bindingComponent, final View root,
                            final Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[2], (WebView) bindings[1]);
        // invalidateAll at the end of the constructor replaces this with 1.
        mDirtyFlags = -1L;
        rootLayout = (FrameLayout) bindings[0];
        // Clears the tag mapBindings used to locate the root.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True only between an invalidateAll and the next executeBindings.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every id is accepted and ignored, as there is nothing to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
