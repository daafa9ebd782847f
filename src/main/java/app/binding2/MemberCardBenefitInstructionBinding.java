/*
 * View binding for a benefit-instruction layout with a ConstraintLayout root. bind looks up a
 * frame, an icon and two text views in a fixed order, and wraps them in the private constructor.
 * If any lookup fails, a NullPointerException names the first missing id. There is no inflate
 * method, so the view passed to bind must already be inflated.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

public final class MemberCardBenefitInstructionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout benefitFrame;

  @NonNull
  public final ImageView benefitIcon;

  @NonNull
  public final TextView benefitDescText;

  @NonNull
  public final TextView benefitTitleText;

  private MemberCardBenefitInstructionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout benefitFrame, @NonNull ImageView benefitIcon,
      @NonNull TextView benefitDescText, @NonNull TextView benefitTitleText) {
    this.rootView = rootView;
    this.benefitFrame = benefitFrame;
    this.benefitIcon = benefitIcon;
    this.benefitDescText = benefitDescText;
    this.benefitTitleText = benefitTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCardBenefitInstructionBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id set.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported: the frame, then the icon, the
      // description and finally the title. For example, if only the title is absent, the message
      // names tvMemberCardBenefitInstructionTitle.
      id = R.id.flMemberCardBenefitInstruction;
      FrameLayout benefitFrame = ViewBindings.findChildViewById(rootView, id);
      if (benefitFrame == null) {
        break missingId;
      }

      id = R.id.ivMemberCardBenefitInstruction;
      ImageView benefitIcon = ViewBindings.findChildViewById(rootView, id);
      if (benefitIcon == null) {
        break missingId;
      }

      id = R.id.tvMemberCardBenefitInstructionDesc;
      // The description is looked up before the title, and the constructor takes them in that
      // order too. Both are TextView, so swapping them would still compile.
      TextView benefitDescText = ViewBindings.findChildViewById(rootView, id);
      if (benefitDescText == null) {
        break missingId;
      }

      id = R.id.tvMemberCardBenefitInstructionTitle;
      TextView benefitTitleText = ViewBindings.findChildViewById(rootView, id);
      if (benefitTitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new MemberCardBenefitInstructionBinding((ConstraintLayout) rootView, benefitFrame,
          benefitIcon, benefitDescText, benefitTitleText);
    }
    // Reached only through a break. getResourceName turns the int id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
