/*
 * Declares the typed view fields and inflation entry points for the fragment_intro layout, and
 * leaves the setting of the onboarding view model to a concrete subclass. Both inflate overloads
 * end in ViewDataBinding.inflateInternal, which inflates the layout and returns the binding made
 * for it. The three-argument form only supplies the default binding component. The view model is
 * held in a protected field for subclasses.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.android.onboarding.OnBoardingViewModel;

public abstract class IntroBinding extends ViewDataBinding {
	@NonNull
    public final Button actionButton;
	@NonNull
    public final ConstraintLayout contentLayout;
	@NonNull
    public final Guideline topGuideline;
	@NonNull
    public final Guideline bottomGuideline;
	@NonNull
    public final TextView titleText;
    /**
     * Protected so that subclass binding code can read it; nothing in this class assigns it.
     */
    protected OnBoardingViewModel viewModel;
	protected IntroBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull Button actionButton
        , @NonNull ConstraintLayout contentLayout
        , @NonNull Guideline topGuideline
        , @NonNull Guideline bottomGuideline
        , @NonNull TextView titleText
        ) {
        // Passes the component, root and observed-field count to ViewDataBinding unchanged, before
        // the final fields are set.
        super( _bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.topGuideline = topGuideline;
        this.bottomGuideline = bottomGuideline;
        this.titleText = titleText;
    }
	@NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the library's default binding component and delegates to the four-argument
        // form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
	@Deprecated
	@NonNull
    public static IntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Returns whatever binding the library creates for fragment_intro, typed as IntroBinding.
        return ViewDataBinding.<IntroBinding>inflateInternal(inflater, com.minor.pizzacompany.R.layout.fragment_intro, root, attachToRoot, component);
    }
    public abstract void setViewModel(@Nullable OnBoardingViewModel viewModel);
}
