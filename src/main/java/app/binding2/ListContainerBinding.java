/*
 * Abstract data-binding base holding a FrameLayout container and a RecyclerView; a subclass passes
 * both views in, along with the component, root and local field count that go to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListContainerBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final RecyclerView recyclerView;


    protected ListContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }


}
