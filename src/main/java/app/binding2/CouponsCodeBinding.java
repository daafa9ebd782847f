/*
 * View-binding holder for a coupons code screen whose root is a ConstraintLayout. bind looks up
 * six required children by id and builds an instance only when all are present; getRoot then
 * returns the passed view. A failed lookup stops the search at that point and throws a
 * NullPointerException naming the missing id's resource name, so a layout that drops or renames
 * one of these ids fails at bind time rather than on first use.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.RoundedImageView;

public final class CouponsCodeBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootLayout;

    public final RoundedImageView bannerImage;
    public final ImageView closeButton;
    public final TabLayout tabLayout;
    public final TextView descText;
    public final TextView titleText;
    public final ViewPager2 viewPager;

    private CouponsCodeBinding(ConstraintLayout rootLayout, RoundedImageView bannerImage, ImageView closeButton,
            TabLayout tabLayout, TextView descText, TextView titleText, ViewPager2 viewPager) {
        this.rootLayout = rootLayout;
        this.bannerImage = bannerImage;
        this.closeButton = closeButton;
        this.tabLayout = tabLayout;
        this.descText = descText;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * Children are searched in a fixed order: banner, close, tabs, description, title, pager. Each
     * step nests inside the previous success, and each else branch records the id that failed. For
     * example, if the banner and close button exist but tlCouponsCode is absent, id becomes
     * R.id.tlCouponsCode and the three later lookups never run.
     */
    public static CouponsCodeBinding bind(View view) {
        int id;
        RoundedImageView bannerImage = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivCouponsCodeBanner);
        if (bannerImage != null) {
            ImageView closeButton = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivCouponsCodeClose);
            if (closeButton != null) {
                TabLayout tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tlCouponsCode);
                if (tabLayout != null) {
                    TextView descText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCouponsCodeDesc);
                    if (descText != null) {
                        TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvCouponsCodeTitle);
                        if (titleText != null) {
                            ViewPager2 viewPager = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.vpCouponsCode);
                            if (viewPager != null) {
                                // The root cast assumes view is a ConstraintLayout. Any other root
                                // type throws ClassCastException here, after all six lookups have
                                // succeeded.
                                return new CouponsCodeBinding((ConstraintLayout) view, bannerImage, closeButton, tabLayout, descText, titleText, viewPager);
                            }
                            id = R.id.vpCouponsCode;
                        } else {
                            id = R.id.tvCouponsCodeTitle;
                        }
                    } else {
                        id = R.id.tvCouponsCodeDesc;
                    }
                } else {
                    id = R.id.tlCouponsCode;
                }
            } else {
                id = R.id.ivCouponsCodeClose;
            }
        } else {
            id = R.id.ivCouponsCodeBanner;
        }
        // getResourceName turns the numeric id into its full resource name for the message. This
        // line is reached only when one lookup returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
