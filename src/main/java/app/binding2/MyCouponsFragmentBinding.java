/*
 * View-binding holder for a my-coupons screen rooted at a ConstraintLayout, holding an app bar,
 * five coupon shortcut views, a container, an included toolbar, a list and a swipe-refresh layout.
 * bind walks the required ids in a fixed order, going one nesting level deeper per hit. On the
 * first miss it throws a NullPointerException naming that id; it builds the instance only when all
 * ten are found. The included toolbar is located as a plain View and then wrapped by
 * ToolbarBinding.bind.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.android.common.ui.CouponShortcutView;

public final class MyCouponsFragmentBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootLayout;

    public final AppBarLayout appBarLayout;
    public final CouponShortcutView flashDealsShortcut;
    public final CouponShortcutView partnerShortcut;
    public final CouponShortcutView readyToUseShortcut;
    public final CouponShortcutView specialForYouShortcut;
    public final CouponShortcutView usePointShortcut;
    public final FrameLayout couponsContainer;
    /**
     * Wraps the child with id lToolbar; the toolbar's own views are reached through this nested
     * binding, not as fields here.
     */
    public final ToolbarBinding toolbarInclude;
    public final RecyclerView couponsList;
    public final SwipeRefreshLayout refreshLayout;

    private MyCouponsFragmentBinding(ConstraintLayout rootLayout, AppBarLayout appBarLayout,
            CouponShortcutView flashDealsShortcut, CouponShortcutView partnerShortcut,
            CouponShortcutView readyToUseShortcut, CouponShortcutView specialForYouShortcut,
            CouponShortcutView usePointShortcut, FrameLayout couponsContainer, ToolbarBinding toolbarInclude,
            RecyclerView couponsList, SwipeRefreshLayout refreshLayout) {
        this.rootLayout = rootLayout;
        this.appBarLayout = appBarLayout;
        this.flashDealsShortcut = flashDealsShortcut;
        this.partnerShortcut = partnerShortcut;
        this.readyToUseShortcut = readyToUseShortcut;
        this.specialForYouShortcut = specialForYouShortcut;
        this.usePointShortcut = usePointShortcut;
        this.couponsContainer = couponsContainer;
        this.toolbarInclude = toolbarInclude;
        this.couponsList = couponsList;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Checks run in this order: abMyCoupons, then the five shortcut ids (flash deals, partner,
     * ready to use, special for you, use point), then flMyCoupons, lToolbar, rvMyCoupons,
     * srlMyCoupons. For example, if everything through flMyCoupons exists but lToolbar is missing,
     * id becomes R.id.lToolbar. ToolbarBinding.bind is then not called, and rvMyCoupons and
     * srlMyCoupons are never looked up.
     */
    public static MyCouponsFragmentBinding bind(View view) {
        int id;
        AppBarLayout appBarLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.abMyCoupons);
        if (appBarLayout != null) {
            CouponShortcutView flashDealsShortcut = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.csvMyCouponsFlashDeals);
            if (flashDealsShortcut != null) {
                CouponShortcutView partnerShortcut = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.csvMyCouponsPartner);
                if (partnerShortcut != null) {
                    CouponShortcutView readyToUseShortcut = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.csvMyCouponsReadyToUse);
                    if (readyToUseShortcut != null) {
                        CouponShortcutView specialForYouShortcut = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.csvMyCouponsSpecialForYou);
                        if (specialForYouShortcut != null) {
                            CouponShortcutView usePointShortcut = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.csvMyCouponsUsePoint);
                            if (usePointShortcut != null) {
                                FrameLayout couponsContainer = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.flMyCoupons);
                                if (couponsContainer != null) {
                                    // Found as a plain View because it is the root of an included
                                    // layout; the nested binding is built from it only after the
                                    // null check.
                                    View toolbar = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.lToolbar);
                                    if (toolbar != null) {
                                        // Runs before the list and refresh-layout lookups, so it
                                        // is called even when one of those later ids is missing
                                        // and bind goes on to throw.
                                        ToolbarBinding toolbarInclude = ToolbarBinding.bind(toolbar);
                                        RecyclerView couponsList = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.rvMyCoupons);
                                        if (couponsList != null) {
                                            SwipeRefreshLayout refreshLayout = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.srlMyCoupons);
                                            if (refreshLayout != null) {
                                                // The root cast assumes a ConstraintLayout and is
                                                // reached only after all ten lookups succeed.
                                                return new MyCouponsFragmentBinding((ConstraintLayout) view, appBarLayout,
                                                        flashDealsShortcut, partnerShortcut, readyToUseShortcut,
                                                        specialForYouShortcut, usePointShortcut, couponsContainer,
                                                        toolbarInclude, couponsList, refreshLayout);
                                            }
                                            id = R.id.srlMyCoupons;
                                        } else {
                                            id = R.id.rvMyCoupons;
                                        }
                                    } else {
                                        id = R.id.lToolbar;
                                    }
                                } else {
                                    id = R.id.flMyCoupons;
                                }
                            } else {
                                id = R.id.csvMyCouponsUsePoint;
                            }
                        } else {
                            id = R.id.csvMyCouponsSpecialForYou;
                        }
                    } else {
                        id = R.id.csvMyCouponsReadyToUse;
                    }
                } else {
                    id = R.id.csvMyCouponsPartner;
                }
            } else {
                id = R.id.csvMyCouponsFlashDeals;
            }
        } else {
            id = R.id.abMyCoupons;
        }
        // Resource name of the first missing id, used only in the exception text; no partly filled
        // binding is ever returned.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
