/*
 * Holds direct references to the member-card instruction views and builds them from a root view
 * that is already inflated. bind looks up four required children by id in a fixed order and
 * returns a filled instance only when every one is found. Otherwise it throws at the first absent
 * view, naming it by its resource name. The root must be a ConstraintLayout, because bind casts it
 * and getRoot returns it as one.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RegisterMemberCardInstructionBinding implements ViewBinding
{
    private final ConstraintLayout rootView;
    public final FrameLayout instructionFrame;
    public final ImageView instructionIcon;
    public final TextView instructionDesc;
    public final TextView instructionTitle;
    private RegisterMemberCardInstructionBinding(ConstraintLayout rootView, FrameLayout instructionFrame, ImageView instructionIcon, TextView instructionDesc, TextView instructionTitle)
    {
        this.rootView = rootView;
        this.instructionFrame = instructionFrame;
        this.instructionIcon = instructionIcon;
        this.instructionDesc = instructionDesc;
        this.instructionTitle = instructionTitle;
    }
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RegisterMemberCardInstructionBinding bind(View rootView)
    {
        // id is set before each lookup, so breaking out of the labeled block leaves it naming the
        // view that was not found. For example, if the frame and icon exist but the description
        // does not, the message names tvRegisterMemberCardInstructionDesc and the title is never
        // searched.
        int id;
        missingId: {
            id = R.id.flRegisterMemberCardInstruction;
            FrameLayout instructionFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.flRegisterMemberCardInstruction);
            if (instructionFrame == null) {
                break missingId;
            }

            id = R.id.ivRegisterMemberCardInstruction;
            ImageView instructionIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.ivRegisterMemberCardInstruction);
            if (instructionIcon == null) {
                break missingId;
            }

            id = R.id.tvRegisterMemberCardInstructionDesc;
            TextView instructionDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRegisterMemberCardInstructionDesc);
            if (instructionDesc == null) {
                break missingId;
            }

            id = R.id.tvRegisterMemberCardInstructionTitle;
            TextView instructionTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvRegisterMemberCardInstructionTitle);
            if (instructionTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeed; the cast throws ClassCastException if
            // the root is not a ConstraintLayout.
            return new RegisterMemberCardInstructionBinding((ConstraintLayout) rootView, instructionFrame,
                    instructionIcon, instructionDesc, instructionTitle);
        }
        // Turns the numeric id into its resource name for the message of the thrown
        // NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
