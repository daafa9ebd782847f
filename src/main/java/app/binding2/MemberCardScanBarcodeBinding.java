/*
 * Looks up the views of the member-card barcode scan screen by id and holds them as final fields:
 * an info button, a scan frame, a permission layout with its request text, a title text and the
 * nested toolbar binding. bind checks each id in a fixed order and stops at the first one that is
 * missing, naming it in the exception. The constructor is private, so bind is the only way to
 * create an instance.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minor.pizzacompany.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MemberCardScanBarcodeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Button infoButton;

    public final FrameLayout scanFrame;

    /**
     * Built by ToolbarBinding.bind from the view found under R.id.lToolbar, not looked up
     * directly.
     */
    public final ToolbarBinding toolbarBinding;

    public final LinearLayout permissionLayout;

    public final TextView permissionRequestText;

    public final TextView titleText;

    private MemberCardScanBarcodeBinding(ConstraintLayout rootView, Button infoButton,
                                         FrameLayout scanFrame, ToolbarBinding toolbarBinding,
                                         LinearLayout permissionLayout,
                                         TextView permissionRequestText, TextView titleText) {
        this.rootView = rootView;
        this.infoButton = infoButton;
        this.scanFrame = scanFrame;
        this.toolbarBinding = toolbarBinding;
        this.permissionLayout = permissionLayout;
        this.permissionRequestText = permissionRequestText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static MemberCardScanBarcodeBinding bind(View rootView) {
        // Holds the id being checked, so after a break it still names the view that was missing.
        int id;
        // This label and the String named missingId below do not clash, since Java keeps labels in
        // their own namespace.
        missingId:
        {
            id = R.id.bInputInfoButton;
            Button infoButton = ViewBindings.findChildViewById(rootView, id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.flMemberCardScanBarcode;
            FrameLayout scanFrame = ViewBindings.findChildViewById(rootView, id);
            if (scanFrame == null) {
                break missingId;
            }

            id = R.id.lToolbar;
            View lToolbar = ViewBindings.findChildViewById(rootView, id);
            if (lToolbar == null) {
                break missingId;
            }
            ToolbarBinding toolbarBinding = ToolbarBinding.bind(lToolbar);

            id = R.id.llMemberCardScanBarcode;
            LinearLayout permissionLayout = ViewBindings.findChildViewById(rootView, id);
            if (permissionLayout == null) {
                break missingId;
            }

            id = R.id.tvMemberCardScanBarcodePermissionRequest;
            TextView permissionRequestText = ViewBindings.findChildViewById(rootView, id);
            if (permissionRequestText == null) {
                break missingId;
            }

            id = R.id.tvMemberCardScanBarcodeTitle;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new MemberCardScanBarcodeBinding((ConstraintLayout) rootView, infoButton, scanFrame,
                    toolbarBinding, permissionLayout, permissionRequestText, titleText);
        }
        // Example: if R.id.flMemberCardScanBarcode is absent, id still holds it and the message
        // ends with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
