/*
 * Abstract data-binding holder for a screen scaffold that exposes its coordinator layout, content
 * frame, counter button and toolbar as final fields. The fields are set once in the constructor
 * and never reassigned, so a subclass or caller can read them right after construction.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaCounterFab;

public abstract class CoordinatorToolbarBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final PizzaCounterFab counterFab;

    @NonNull
    public final Toolbar toolbar;

    protected CoordinatorToolbarBinding(@Nullable Object bindingComponent,
                                        @NonNull View root,
                                        int localFieldCount,
                                        @NonNull CoordinatorLayout coordinatorLayout,
                                        @NonNull FrameLayout contentFrame,
                                        @NonNull PizzaCounterFab counterFab,
                                        @NonNull Toolbar toolbar) {
        // ViewDataBinding receives the binding component, the root view and the number of observed
        // fields before the four view references are stored, and each of those references is
        // expected to be non-null.
        super(bindingComponent, root, localFieldCount);
        this.coordinatorLayout = coordinatorLayout;
        this.contentFrame = contentFrame;
        this.counterFab = counterFab;
        this.toolbar = toolbar;
    }

}
