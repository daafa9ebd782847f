/*
 * Declares the typed views of the no_member_card_layout data-binding layout, and lets callers
 * attach a binding to a view that was already inflated from it. Both bind overloads end in
 * ViewDataBinding.bind with that layout id, and the one-argument form only adds the default
 * binding component. The result is cast to this type.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.RoundedImageView;

public abstract class NoMemberCardLayoutBinding extends ViewDataBinding {
	@NonNull
    public final FrameLayout frameContainer;
	@NonNull
    public final RoundedImageView cardImage;
	@NonNull
    public final ScrollView scrollView;
	@NonNull
    public final TextView titleText;
	@NonNull
    public final TextView descText;
	@NonNull
    public final TextView callCenterButton;
	/**
	 * Subclasses pass the views in this parameter order, and each view is stored in its matching
	 * final field.
	 */
	protected NoMemberCardLayoutBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull FrameLayout frameContainer
        , @NonNull RoundedImageView cardImage
        , @NonNull ScrollView scrollView
        , @NonNull TextView titleText
        , @NonNull TextView descText
        , @NonNull TextView callCenterButton
        ) {
        super( _bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.cardImage = cardImage;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.descText = descText;
        this.callCenterButton = callCenterButton;
    }
    @NonNull
    public static NoMemberCardLayoutBinding bind(@NonNull View view) {
        // Supplies the library's default binding component and delegates to the two-argument form.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
	@Deprecated
    @NonNull
    public static NoMemberCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the given view.
        return (NoMemberCardLayoutBinding) bind(component, view, com.minor.pizzacompany.R.layout.no_member_card_layout);
    }
}
