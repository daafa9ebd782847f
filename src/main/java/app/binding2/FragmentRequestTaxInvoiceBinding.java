/*
 * Binds the tax-invoice request screen, whose ConstraintLayout root holds an add button, an
 * invoice RecyclerView and a FrameLayout progress overlay. inflate creates the view tree and hands
 * it to bind. bind looks each child up in a labelled block and builds the binding only when all
 * three are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minor.pizzacompany.R;

/**
 * View binding for fragment_request_tax_invoice: the saved invoices, the add button and the
 * progress overlay.
 */
public final class FragmentRequestTaxInvoiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button addInvoiceButton;

    @NonNull
    public final RecyclerView invoiceList;

    @NonNull
    public final FrameLayout progressOverlay;

    private FragmentRequestTaxInvoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button addInvoiceButton, @NonNull RecyclerView invoiceList,
            @NonNull FrameLayout progressOverlay) {
        this.rootView = rootView;
        this.addInvoiceButton = addInvoiceButton;
        this.invoiceList = invoiceList;
        this.progressOverlay = progressOverlay;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRequestTaxInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to build layout parameters. Attaching is done by hand so that
        // the inflated root, not the parent, reaches bind. When attachToParent is true, parent
        // must be non-null.
        View root = inflater.inflate(R.layout.fragment_request_tax_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentRequestTaxInvoiceBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. After a break it names the view that was null,
        // for example progressOverlay when the first two were found.
        int id;
        missingId: {
            id = R.id.addInvoiceButton;
            Button addInvoiceButton = ViewBindings.findChildViewById(rootView, id);
            if (addInvoiceButton == null) {
                break missingId;
            }
            id = R.id.invoiceList;
            RecyclerView invoiceList = ViewBindings.findChildViewById(rootView, id);
            if (invoiceList == null) {
                break missingId;
            }
            id = R.id.progressOverlay;
            FrameLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
            if (progressOverlay == null) {
                break missingId;
            }
            // The cast fails if the layout root is not a ConstraintLayout.
            return new FragmentRequestTaxInvoiceBinding((ConstraintLayout) rootView, addInvoiceButton,
                    invoiceList, progressOverlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
