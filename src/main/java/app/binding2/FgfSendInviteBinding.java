/*
 * Holds typed references to the views of the send-invite layout. These are five avatar images with
 * a barrier each, five badge images, five rows, a footer, ten divider views and a name text; each
 * row is made of a Group, a ConstraintLayout and title, subtitle and value texts. inflate passes
 * the default binding component to inflateWithComponent, which inflates
 * R.layout.fgf_send_invite_fragment through ViewDataBinding.inflateInternal. The model comes in
 * through the abstract setViewModel, which a concrete subclass implements, and goes back out
 * through getViewModel reading the viewModel field. Every view field is final and set once in the
 * constructor.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minor.pizzacompany.R;
import com.lanlenia.PizzaImageView;
import com.lanlenia.android.campaign.friendgetfriends.FgfViewModel;

public abstract class FgfSendInviteBinding extends ViewDataBinding {
  /**
   * Avatar images are numbered 1 to 5, and each number matches one avatar barrier and one badge
   * image below; they are paired by number only, since nothing here links them.
   */
  @NonNull
  public final PizzaImageView avatarImage1;

  @NonNull
  public final PizzaImageView avatarImage2;

  @NonNull
  public final PizzaImageView avatarImage3;

  @NonNull
  public final PizzaImageView avatarImage4;

  @NonNull
  public final PizzaImageView avatarImage5;

  /**
   * A ConstraintLayout Barrier places itself at the outermost edge of the views it references, so
   * these fields hold no content of their own.
   */
  @NonNull
  public final Barrier avatarBarrier1;

  @NonNull
  public final Barrier avatarBarrier2;

  @NonNull
  public final Barrier avatarBarrier3;

  @NonNull
  public final Barrier avatarBarrier4;

  @NonNull
  public final Barrier avatarBarrier5;

  /**
   * There is only one name text, unlike the five-fold avatar, badge and row sets.
   */
  @NonNull
  public final TextView nameText1;

  @NonNull
  public final PizzaImageView badgeImage1;

  @NonNull
  public final PizzaImageView badgeImage2;

  @NonNull
  public final PizzaImageView badgeImage3;

  @NonNull
  public final PizzaImageView badgeImage4;

  @NonNull
  public final PizzaImageView badgeImage5;

  /**
   * A ConstraintLayout Group applies a visibility change to every view it references at once, so
   * hiding rowGroup1 hides the first row's views together.
   */
  @NonNull
  public final Group rowGroup1;

  /**
   * Each row number n has the same five members: rowGroupn, rowLayoutn, rowTitleTextn,
   * rowSubtitleTextn and rowValueTextn; rows 2 to 5 repeat this pattern.
   */
  @NonNull
  public final ConstraintLayout rowLayout1;

  @NonNull
  public final TextView rowTitleText1;

  @NonNull
  public final TextView rowSubtitleText1;

  @NonNull
  public final TextView rowValueText1;

  @NonNull
  public final Group rowGroup2;

  @NonNull
  public final ConstraintLayout rowLayout2;

  @NonNull
  public final TextView rowTitleText2;

  @NonNull
  public final TextView rowSubtitleText2;

  @NonNull
  public final TextView rowValueText2;

  @NonNull
  public final Group rowGroup3;

  @NonNull
  public final ConstraintLayout rowLayout3;

  @NonNull
  public final TextView rowTitleText3;

  @NonNull
  public final TextView rowSubtitleText3;

  @NonNull
  public final TextView rowValueText3;

  @NonNull
  public final Group rowGroup4;

  @NonNull
  public final ConstraintLayout rowLayout4;

  @NonNull
  public final TextView rowTitleText4;

  @NonNull
  public final TextView rowSubtitleText4;

  @NonNull
  public final TextView rowValueText4;

  @NonNull
  public final Group rowGroup5;

  @NonNull
  public final ConstraintLayout rowLayout5;

  @NonNull
  public final TextView rowTitleText5;

  @NonNull
  public final TextView rowSubtitleText5;

  @NonNull
  public final TextView rowValueText5;

  /**
   * Separate from the five row layouts and has no numbered counterpart.
   */
  @NonNull
  public final ConstraintLayout footerLayout;

  /**
   * The ten dividers are typed as plain View, so only View methods such as setVisibility are
   * available on them without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  @NonNull
  public final View divider7;

  @NonNull
  public final View divider8;

  @NonNull
  public final View divider9;

  @NonNull
  public final View divider10;

  /**
   * Backing field for getViewModel; it stays null until a subclass assigns it.
   */
  protected FgfViewModel viewModel;

  /**
   * Arguments arrive in the same order as the fields are declared, and each is stored unchanged. A
   * wrong argument order would silently bind the wrong view to a field of the same type, for
   * example rowTitleText1 and rowSubtitleText1.
   */
  protected FgfSendInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PizzaImageView avatarImage1, PizzaImageView avatarImage2, PizzaImageView avatarImage3,
      PizzaImageView avatarImage4, PizzaImageView avatarImage5, Barrier avatarBarrier1,
      Barrier avatarBarrier2, Barrier avatarBarrier3, Barrier avatarBarrier4,
      Barrier avatarBarrier5, TextView nameText1, PizzaImageView badgeImage1,
      PizzaImageView badgeImage2, PizzaImageView badgeImage3, PizzaImageView badgeImage4,
      PizzaImageView badgeImage5, Group rowGroup1, ConstraintLayout rowLayout1,
      TextView rowTitleText1, TextView rowSubtitleText1, TextView rowValueText1, Group rowGroup2,
      ConstraintLayout rowLayout2, TextView rowTitleText2, TextView rowSubtitleText2,
      TextView rowValueText2, Group rowGroup3, ConstraintLayout rowLayout3, TextView rowTitleText3,
      TextView rowSubtitleText3, TextView rowValueText3, Group rowGroup4,
      ConstraintLayout rowLayout4, TextView rowTitleText4, TextView rowSubtitleText4,
      TextView rowValueText4, Group rowGroup5, ConstraintLayout rowLayout5, TextView rowTitleText5,
      TextView rowSubtitleText5, TextView rowValueText5, ConstraintLayout footerLayout,
      View divider1, View divider2, View divider3, View divider4, View divider5, View divider6,
      View divider7, View divider8, View divider9, View divider10) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage1 = avatarImage1;
    this.avatarImage2 = avatarImage2;
    this.avatarImage3 = avatarImage3;
    this.avatarImage4 = avatarImage4;
    this.avatarImage5 = avatarImage5;
    this.avatarBarrier1 = avatarBarrier1;
    this.avatarBarrier2 = avatarBarrier2;
    this.avatarBarrier3 = avatarBarrier3;
    this.avatarBarrier4 = avatarBarrier4;
    this.avatarBarrier5 = avatarBarrier5;
    this.nameText1 = nameText1;
    this.badgeImage1 = badgeImage1;
    this.badgeImage2 = badgeImage2;
    this.badgeImage3 = badgeImage3;
    this.badgeImage4 = badgeImage4;
    this.badgeImage5 = badgeImage5;
    this.rowGroup1 = rowGroup1;
    this.rowLayout1 = rowLayout1;
    this.rowTitleText1 = rowTitleText1;
    this.rowSubtitleText1 = rowSubtitleText1;
    this.rowValueText1 = rowValueText1;
    this.rowGroup2 = rowGroup2;
    this.rowLayout2 = rowLayout2;
    this.rowTitleText2 = rowTitleText2;
    this.rowSubtitleText2 = rowSubtitleText2;
    this.rowValueText2 = rowValueText2;
    this.rowGroup3 = rowGroup3;
    this.rowLayout3 = rowLayout3;
    this.rowTitleText3 = rowTitleText3;
    this.rowSubtitleText3 = rowSubtitleText3;
    this.rowValueText3 = rowValueText3;
    this.rowGroup4 = rowGroup4;
    this.rowLayout4 = rowLayout4;
    this.rowTitleText4 = rowTitleText4;
    this.rowSubtitleText4 = rowSubtitleText4;
    this.rowValueText4 = rowValueText4;
    this.rowGroup5 = rowGroup5;
    this.rowLayout5 = rowLayout5;
    this.rowTitleText5 = rowTitleText5;
    this.rowSubtitleText5 = rowSubtitleText5;
    this.rowValueText5 = rowValueText5;
    this.footerLayout = footerLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
    this.divider7 = divider7;
    this.divider8 = divider8;
    this.divider9 = divider9;
    this.divider10 = divider10;
  }

  @NonNull
  public static FgfSendInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FgfSendInviteBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic return of inflateInternal lets the result be typed as FgfSendInviteBinding
    // without a cast.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fgf_send_invite_fragment, root, attachToRoot, component);
  }

  /**
   * Left abstract, so the concrete binding decides how the model reaches the views.
   */
  public abstract void setViewModel(@Nullable FgfViewModel viewModel);

  /**
   * Returns whatever was last stored in viewModel, or null if nothing was set.
   */
  public FgfViewModel getViewModel() {
    return viewModel;
  }
}
