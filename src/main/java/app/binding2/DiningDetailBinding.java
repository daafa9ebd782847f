/*
 * Abstract holder for a dining-detail screen's toolbar, action button, content layout and
 * container, plus the view model that subclasses store through setViewModel.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.android.diningdetail.DiningDetailViewModel;

public abstract class DiningDetailBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;
    public final Button actionButton;
    public final FrameLayout container;
    public final Toolbar toolbar;
    protected DiningDetailViewModel viewModel;

    protected DiningDetailBinding(final Object o, final View view,
                               final int i, final LinearLayout contentLayout,
                                  final Button button, final FrameLayout frameLayout,
                                  final Toolbar toolbar) {
        // The int goes to ViewDataBinding as the count of observed local fields.
        super(o, view, i);
        this.contentLayout=contentLayout;
        this.actionButton = button;
        this.container = frameLayout;
        this.toolbar = toolbar;
    }

    /**
     * getViewModel only reads the protected field, so it returns whatever an implementation of
     * this method stored there, or null before that.
     */
    public abstract void setViewModel(@Nullable final DiningDetailViewModel viewModel);

    @Nullable
    public DiningDetailViewModel getViewModel() {
        return viewModel;
    }
}
