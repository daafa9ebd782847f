/*
 * Binds the main screen's bottom navigation to a MainViewModel. When the view model is set or
 * everything is invalidated, executeBindings reads isMainRepositoryReady and passes one of two
 * menu resources to selectItem on the bottom navigation view. Nothing is observed, so the local
 * field count is 0 and onFieldChange always returns false. A change in readiness is therefore
 * picked up only through setViewModel or invalidateAll. Flags are set under the instance lock
 * before requestRebind schedules the pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;

public class MainNavigationBinding extends MainBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four views by id to slots 2 to 5; slot 1 is the bottom navigation view and slot 0 the
     * root layout.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.findLocationView, 2);
        sViewsWithIds.put(R.id.fragment_container, 3);
        sViewsWithIds.put(R.id.bottomNavigationView, 4);
        sViewsWithIds.put(R.id.centerFabMenuButton, 5);
    }
    // views
    private final RelativeLayout rootLayout;

    public MainNavigationBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, matching the highest index, 5, that the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MainNavigationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Only the views taken by index, the bottom navigation and the root, have their tags
        // cleared; the id-mapped views keep theirs.
        this.bottomNavigationView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies the 0x3 mask in executeBindings, so the next pass chooses
                // and applies the menu again.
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
        // Only variable id 9 is accepted and cast to MainViewModel, so another type throws
        // ClassCastException; any other id returns false.
        if (9 == variableId) {
            setViewModel((com.lanlenia.android.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.lanlenia.android.main.MainViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags under the lock, so a setViewModel during this pass sets a new
        // bit and triggers a further pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsMainRepositoryReady = false;
        com.lanlenia.android.main.MainViewModel viewModel = this.viewModel;
        int navigationMenu = 0;
        // For example, after setViewModel only 0x1 is set and 0x1 & 0x3 is non-zero, so readiness
        // is read and a menu chosen. With a null view model readiness stays false and
        // R.menu.navigation is used.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isMainRepositoryReady()
                    viewModelIsMainRepositoryReady = viewModel.isMainRepositoryReady();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelIsMainRepositoryReady) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read viewModel.isMainRepositoryReady() ? @menu/navigation_special_theme : @menu/navigation
                navigationMenu = viewModelIsMainRepositoryReady ? com.minor.pizzacompany.R.menu.navigation_special_theme : com.minor.pizzacompany.R.menu.navigation;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            app.navigation.NavigationViewKt.selectItem(this.bottomNavigationView, navigationMenu);
        }
    }
    // dirty flags: 0x1 viewModel, 0x2 invalidateAll, 0x4 / 0x8 isMainRepositoryReady() false / true
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
