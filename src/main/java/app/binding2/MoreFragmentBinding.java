/*
 * Declares an abstract binding for the fragment_more layout. It exposes the menu row layouts, two
 * text views, the app bar and the toolbar as final fields. It declares no variables and no binding
 * logic, and both inflate methods inflate that layout through ViewDataBinding.inflateInternal.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

public abstract class MoreFragmentBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout addressLayout;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final LinearLayout couponsLayout;
    @NonNull
    public final LinearLayout favoritesLayout;
    @NonNull
    public final LinearLayout feedbackLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final LinearLayout helpLayout;
    @NonNull
    public final LinearLayout logoutLayout;
    @NonNull
    public final TextView loyaltyText;
    @NonNull
    public final LinearLayout moreContainer;
    @NonNull
    public final LinearLayout ordersLayout;
    @NonNull
    public final LinearLayout paymentLayout;
    @NonNull
    public final LinearLayout profileLayout;
    @NonNull
    public final TextView profileName;
    @NonNull
    public final LinearLayout aboutLayout;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Parameters are assigned by position, not in field order. The first LinearLayout becomes
     * moreContainer, the two TextViews become profileName and loyaltyText, and the LinearLayout
     * after the toolbar becomes footerLayout. Callers must pass views in exactly this order, or
     * rows end up in the wrong fields.
     */
    protected MoreFragmentBinding(Object obj, View view, int i, LinearLayout linearLayout, AppBarLayout appBarLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, TextView textView, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, TextView textView2, LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, Toolbar toolbar, LinearLayout linearLayout12) {
        // i is the count of observed local fields and is forwarded unchanged.
        super(obj, view, i);
        this.moreContainer = linearLayout;
        this.appBarLayout = appBarLayout;
        this.profileLayout = linearLayout2;
        this.ordersLayout = linearLayout3;
        this.profileName = textView;
        this.favoritesLayout = linearLayout4;
        this.couponsLayout = linearLayout5;
        this.addressLayout = linearLayout6;
        this.paymentLayout = linearLayout7;
        this.loyaltyText = textView2;
        this.helpLayout = linearLayout8;
        this.aboutLayout = linearLayout9;
        this.feedbackLayout = linearLayout10;
        this.logoutLayout = linearLayout11;
        this.toolbar = toolbar;
        this.footerLayout = linearLayout12;
    }

    @NonNull
    public static MoreFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MoreFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // z is the inflater's attach-to-parent flag; viewGroup may be null when inflating without
        // a parent.
        return (MoreFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater, com.minor.pizzacompany.R.layout.fragment_more, viewGroup, z, obj);
    }
}
