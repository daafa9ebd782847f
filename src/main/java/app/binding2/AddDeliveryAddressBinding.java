/*
 * Gives typed, direct access to the 29 child views of an inflated layout whose root is a
 * ConstraintLayout. The static bind method looks each view up by resource id in a fixed order and
 * stops at the first one it cannot find, reporting it by resource name in a NullPointerException.
 * Only when all 29 are found does it cast the root and hand everything to the private constructor.
 * The resulting object keeps the views in final public fields and returns the root through
 * getRoot, so callers read views straight from the fields with no further lookups.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.minor.pizzacompany.R;
import com.lanlenia.android.common.ui.PizzaTextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are built only through bind, so each public field refers to a view that was actually
 * found, and none of them is null once an instance is returned.
 */
public final class AddDeliveryAddressBinding implements ViewBinding {
    /**
     * The View that was passed to bind, narrowed to ConstraintLayout. getRoot returns it, and
     * every other field was looked up beneath it.
     */
    private final ConstraintLayout rootView;

    /**
     * Like every view field here, the buttons are assigned once in the constructor and are never
     * reassigned, because the fields are final.
     */
    public final Button btAddDeliveryAddressAdd;

    public final Button btAddDeliveryAddressDelete;

    /**
     * A second ConstraintLayout, separate from rootView. It is found by its own id lookup and
     * stored apart from the root.
     */
    public final ConstraintLayout clAddDeliveryAddressUpdateLocation;

    /**
     * The ten PizzaTextInputEditText fields and the ten TextInputLayout fields below come from
     * separate lookups. Nothing in this class links an edit text to a layout, so any pairing
     * between them is set only by the layout resource.
     */
    public final PizzaTextInputEditText etAddDeliveryAddress;

    public final PizzaTextInputEditText etAddDeliveryAddressBuilding;

    public final PizzaTextInputEditText etAddDeliveryAddressContactNumber;

    public final PizzaTextInputEditText etAddDeliveryAddressDistrict;

    public final PizzaTextInputEditText etAddDeliveryAddressHouseNo;

    public final PizzaTextInputEditText etAddDeliveryAddressName;

    public final PizzaTextInputEditText etAddDeliveryAddressNote;

    public final PizzaTextInputEditText etAddDeliveryAddressProvince;

    public final PizzaTextInputEditText etAddDeliveryAddressSubDistrict;

    public final PizzaTextInputEditText etAddDeliveryPostalCode;

    /**
     * The two LinearLayout fields are plain references, and this class never changes their
     * visibility or content.
     */
    public final LinearLayout provinceDistrictSection;

    /**
     * The only SwitchCompat in the binding. This class neither reads nor sets its checked state.
     */
    public final SwitchCompat sAddDeliveryAddress;

    public final LinearLayout subdistrictPostalCodeSection;

    public final ScrollView svAddDeliveryAddress;

    public final TextInputLayout tilAddDeliveryAddress;

    public final TextInputLayout tilAddDeliveryAddressBuilding;

    public final TextInputLayout tilAddDeliveryAddressContactNumber;

    public final TextInputLayout tilAddDeliveryAddressDistrict;

    public final TextInputLayout tilAddDeliveryAddressHouseNo;

    public final TextInputLayout tilAddDeliveryAddressName;

    public final TextInputLayout tilAddDeliveryAddressNote;

    public final TextInputLayout tilAddDeliveryAddressProvince;

    public final TextInputLayout tilAddDeliveryAddressSubDistrict;

    public final TextInputLayout tilAddDeliveryPostalCode;

    /**
     * These two views are looked up independently of clAddDeliveryAddressUpdateLocation. bind does
     * not check where they sit in the hierarchy.
     */
    public final ImageView updateLocationButtonImageView;

    public final TextView updateLocationTextView;

    /**
     * Private, so bind is the only way to build an instance. Several parameters share a type (two
     * Buttons, ten PizzaTextInputEditText, ten TextInputLayout). Swapping two same-typed arguments
     * in the call from bind would still compile but attach the wrong views to fields, so keep both
     * lists in the same order.
     */
    private AddDeliveryAddressBinding(ConstraintLayout rootView, Button btAddDeliveryAddressAdd,
            Button btAddDeliveryAddressDelete, ConstraintLayout clAddDeliveryAddressUpdateLocation,
            PizzaTextInputEditText etAddDeliveryAddress,
            PizzaTextInputEditText etAddDeliveryAddressBuilding,
            PizzaTextInputEditText etAddDeliveryAddressContactNumber,
            PizzaTextInputEditText etAddDeliveryAddressDistrict,
            PizzaTextInputEditText etAddDeliveryAddressHouseNo,
            PizzaTextInputEditText etAddDeliveryAddressName,
            PizzaTextInputEditText etAddDeliveryAddressNote,
            PizzaTextInputEditText etAddDeliveryAddressProvince,
            PizzaTextInputEditText etAddDeliveryAddressSubDistrict,
            PizzaTextInputEditText etAddDeliveryPostalCode, LinearLayout provinceDistrictSection,
            SwitchCompat sAddDeliveryAddress, LinearLayout subdistrictPostalCodeSection,
            ScrollView svAddDeliveryAddress, TextInputLayout tilAddDeliveryAddress,
            TextInputLayout tilAddDeliveryAddressBuilding,
            TextInputLayout tilAddDeliveryAddressContactNumber,
            TextInputLayout tilAddDeliveryAddressDistrict,
            TextInputLayout tilAddDeliveryAddressHouseNo,
            TextInputLayout tilAddDeliveryAddressName, TextInputLayout tilAddDeliveryAddressNote,
            TextInputLayout tilAddDeliveryAddressProvince,
            TextInputLayout tilAddDeliveryAddressSubDistrict,
            TextInputLayout tilAddDeliveryPostalCode, ImageView updateLocationButtonImageView,
            TextView updateLocationTextView) {
        // Plain field copies with no checks. Non-null values are guaranteed by bind, not here.
        this.rootView = rootView;
        this.btAddDeliveryAddressAdd = btAddDeliveryAddressAdd;
        this.btAddDeliveryAddressDelete = btAddDeliveryAddressDelete;
        this.clAddDeliveryAddressUpdateLocation = clAddDeliveryAddressUpdateLocation;
        this.etAddDeliveryAddress = etAddDeliveryAddress;
        this.etAddDeliveryAddressBuilding = etAddDeliveryAddressBuilding;
        this.etAddDeliveryAddressContactNumber = etAddDeliveryAddressContactNumber;
        this.etAddDeliveryAddressDistrict = etAddDeliveryAddressDistrict;
        this.etAddDeliveryAddressHouseNo = etAddDeliveryAddressHouseNo;
        this.etAddDeliveryAddressName = etAddDeliveryAddressName;
        this.etAddDeliveryAddressNote = etAddDeliveryAddressNote;
        this.etAddDeliveryAddressProvince = etAddDeliveryAddressProvince;
        this.etAddDeliveryAddressSubDistrict = etAddDeliveryAddressSubDistrict;
        this.etAddDeliveryPostalCode = etAddDeliveryPostalCode;
        this.provinceDistrictSection = provinceDistrictSection;
        this.sAddDeliveryAddress = sAddDeliveryAddress;
        this.subdistrictPostalCodeSection = subdistrictPostalCodeSection;
        this.svAddDeliveryAddress = svAddDeliveryAddress;
        this.tilAddDeliveryAddress = tilAddDeliveryAddress;
        this.tilAddDeliveryAddressBuilding = tilAddDeliveryAddressBuilding;
        this.tilAddDeliveryAddressContactNumber = tilAddDeliveryAddressContactNumber;
        this.tilAddDeliveryAddressDistrict = tilAddDeliveryAddressDistrict;
        this.tilAddDeliveryAddressHouseNo = tilAddDeliveryAddressHouseNo;
        this.tilAddDeliveryAddressName = tilAddDeliveryAddressName;
        this.tilAddDeliveryAddressNote = tilAddDeliveryAddressNote;
        this.tilAddDeliveryAddressProvince = tilAddDeliveryAddressProvince;
        this.tilAddDeliveryAddressSubDistrict = tilAddDeliveryAddressSubDistrict;
        this.tilAddDeliveryPostalCode = tilAddDeliveryPostalCode;
        this.updateLocationButtonImageView = updateLocationButtonImageView;
        this.updateLocationTextView = updateLocationTextView;
    }

    /**
     * Satisfies ViewBinding with a covariant ConstraintLayout return type, so callers need no cast
     * to use ConstraintLayout methods.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Expects the root of an already inflated layout; it inflates nothing itself. It returns a
     * fully populated binding or throws, never a partial one. Each call repeats all lookups rather
     * than reusing an earlier result.
     */
    public static AddDeliveryAddressBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Labeled block: any failed lookup breaks out of it past the return. Control lands on the
        // error path with id still holding the id that failed.
        missingId: {
            id = R.id.btAddDeliveryAddressAdd;
            // findChildViewById is generic, so the found view is cast to the declared type at this
            // assignment. A view of another type under this id would raise ClassCastException here
            // instead of the missing-view error.
            Button btAddDeliveryAddressAdd = ViewBindings.findChildViewById(rootView, id);
            // A null result means no matching view was found. The remaining lookups are skipped,
            // so only the first missing view in this order is ever reported.
            if (btAddDeliveryAddressAdd == null) {
                break missingId;
            }

            id = R.id.btAddDeliveryAddressDelete;
            Button btAddDeliveryAddressDelete = ViewBindings.findChildViewById(rootView, id);
            if (btAddDeliveryAddressDelete == null) {
                break missingId;
            }

            id = R.id.clAddDeliveryAddressUpdateLocation;
            ConstraintLayout clAddDeliveryAddressUpdateLocation = ViewBindings.findChildViewById(rootView, id);
            if (clAddDeliveryAddressUpdateLocation == null) {
                break missingId;
            }

            id = R.id.etAddDeliveryAddress;
            PizzaTextInputEditText etAddDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddDeliveryAddress == null) {
                break missingId;
            }

            id = R.id.etAddDeliveryAddressBuilding;
            PizzaTextInputEditText etAddDeliveryAddressBuilding = ViewBindings.findChildViewById(rootView, id);
            if (etAddDeliveryAddressBuilding == null) {
                break missingId;
            }

            id = R.id.etAddDeliveryAddressContactNumber;
            PizzaTextInputEditText etAddDeliveryAddressContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (etAddDeliveryAddressContactNumber == null) {
                break missingId;
            }

            id = R.id.etAddDeliveryAddressDistrict;
            PizzaTextInputEditText etAddDeliveryAddressDistrict = ViewBindings.findChildViewById(rootView, id);
            if (etAddDeliveryAddressDistrict == null) {
                break missingId;
            }

            id = R.id.etAddDeliveryAddressHouseNo;
            PizzaTextInputEditText etAddDeliveryAddressHouseNo = ViewBindings.findChildViewById(rootView, id);
            if (etAddDeliveryAddressHouseNo == null) {
                break missingId;
            }

            id = R.id.etAddDeliveryAddressName;
            PizzaTextInputEditText etAddDeliveryAddressName = ViewBindings.findChildViewById(rootView, id);
            if (etAddDeliveryAddressName == null) {
                break missingId;
            }

            // Example: if only etAddDeliveryAddressNote were absent, the nine lookups before it
            // would succeed. id would be set to R.id.etAddDeliveryAddressNote at this step, and
            // the break would carry that value into the error message.
            id = R.id.etAddDeliveryAddressNote;
            PizzaTextInputEditText etAddDeliveryAddressNote = ViewBindings.findChildViewById(rootView, id);
            if (etAddDeliveryAddressNote == null) {
                break missingId;
            }

            id = R.id.etAddDeliveryAddressProvince;
            PizzaTextInputEditText etAddDeliveryAddressProvince = ViewBindings.findChildViewById(rootView, id);
            if (etAddDeliveryAddressProvince == null) {
                break missingId;
            }

            id = R.id.etAddDeliveryAddressSubDistrict;
            PizzaTextInputEditText etAddDeliveryAddressSubDistrict = ViewBindings.findChildViewById(rootView, id);
            if (etAddDeliveryAddressSubDistrict == null) {
                break missingId;
            }

            id = R.id.etAddDeliveryPostalCode;
            PizzaTextInputEditText etAddDeliveryPostalCode = ViewBindings.findChildViewById(rootView, id);
            if (etAddDeliveryPostalCode == null) {
                break missingId;
            }

            id = R.id.provinceDistrictSection;
            LinearLayout provinceDistrictSection = ViewBindings.findChildViewById(rootView, id);
            if (provinceDistrictSection == null) {
                break missingId;
            }

            // The lookup order does not have to match the field or constructor order. It only
            // decides which missing id gets reported when several are absent.
            id = R.id.sAddDeliveryAddress;
            SwitchCompat sAddDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (sAddDeliveryAddress == null) {
                break missingId;
            }

            id = R.id.subdistrictPostalCodeSection;
            LinearLayout subdistrictPostalCodeSection = ViewBindings.findChildViewById(rootView, id);
            if (subdistrictPostalCodeSection == null) {
                break missingId;
            }

            id = R.id.svAddDeliveryAddress;
            ScrollView svAddDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (svAddDeliveryAddress == null) {
                break missingId;
            }

            id = R.id.tilAddDeliveryAddress;
            TextInputLayout tilAddDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
            if (tilAddDeliveryAddress == null) {
                break missingId;
            }

            id = R.id.tilAddDeliveryAddressBuilding;
            TextInputLayout tilAddDeliveryAddressBuilding = ViewBindings.findChildViewById(rootView, id);
            if (tilAddDeliveryAddressBuilding == null) {
                break missingId;
            }

            id = R.id.tilAddDeliveryAddressContactNumber;
            TextInputLayout tilAddDeliveryAddressContactNumber = ViewBindings.findChildViewById(rootView, id);
            if (tilAddDeliveryAddressContactNumber == null) {
                break missingId;
            }

            id = R.id.tilAddDeliveryAddressDistrict;
            TextInputLayout tilAddDeliveryAddressDistrict = ViewBindings.findChildViewById(rootView, id);
            if (tilAddDeliveryAddressDistrict == null) {
                break missingId;
            }

            id = R.id.tilAddDeliveryAddressHouseNo;
            TextInputLayout tilAddDeliveryAddressHouseNo = ViewBindings.findChildViewById(rootView, id);
            if (tilAddDeliveryAddressHouseNo == null) {
                break missingId;
            }

            id = R.id.tilAddDeliveryAddressName;
            TextInputLayout tilAddDeliveryAddressName = ViewBindings.findChildViewById(rootView, id);
            if (tilAddDeliveryAddressName == null) {
                break missingId;
            }

            id = R.id.tilAddDeliveryAddressNote;
            TextInputLayout tilAddDeliveryAddressNote = ViewBindings.findChildViewById(rootView, id);
            if (tilAddDeliveryAddressNote == null) {
                break missingId;
            }

            id = R.id.tilAddDeliveryAddressProvince;
            TextInputLayout tilAddDeliveryAddressProvince = ViewBindings.findChildViewById(rootView, id);
            if (tilAddDeliveryAddressProvince == null) {
                break missingId;
            }

            id = R.id.tilAddDeliveryAddressSubDistrict;
            TextInputLayout tilAddDeliveryAddressSubDistrict = ViewBindings.findChildViewById(rootView, id);
            if (tilAddDeliveryAddressSubDistrict == null) {
                break missingId;
            }

            id = R.id.tilAddDeliveryPostalCode;
            TextInputLayout tilAddDeliveryPostalCode = ViewBindings.findChildViewById(rootView, id);
            if (tilAddDeliveryPostalCode == null) {
                break missingId;
            }

            id = R.id.updateLocationButtonImageView;
            ImageView updateLocationButtonImageView = ViewBindings.findChildViewById(rootView, id);
            if (updateLocationButtonImageView == null) {
                break missingId;
            }

            id = R.id.updateLocationTextView;
            TextView updateLocationTextView = ViewBindings.findChildViewById(rootView, id);
            if (updateLocationTextView == null) {
                break missingId;
            }

            // Reached only after all 29 lookups succeed. The root cast comes last, so a layout
            // missing a view reports that view even if its root is also not a ConstraintLayout. A
            // wrong root type on its own fails here with ClassCastException.
            return new AddDeliveryAddressBinding((ConstraintLayout) rootView, btAddDeliveryAddressAdd,
                    btAddDeliveryAddressDelete, clAddDeliveryAddressUpdateLocation,
                    etAddDeliveryAddress, etAddDeliveryAddressBuilding,
                    etAddDeliveryAddressContactNumber, etAddDeliveryAddressDistrict,
                    etAddDeliveryAddressHouseNo, etAddDeliveryAddressName, etAddDeliveryAddressNote,
                    etAddDeliveryAddressProvince, etAddDeliveryAddressSubDistrict,
                    etAddDeliveryPostalCode, provinceDistrictSection, sAddDeliveryAddress,
                    subdistrictPostalCodeSection, svAddDeliveryAddress, tilAddDeliveryAddress,
                    tilAddDeliveryAddressBuilding, tilAddDeliveryAddressContactNumber,
                    tilAddDeliveryAddressDistrict, tilAddDeliveryAddressHouseNo,
                    tilAddDeliveryAddressName, tilAddDeliveryAddressNote,
                    tilAddDeliveryAddressProvince, tilAddDeliveryAddressSubDistrict,
                    tilAddDeliveryPostalCode, updateLocationButtonImageView, updateLocationTextView);
        }
        // Turns the numeric id into its full resource name (package, type and entry) so the
        // message names the view. The local String may share the label's name because Java keeps
        // labels and variables in separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws with that name rather than returning null, so a caller never receives a binding
        // with an empty field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
