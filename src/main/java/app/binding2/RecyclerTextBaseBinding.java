/*
 * Abstract binding base that keeps a RecyclerView and a TextView mapped by a subclass as public
 * final fields, and passes the component, the root and the observed-field count on to
 * ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final TextView textView;

    protected RecyclerTextBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.textView = textView;
    }
}
