/*
 * Abstract base for the main screen binding. It exposes the bottom navigation view, bottom bar,
 * logo, divider and fragment container as final fields set once in the constructor. It also keeps
 * a view model field, whose setter is left to subclasses. getViewModel returns whatever was last
 * stored in that field.
 */
package app.binding2;

public abstract class MainBinding extends androidx.databinding.ViewDataBinding {
    public final com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigationView;
    public final android.widget.LinearLayout bottomBar;
    public final android.widget.ImageView logoImage;
    public final android.view.View divider;
    public final android.widget.FrameLayout fragmentContainer;
    /**
     * Protected so a subclass's setViewModel can assign it; it stays null until one does.
     */
    protected com.lanlenia.android.main.MainViewModel viewModel;
    protected MainBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount
        , com.google.android.material.bottomnavigation.BottomNavigationView bottomNavigationView
        , android.widget.LinearLayout bottomBar
        , android.widget.ImageView logoImage
        , android.view.View divider
        , android.widget.FrameLayout fragmentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigationView = bottomNavigationView;
        this.bottomBar = bottomBar;
        this.logoImage = logoImage;
        this.divider = divider;
        this.fragmentContainer = fragmentContainer;
    }
    public abstract void setViewModel(com.lanlenia.android.main.MainViewModel ViewModel);
    public com.lanlenia.android.main.MainViewModel getViewModel() {
        return viewModel;
    }
}
