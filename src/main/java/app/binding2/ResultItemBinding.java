/*
 * Gives typed access to a result card's button, rounded image, title and description under a
 * constraint layout root. It offers only bind, which takes an inflated view and resolves the four
 * children by ID in a fixed order. It returns the binding when all are found and otherwise throws
 * naming the first missing one.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;
import com.lanlenia.RoundedImageView;

public final class ResultItemBinding implements androidx.viewbinding.ViewBinding {
    private final ConstraintLayout rootView;

    public final Button btResult;

    public final RoundedImageView ivResult;

    public final TextView tvResultDesc;

    public final TextView tvResultTitle;

    private ResultItemBinding(ConstraintLayout rootView, Button btResult,
            RoundedImageView ivResult, TextView tvResultDesc,
            TextView tvResultTitle) {
        this.rootView = rootView;
        this.btResult = btResult;
        this.ivResult = ivResult;
        this.tvResultDesc = tvResultDesc;
        this.tvResultTitle = tvResultTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ResultItemBinding bind(View rootView) {
        int id;
        // id always holds the ID just searched, so a break reports that view; e.g. if btResult and
        // ivResult exist but tvResultDesc does not, the message names tvResultDesc and
        // tvResultTitle is never searched.
        missingId: {
            id = R.id.btResult;
            Button btResult = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (btResult == null) {
                break missingId;
            }

            id = R.id.ivResult;
            // The cast assumes the view with this ID is a RoundedImageView; any other type throws
            // ClassCastException.
            RoundedImageView ivResult = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }

            id = R.id.tvResultDesc;
            TextView tvResultDesc = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvResultDesc == null) {
                break missingId;
            }

            id = R.id.tvResultTitle;
            TextView tvResultTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (tvResultTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to succeed.
            return new ResultItemBinding((ConstraintLayout) rootView, btResult, ivResult, tvResultDesc,
                    tvResultTitle);
        }
        // getResourceName yields the package:type/entry form, e.g. <package>:id/tvResultDesc, for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
