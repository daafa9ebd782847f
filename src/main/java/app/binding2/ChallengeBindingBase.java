/*
 * Declares an abstract base binding that exposes eight views of the challenge layout as public
 * final fields: a banner image, an expired-text label, five friend images and a join button. A
 * subclass finds the views and passes them to the protected constructor, which hands the root and
 * local field count to ViewDataBinding and stores each view once.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lanlenia.PizzaImageView;

/**
 * Base type for the layout_hawaiian_challenge layout, which ChallengeBinding binds.
 */
public abstract class ChallengeBindingBase extends ViewDataBinding {
    @NonNull
    public final PizzaImageView challengeBannerImageView;

    @NonNull
    public final TextView challengeExpiredTextView;

    @NonNull
    public final PizzaImageView friend1;

    @NonNull
    public final PizzaImageView friend2;

    @NonNull
    public final PizzaImageView friend3;

    @NonNull
    public final PizzaImageView friend4;

    @NonNull
    public final PizzaImageView friend5;

    @NonNull
    public final TextView joinChallengeButton;

    /**
     * The eight views must arrive in the parameter order shown. _localFieldCount goes to
     * ViewDataBinding, which uses it to size its table of observed fields.
     */
    protected ChallengeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            PizzaImageView challengeBannerImageView, TextView challengeExpiredTextView,
            PizzaImageView friend1, PizzaImageView friend2, PizzaImageView friend3,
            PizzaImageView friend4, PizzaImageView friend5, TextView joinChallengeButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.challengeBannerImageView = challengeBannerImageView;
        this.challengeExpiredTextView = challengeExpiredTextView;
        this.friend1 = friend1;
        this.friend2 = friend2;
        this.friend3 = friend3;
        this.friend4 = friend4;
        this.friend5 = friend5;
        this.joinChallengeButton = joinChallengeButton;
    }
}
