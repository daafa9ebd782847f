/*
 * View binding for a constraint-layout root with a tab strip, a pager, a card view, several text
 * views and nested layouts. bind looks up 16 required child ids in a fixed order, wraps four
 * benefit layouts and a toolbar in their own binding objects, and builds the holder through the
 * private constructor only when every lookup succeeds. The first missing id ends the lookup and is
 * reported by resource name in a NullPointerException. All fields are final and are set once.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.minor.pizzacompany.R;

public final class MemberCardListBinding implements androidx.viewbinding.ViewBinding {
    /**
     * This is the same object that was passed to bind, cast to ConstraintLayout, and it is exposed
     * only through getRoot.
     */
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout clMemberCardListPrivilege;
    @NonNull
    public final CardView cvMemberCardList;
    /**
     * Each of the four benefit fields holds the binding that BenefitItemBinding.bind built from a
     * child view, not the child view itself.
     */
    @NonNull
    public final BenefitItemBinding lMemberCardBenefitBogo;
    @NonNull
    public final BenefitItemBinding lMemberCardBenefitDeals;
    @NonNull
    public final BenefitItemBinding lMemberCardBenefitDiscount;
    @NonNull
    public final BenefitItemBinding lMemberCardBenefitExclusive;
    /**
     * Toolbar binding, built the same way from the lToolbar child view.
     */
    @NonNull
    public final ToolbarBinding lToolbar;
    @NonNull
    public final TabLayout tlMemberCardList;
    /**
     * The card number, expiry date and label text views are separate required lookups in bind.
     */
    @NonNull
    public final TextView tvMemberCardListCardNumber;
    @NonNull
    public final TextView tvMemberCardListCardNumberLabel;
    @NonNull
    public final TextView tvMemberCardListExpireDate;
    @NonNull
    public final TextView tvMemberCardListExpireDateLabel;
    @NonNull
    public final TextView tvMemberCardListPrivilegeLabel;
    @NonNull
    public final TextView tvMemberCardListRenew;
    @NonNull
    public final TextView tvMemberCardListStatusBadge;
    /**
     * bind finds the pager by id but sets no adapter, so the caller has to attach one.
     */
    @NonNull
    public final ViewPager2 vpMemberCardList;

    /**
     * The constructor is private, so every instance comes from bind, which has already checked
     * each argument against null.
     */
    private MemberCardListBinding(@NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clMemberCardListPrivilege, @NonNull CardView cvMemberCardList,
        @NonNull BenefitItemBinding lMemberCardBenefitBogo,
        @NonNull BenefitItemBinding lMemberCardBenefitDeals,
        @NonNull BenefitItemBinding lMemberCardBenefitDiscount,
        @NonNull BenefitItemBinding lMemberCardBenefitExclusive, @NonNull ToolbarBinding lToolbar,
        @NonNull TabLayout tlMemberCardList, @NonNull TextView tvMemberCardListCardNumber,
        @NonNull TextView tvMemberCardListCardNumberLabel,
        @NonNull TextView tvMemberCardListExpireDate,
        @NonNull TextView tvMemberCardListExpireDateLabel,
        @NonNull TextView tvMemberCardListPrivilegeLabel, @NonNull TextView tvMemberCardListRenew,
        @NonNull TextView tvMemberCardListStatusBadge, @NonNull ViewPager2 vpMemberCardList) {
        // Stores each argument as given; no lookup or check happens here.
        this.rootView = rootView;
        this.clMemberCardListPrivilege = clMemberCardListPrivilege;
        this.cvMemberCardList = cvMemberCardList;
        this.lMemberCardBenefitBogo = lMemberCardBenefitBogo;
        this.lMemberCardBenefitDeals = lMemberCardBenefitDeals;
        this.lMemberCardBenefitDiscount = lMemberCardBenefitDiscount;
        this.lMemberCardBenefitExclusive = lMemberCardBenefitExclusive;
        this.lToolbar = lToolbar;
        this.tlMemberCardList = tlMemberCardList;
        this.tvMemberCardListCardNumber = tvMemberCardListCardNumber;
        this.tvMemberCardListCardNumberLabel = tvMemberCardListCardNumberLabel;
        this.tvMemberCardListExpireDate = tvMemberCardListExpireDate;
        this.tvMemberCardListExpireDateLabel = tvMemberCardListExpireDateLabel;
        this.tvMemberCardListPrivilegeLabel = tvMemberCardListPrivilegeLabel;
        this.tvMemberCardListRenew = tvMemberCardListRenew;
        this.tvMemberCardListStatusBadge = tvMemberCardListStatusBadge;
        this.vpMemberCardList = vpMemberCardList;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Requires rootView to be a ConstraintLayout that has all 16 ids below it. Each call returns a
     * new holder and never returns null.
     */
    @NonNull
    public static MemberCardListBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup; after a break, it names the view that was not found.
        int id;
        missingId: {
            id = R.id.clMemberCardListPrivilege;
            // Lookups stop at the first miss. If both cvMemberCardList and vpMemberCardList are
            // absent, only cvMemberCardList is reported.
            ConstraintLayout clMemberCardListPrivilege = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clMemberCardListPrivilege == null) {
                break missingId;
            }

            id = R.id.cvMemberCardList;
            CardView cvMemberCardList = (CardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (cvMemberCardList == null) {
                break missingId;
            }

            id = R.id.lMemberCardBenefitBogo;
            // Kept as a plain View; only the binding built from it is stored.
            View lMemberCardBenefitBogo = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lMemberCardBenefitBogo == null) {
                break missingId;
            }
            // The nested binding is built right after its lookup and before later ids are checked,
            // so it is created even if a later lookup fails.
            BenefitItemBinding binding_lMemberCardBenefitBogo = BenefitItemBinding.bind(lMemberCardBenefitBogo);

            id = R.id.lMemberCardBenefitDeals;
            View lMemberCardBenefitDeals = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lMemberCardBenefitDeals == null) {
                break missingId;
            }
            BenefitItemBinding binding_lMemberCardBenefitDeals = BenefitItemBinding.bind(lMemberCardBenefitDeals);

            id = R.id.lMemberCardBenefitDiscount;
            View lMemberCardBenefitDiscount = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lMemberCardBenefitDiscount == null) {
                break missingId;
            }
            BenefitItemBinding binding_lMemberCardBenefitDiscount = BenefitItemBinding.bind(lMemberCardBenefitDiscount);

            id = R.id.lMemberCardBenefitExclusive;
            View lMemberCardBenefitExclusive = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lMemberCardBenefitExclusive == null) {
                break missingId;
            }
            // The four benefit bindings share one type. Swapping two of them in the constructor
            // call would compile but mislabel them.
            BenefitItemBinding binding_lMemberCardBenefitExclusive = BenefitItemBinding.bind(lMemberCardBenefitExclusive);

            id = R.id.lToolbar;
            View lToolbar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (lToolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_lToolbar = ToolbarBinding.bind(lToolbar);

            id = R.id.tlMemberCardList;
            // If a view with this id exists but has a different type, the cast throws
            // ClassCastException and the missing-id path is never reached.
            TabLayout tlMemberCardList = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tlMemberCardList == null) {
                break missingId;
            }

            id = R.id.tvMemberCardListCardNumber;
            // Seven text views follow, and each is looked up and checked the same way.
            TextView tvMemberCardListCardNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardListCardNumber == null) {
                break missingId;
            }

            id = R.id.tvMemberCardListCardNumberLabel;
            TextView tvMemberCardListCardNumberLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardListCardNumberLabel == null) {
                break missingId;
            }

            id = R.id.tvMemberCardListExpireDate;
            TextView tvMemberCardListExpireDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardListExpireDate == null) {
                break missingId;
            }

            id = R.id.tvMemberCardListExpireDateLabel;
            TextView tvMemberCardListExpireDateLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardListExpireDateLabel == null) {
                break missingId;
            }

            id = R.id.tvMemberCardListPrivilegeLabel;
            TextView tvMemberCardListPrivilegeLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardListPrivilegeLabel == null) {
                break missingId;
            }

            id = R.id.tvMemberCardListRenew;
            TextView tvMemberCardListRenew = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardListRenew == null) {
                break missingId;
            }

            id = R.id.tvMemberCardListStatusBadge;
            TextView tvMemberCardListStatusBadge = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCardListStatusBadge == null) {
                break missingId;
            }

            id = R.id.vpMemberCardList;
            // This is the last of the 16 lookups; reaching the return below means every required
            // child was found.
            ViewPager2 vpMemberCardList = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (vpMemberCardList == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which is the field declaration
            // order with the root first. The root cast fails for any root that is not a
            // ConstraintLayout.
            return new MemberCardListBinding((ConstraintLayout) rootView, clMemberCardListPrivilege,
                cvMemberCardList, binding_lMemberCardBenefitBogo, binding_lMemberCardBenefitDeals,
                binding_lMemberCardBenefitDiscount, binding_lMemberCardBenefitExclusive,
                binding_lToolbar, tlMemberCardList, tvMemberCardListCardNumber,
                tvMemberCardListCardNumberLabel, tvMemberCardListExpireDate,
                tvMemberCardListExpireDateLabel, tvMemberCardListPrivilegeLabel,
                tvMemberCardListRenew, tvMemberCardListStatusBadge, vpMemberCardList);
        }
        // getResourceName gives the id as a name of the form package:type/entry, so the message
        // says which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never get a holder with some
        // fields missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
