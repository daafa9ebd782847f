/*
 * Wraps the member card layout, whose binding exposes only its ConstraintLayout root. The inflate
 * overloads build the view, attach it if asked, and pass it to bind, which rejects null and casts
 * the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

public final class MemberCardBinding implements androidx.viewbinding.ViewBinding {

    private final ConstraintLayout rootLayout;


    private MemberCardBinding(ConstraintLayout rootLayout) {
        this.rootLayout = rootLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    public static MemberCardBinding bind(View rootView) {

        // Only null is checked here; a root that is not a ConstraintLayout fails at the cast with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new MemberCardBinding((ConstraintLayout) rootView);
    }

    public static MemberCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {

        // Inflates with attachToRoot false so the view is not added yet; it is added below only if
        // asked, which needs a non-null parent.
        View rootView = inflater.inflate(R.layout.activity_member_card, parent, false);

        if (attachToParent) {
            parent.addView(rootView);
        }

        return bind(rootView);
    }

    public static MemberCardBinding inflate(LayoutInflater inflater) {
        // Passes no parent, so attaching never happens.
        return inflate(inflater, null, false);
    }

}
