/*
 * View binding for the terms and conditions layout. bind looks up five required children of a
 * LinearLayout root in a fixed order and builds the binding only when all of them are found. The
 * nesting stops at the first lookup that returns null and records that view's id. The id is then
 * turned into a NullPointerException naming that resource.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.minor.pizzacompany.R;

public final class TermsConditionBinding implements androidx.viewbinding.ViewBinding {
  private final LinearLayout rootLayout;

  public final Button acceptButton;

  public final LinearLayout buttonLayout;

  public final Button declineButton;

  public final ProgressBar progressBar;

  public final TextView termsTextView;

  private TermsConditionBinding(LinearLayout rootLayout, Button acceptButton,
      LinearLayout buttonLayout, Button declineButton,
      ProgressBar progressBar, TextView termsTextView) {
    this.rootLayout = rootLayout;
    this.acceptButton = acceptButton;
    this.buttonLayout = buttonLayout;
    this.declineButton = declineButton;
    this.progressBar = progressBar;
    this.termsTextView = termsTextView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static TermsConditionBinding bind(View rootView) {

    int missingId;

    // Lookups run in the order acceptButton, buttonLayout, declineButton, progressbar,
    // termsConditionTextView. For example, if both declineButton and progressbar are missing, only
    // declineButton is reported.
    Button acceptButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.acceptButton);
    if (acceptButton == null) {
      missingId = R.id.acceptButton;
    }
    else {     LinearLayout buttonLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.buttonLayout);
      if (buttonLayout == null) {
        missingId = R.id.buttonLayout;
      }
      else {       Button declineButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.declineButton);
        if (declineButton == null) {
          missingId = R.id.declineButton;
        }
        else {         ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.progressbar);
          if (progressBar == null) {
            missingId = R.id.progressbar;
          }
          else {           TextView termsTextView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.termsConditionTextView);
            if (termsTextView == null) {
              missingId = R.id.termsConditionTextView;
            }
            else {
              // The root is cast to LinearLayout only after every child is found, so a wrong root
              // type that is still a ViewGroup fails here rather than earlier.
              return new TermsConditionBinding((LinearLayout) rootView, acceptButton, buttonLayout,
                  declineButton, progressBar, termsTextView);
            }
          }
        }
      }
    }
    // getResourceName throws Resources.NotFoundException if missingId is not known to these
    // resources. Otherwise the message ends with the package-qualified resource name.
    String resourceName = rootView.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
