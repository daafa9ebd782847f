/*
 * Binds an already inflated member card purchase instruction tree, finding a frame, an image and
 * two text views by id under a ConstraintLayout root. bind looks the ids up in a fixed order
 * inside a labeled block. The first lookup that returns null breaks out of the block, and the id
 * still held at that moment names the missing view in the thrown exception. On success the views
 * are exposed as public final fields for callers to fill.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

public final class BuyMemberCardInstructionBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout contentFrame;

    @NonNull
    public final ImageView instructionImage;

    @NonNull
    public final TextView instructionDescText;

    @NonNull
    public final TextView instructionTitleText;

    private BuyMemberCardInstructionBinding(@NonNull ConstraintLayout rootLayout,
                                               @NonNull FrameLayout contentFrame,
                                               @NonNull ImageView instructionImage,
                                               @NonNull TextView instructionDescText,
                                               @NonNull TextView instructionTitleText) {
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
        this.instructionImage = instructionImage;
        this.instructionDescText = instructionDescText;
        this.instructionTitleText = instructionTitleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static BuyMemberCardInstructionBinding bind(@NonNull View rootView) {
        int id;
        // A null lookup breaks to the code after this block. Reaching the return inside it means
        // all four views were found.
        missingId:
        {
            // id is assigned before each lookup so that after a break it still holds the id that
            // failed. For example, if the image is absent, the message carries the resource name
            // of ivBuyMemberCardInstruction.
            id = R.id.flBuyMemberCardInstruction;
            FrameLayout contentFrame = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.ivBuyMemberCardInstruction;
            ImageView instructionImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (instructionImage == null) {
                break missingId;
            }

            id = R.id.tvBuyMemberCardInstructionDesc;
            TextView instructionDescText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (instructionDescText == null) {
                break missingId;
            }

            id = R.id.tvBuyMemberCardInstructionTitle;
            TextView instructionTitleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (instructionTitleText == null) {
                break missingId;
            }

            // The root cast happens only after every child was found, so a wrong root type
            // surfaces as ClassCastException rather than as a missing-view message.
            return new BuyMemberCardInstructionBinding((ConstraintLayout) rootView, contentFrame,
                    instructionImage, instructionDescText, instructionTitleText);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message. The method throws instead of returning a binding with null fields.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
