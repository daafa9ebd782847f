/*
 * Abstract data-binding base that holds four views of a layout: a CoordinatorLayout, a
 * FrameLayout, a counter FAB and a Toolbar. A subclass supplies the views it has already located
 * through the constructor, which passes the binding component, root and local field count on to
 * ViewDataBinding.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CartFabBinding extends ViewDataBinding {

    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    public final android.widget.FrameLayout fabContainer;
    public final com.lanlenia.PizzaCounterFab counterFab;
    public final androidx.appcompat.widget.Toolbar toolbar;


    /**
     * All four view references are final and set once here, so they stay fixed for the life of the
     * binding.
     */
    protected CartFabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , android.widget.FrameLayout fabContainer
        , com.lanlenia.PizzaCounterFab counterFab
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.fabContainer = fabContainer;
        this.counterFab = counterFab;
        this.toolbar = toolbar;
    }


}
