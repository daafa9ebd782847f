/*
 * Gives typed access to a privilege detail block with its own constraint layout, a label, a detail
 * text and a read-more text. It offers only bind, so the caller supplies an already inflated view.
 * bind checks the four children in a fixed order and returns the binding only if all are present,
 * throwing otherwise with the first missing ID's name.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

public final class PrivilegeDetailBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout clPrivilegeDetail;

    public final TextView tvPrivilegeDetail;

    public final TextView tvPrivilegeDetailLabel;

    public final TextView tvPrivilegeDetailReadMore;

    private PrivilegeDetailBinding(ConstraintLayout rootView,
            ConstraintLayout clPrivilegeDetail,
            TextView tvPrivilegeDetail, TextView tvPrivilegeDetailLabel,
            TextView tvPrivilegeDetailReadMore) {
        this.rootView = rootView;
        this.clPrivilegeDetail = clPrivilegeDetail;
        this.tvPrivilegeDetail = tvPrivilegeDetail;
        this.tvPrivilegeDetailLabel = tvPrivilegeDetailLabel;
        this.tvPrivilegeDetailReadMore = tvPrivilegeDetailReadMore;
    }

    /**
     * Returns the root view passed to bind, typed as a ConstraintLayout.
     */
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static PrivilegeDetailBinding bind(View rootView) {
        int id;
        // Each step stores the ID before searching, so a break leaves id on the first missing
        // view; e.g. a missing tvPrivilegeDetailLabel stops the search before
        // tvPrivilegeDetailReadMore and is what the message names.
        missingId: {
            id = R.id.clPrivilegeDetail;
            ConstraintLayout clPrivilegeDetail = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (clPrivilegeDetail == null) {
                break missingId;
            }

            id = R.id.tvPrivilegeDetail;
            TextView tvPrivilegeDetail = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPrivilegeDetail == null) {
                break missingId;
            }

            id = R.id.tvPrivilegeDetailLabel;
            TextView tvPrivilegeDetailLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPrivilegeDetailLabel == null) {
                break missingId;
            }

            id = R.id.tvPrivilegeDetailReadMore;
            TextView tvPrivilegeDetailReadMore = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvPrivilegeDetailReadMore == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout; another type throws ClassCastException
            // here.
            return new PrivilegeDetailBinding((ConstraintLayout) rootView, clPrivilegeDetail,
                    tvPrivilegeDetail, tvPrivilegeDetailLabel, tvPrivilegeDetailReadMore);
        }
        // The exception carries the readable resource name, like
        // <package>:id/tvPrivilegeDetailLabel, rather than the raw int ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
