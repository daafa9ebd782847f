/*
 * Drives a form for adding or editing a delivery address, prefilled from a Location passed in the
 * arguments and finished by handing a result back to the hosting activity. Province, district and
 * subdistrict are cascading dropdowns: tapping or focusing a field asks the ViewModel to load its
 * list, the LiveData observers open a popup with the names, and a selection goes back to the
 * ViewModel, which publishes the chosen entry for the observers to write into the field. Each text
 * edit re-runs the submit-button validation. Editing the pin opens a map activity whose returned
 * Location is bound into the form again.
 */
package com.lanlenia.android.delivery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ListPopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import com.google.android.material.textfield.TextInputLayout
import com.minor.pizzacompany.R
import app.binding2.AddDeliveryAddressBinding
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.locationmap.LocationMapActivity
import com.lanlenia.android.main.MainActivity
import constants.ArgumentKeys
import dagger.hilt.android.AndroidEntryPoint
import dialogs.LocationDialog
import app.ui.extensions.finishActivity
import app.ui.extensions.setActivityResult
import progress.LoadingDialog
import app.extensions.clearEndDrawable
import app.extensions.showErrorIcon
import app.extensions.setEndDrawable
import app.extensions.applyEmptyState
import viewbinding.viewBinding
import app.ui.ext.setMultiline
import app.ui.ext.visibleIf

@AndroidEntryPoint
class AddDeliveryAddressFragment : Hilt_AddDeliveryAddressFragment(R.layout.fragment_add_delivery_address),
    DeliveryNavigator {
    /**
     * Shared with the base class through createViewModel, so the calls there and the ones here
     * reach the same instance.
     */
    private val viewModel: DeliveryAddressViewModel by viewModels()
    private val binding by viewBinding(AddDeliveryAddressBinding::bind)

    override fun createViewModel(): DeliveryAddressViewModel = viewModel

    /**
     * Registered as a property initializer, which is during construction and before the fragment
     * is created, as the Activity Result API needs.
     */
    private val locationMapLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleLocationResult(it)
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Each loading change goes through showLoading, so a hide that closely follows a show can
        // still be cancelled.
        viewModel.loading.observe(viewLifecycleOwner) { showLoading(it) }

        viewModel.errorMessage.observe(viewLifecycleOwner) { message ->
            message?.let { showErrorMessage(it) }
        }

        // Names are mapped in list order, so the popup position passed to selectProvince is also
        // an index into the ViewModel's province list.
        viewModel.getProvinces().observe(viewLifecycleOwner) { provinceList ->
            provinceList?.let {
                val provinces = provinceList.map { it.name.orEmpty() }
                showDropdownFor(provinces, binding.tilAddDeliveryAddressProvince, viewModel::selectProvince)
            }
        }
        viewModel.getProvince().observe(viewLifecycleOwner) { province ->
            province?.let {
                val editText = binding.etAddDeliveryAddressProvince
                // Skipping identical text avoids firing the text watcher and running validation
                // again for no change.
                if (editText.text.toString() != province.name) {
                    editText.setTextWithLabel(province.name)
                }
            }
        }

        viewModel.getDistricts().observe(viewLifecycleOwner) { districtList ->
            districtList?.let {
                val districts = districtList.map { it.name.orEmpty() }
                showDropdownFor(districts, binding.tilAddDeliveryAddressDistrict, viewModel::selectDistrict)
            }
        }
        // A null district means no selection, so the field is emptied and marked with the dropdown
        // error icon instead of keeping a stale name.
        viewModel.getDistrict().observe(viewLifecycleOwner) { district ->
            district?.let {
                val editText = binding.etAddDeliveryAddressDistrict
                if (editText.text.toString() != district.name) {
                    editText.setTextWithLabel(district.name)
                }
            } ?: run {
                binding.etAddDeliveryAddressDistrict.clearText()
                binding.tilAddDeliveryAddressDistrict.showErrorIcon(R.drawable.ic_dropdown_error)
            }
        }

        viewModel.getSubdistricts().observe(viewLifecycleOwner) { subDistrictList ->
            subDistrictList?.let {
                val subdistricts = subDistrictList.map { it.name.orEmpty() }
                showDropdownFor(
                    items = subdistricts,
                    view = binding.tilAddDeliveryAddressSubDistrict,
                    onItemSelected = viewModel::selectSubdistrict
                )
            }
        }

        // Unlike province and district, the name is written without comparing it to the current
        // text, so every emission triggers the text watcher.
        viewModel.getSubdistrict().observe(viewLifecycleOwner) { subDistrict ->
            subDistrict?.let {
                binding.etAddDeliveryAddressSubDistrict.setTextWithLabel(subDistrict.name)
            } ?: run {
                binding.etAddDeliveryAddressSubDistrict.clearText()
                binding.tilAddDeliveryAddressSubDistrict.showErrorIcon(R.drawable.ic_dropdown_error)
            }
        }
        // Any map error ends the screen through close, returning RESULT_OK with no data.
        viewModel.mapErrorEvent.observe(viewLifecycleOwner) {
            close()
        }

        viewModel.locations.observe(viewLifecycleOwner) {
            // The switch is also set from location.isDefault in bindLocation and is passed as the
            // last argument to saveAddress; here it is turned on when there are no saved
            // locations.
            binding.sAddDeliveryAddress.isChecked = it.isNullOrEmpty()
        }

        // The district field is enabled only while this value is true, and likewise the
        // subdistrict field follows districtChangedLiveData below.
        viewModel.provinceChangedLiveData.observe(viewLifecycleOwner) {
            binding.tilAddDeliveryAddressDistrict.isEnabled = it
        }

        viewModel.districtChangedLiveData.observe(viewLifecycleOwner) {
            binding.tilAddDeliveryAddressSubDistrict.isEnabled = it
        }
    }

    /**
     * The LOCATION extra is added only for a non-null location, so callers can get RESULT_OK with
     * an empty intent.
     */
    override fun navigateToDeliveryAddress(location: com.lanlenia.android.delivery.entity.Location?) {
        val result = Intent().apply {
            location?.let { putExtra(ArgumentKeys.LOCATION, it) }
        }
        setActivityResult(Activity.RESULT_OK, result)
        finishActivity()
    }

    override fun close() {
        setActivityResult(Activity.RESULT_OK, null)
        finishActivity()
    }

    /**
     * Nothing happens while the fragment is detached, because both the navigation and the finish
     * need the activity.
     */
    override fun onNavigationCancelled() {
        activity?.let {
            MainActivity.startMainActivity(it, R.id.navigation_menu)
            finishActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        viewModel.initLocationProvider(activity, lifecycle)
        // Both flags fall back to false when there are no arguments or the keys are absent,
        // matching what newInstance writes.
        viewModel.mapSelectionEnabled.value = arguments?.getBoolean("set_selected_address") ?: false
        viewModel.confirmEnabled.value = arguments?.getBoolean("no_redirect") ?: false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_toolbar_call_center, menu)
    }

    /**
     * The help item reports true even when no activity is attached and no chat session starts, so
     * the menu event is consumed either way.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.help_menu -> {
            activity?.let { act ->
                createViewModel().getChatUI(act)
                    .createClient(act)
                    .onResult { _, chatUIClient -> chatUIClient.startChatSession(act) }
            }
            true
        }

        else -> false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The IS_EDIT argument: true means an existing address is being edited, false means a new
        // one is being added.
        val isLoyaltyCrm = arguments?.getBoolean(ArgumentKeys.IS_EDIT) ?: false

        viewModel.setAddressView(this)
        viewModel.setLocationEnabled(isLoyaltyCrm)

        // One watcher is shared by all seven fields, so a change in any of them re-runs the whole
        // validation.
        binding.etAddDeliveryAddressContactNumber.addTextChangedListener(textWatcher)
        binding.etAddDeliveryAddressName.addTextChangedListener(textWatcher)
        binding.etAddDeliveryAddress.addTextChangedListener(textWatcher)
        binding.etAddDeliveryAddressProvince.addTextChangedListener(textWatcher)
        binding.etAddDeliveryAddressDistrict.addTextChangedListener(textWatcher)
        binding.etAddDeliveryAddressSubDistrict.addTextChangedListener(textWatcher)
        binding.etAddDeliveryPostalCode.addTextChangedListener(textWatcher)

        // Saved locations are requested only when adding; their result drives the default switch.
        if (!isLoyaltyCrm) {
            viewModel.requestSavedLocations()
        }

        val location = arguments?.getParcelable<Location>(ArgumentKeys.LOCATION)

        bindLocation(location, isLoyaltyCrm)

        binding.clAddDeliveryAddressUpdateLocation.setOnClickListener { onEditLocationClicked() }

    }

    /**
     * Main-looper handler so the delayed dialog calls run on the UI thread.
     */
    private val loadingHandler = Handler(Looper.getMainLooper())

    // Shows the loading dialog at once, hides it with a short delay
    fun showLoading(isLoading: Boolean) {
        // Clearing pending posts first means only the latest request wins; for example a true
        // arriving 200 ms after a false cancels the delayed hide, and the dialog stays shown.
        loadingHandler.removeCallbacksAndMessages(null)
        loadingHandler.postDelayed({
            showDialogWithLifecycle(lifecycle, isLoading)
        }, if (isLoading) 0L else 500L)
    }

    /**
     * Called from onViewCreated and again with a map result, so each call re-sets titles, texts
     * and click listeners; the save listener captures this call's location, which is how a map
     * result replaces the one used by saveAddress.
     */
    private fun bindLocation(location: Location?, isEdit: Boolean) {
        binding.apply {
            if (!isEdit) {
                activity?.title = getString(R.string.title_add_address)
                btAddDeliveryAddressAdd.text = getString(R.string.label_delivery_add)
            } else {
                activity?.title = getString(R.string.label_menu_update_address)
                btAddDeliveryAddressAdd.text = getString(R.string.label_delivery_update)
            }
            etAddDeliveryAddress.setMultiline()
            etAddDeliveryAddressName.setMultiline()
            etAddDeliveryAddressHouseNo.setMultiline()
            etAddDeliveryAddressBuilding.setMultiline()
            etAddDeliveryAddressNote.setMultiline(6)

            clAddDeliveryAddressUpdateLocation.visibleIf(isEdit)
            btAddDeliveryAddressDelete.visibleIf(isEdit)

            btAddDeliveryAddressAdd.setOnClickListener {
                viewModel.saveAddress(
                    location,
                    etAddDeliveryAddressName.text.toString(),
                    etAddDeliveryAddress.text.toString(),
                    etAddDeliveryAddressHouseNo.text.toString(),
                    etAddDeliveryAddressBuilding.text.toString(),
                    etAddDeliveryAddressNote.text.toString(),
                    etAddDeliveryPostalCode.text.toString(),
                    etAddDeliveryAddressContactNumber.text.toString(),
                    location?.status,
                    location?.storeId,
                    location?.areaId,
                    sAddDeliveryAddress.isChecked
                )
            }

            btAddDeliveryAddressDelete.setOnClickListener {
                showLocationDialog(location)
            }

            // Order matters here: disableLocationFields may disable the postal code, but the
            // postCode branch below re-enables it when postCode is null, e.g. a complete address
            // without a postcode keeps that field editable.
            if (location != null) {
                if (location.isAddressComplete) {
                    disableLocationFields()
                }
                sAddDeliveryAddress.isChecked = location.isDefault
                (if (isEdit) location.addressName else location.addressTitle)?.let {
                    etAddDeliveryAddressName.setTextWithLabel(it)
                }
                // A non-empty address is shown read-only, while a null or empty one leaves the
                // field editable.
                location.address?.takeIf { it.isNotEmpty() }?.let {
                    etAddDeliveryAddress.setTextWithLabel(it)
                    etAddDeliveryAddress.isEnabled = false
                } ?: run {
                    etAddDeliveryAddress.isEnabled = true
                }
                location.postCode?.let {
                    etAddDeliveryPostalCode.setTextWithLabel(it)
                } ?: run {
                    etAddDeliveryPostalCode.isEnabled = true
                }
                (if (isEdit) location.contactNumber else createViewModel().getUserPhoneNumber())?.let {
                    etAddDeliveryAddressContactNumber.setTextWithLabel(it)
                }
                etAddDeliveryAddressBuilding.setTextWithLabel(location.buildingOrVillage)
                etAddDeliveryAddressHouseNo.setTextWithLabel(location.number)
                etAddDeliveryAddressNote.setTextWithLabel(location.notes)

                // The branches lock the levels the location already supplies: no province rebuilds
                // all three loaders; province only locks it and opens the district loader with
                // subdistrict disabled; province and district lock both and open only subdistrict;
                // all three just push the values to the ViewModel without attaching loaders.
                if (location.provinceName.isNullOrEmpty()) {
                    setupDropdownLoaders()
                } else {
                    if (location.districtName.isNullOrEmpty()) {
                        binding.apply {
                            tilAddDeliveryAddressProvince.isEnabled = false
                            viewModel.setProvince(location.provinceId, location.provinceName)
                            tilAddDeliveryAddressDistrict.setupDropdownLoader(loadFunction = viewModel::loadDistricts)
                            tilAddDeliveryAddressSubDistrict.setupDropdownLoader(
                                enabled = false, loadFunction = viewModel::loadSubdistricts
                            )
                        }
                    } else if (location.subdistrictName.isNullOrEmpty()) {
                        tilAddDeliveryAddressProvince.isEnabled = false
                        tilAddDeliveryAddressDistrict.isEnabled = false
                        etAddDeliveryAddressSubDistrict.clearText()

                        viewModel.setProvince(location.provinceId, location.provinceName)
                        viewModel.setDistrict(location.districtId, location.districtName)

                        tilAddDeliveryAddressSubDistrict.setupDropdownLoader(loadFunction = viewModel::loadSubdistricts)

                    } else {
                        viewModel.setProvince(location.provinceId, location.provinceName)
                        viewModel.setDistrict(location.districtId, location.districtName)
                        viewModel.setSubdistrict(location.subdistrictId, location.subdistrictName)
                    }
                }

            } else {
                setupDropdownLoaders()
            }
        }
    }

    /**
     * District and subdistrict start disabled; the provinceChanged and districtChanged observers
     * enable them once a parent value is chosen.
     */
    private fun setupDropdownLoaders() {
        binding.apply {
            tilAddDeliveryAddressProvince.setupDropdownLoader(loadFunction = viewModel::loadProvinces)
            tilAddDeliveryAddressDistrict.setupDropdownLoader(false, viewModel::loadDistricts)
            tilAddDeliveryAddressSubDistrict.setupDropdownLoader(false, viewModel::loadSubdistricts)
        }
    }

    /**
     * Clearing the end drawables removes the dropdown arrow, so the three level fields no longer
     * look pickable while disabled.
     */
    private fun disableLocationFields() {
        binding.apply {
            tilAddDeliveryAddressProvince.clearEndDrawable()
            tilAddDeliveryAddressDistrict.clearEndDrawable()
            tilAddDeliveryAddressSubDistrict.clearEndDrawable()
            etAddDeliveryAddressProvince.isEnabled = false
            etAddDeliveryAddressDistrict.isEnabled = false
            etAddDeliveryAddressSubDistrict.isEnabled = false
            etAddDeliveryPostalCode.isEnabled = false
        }
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        // Validation runs after each edit, once the text has settled.
        override fun afterTextChanged(s: Editable?) {
            updateSubmitButton()
        }
    }

    // The first checks are all evaluated so that every empty field shows its error
    private fun updateSubmitButton() {
        binding.apply {
            // The district and subdistrict checks use && and are skipped when the first group
            // fails; for example a nine-digit contact number makes the group false, so those two
            // fields are not checked and keep their previous state.
            btAddDeliveryAddressAdd.isEnabled =
                (tilAddDeliveryAddressContactNumber.applyEmptyState(showDefaultIcon = true).not() and
                        (etAddDeliveryAddressContactNumber.text?.length == 10) and // required
                        validateOtherFields())
                        && tilAddDeliveryAddressDistrict.applyEmptyState().not()
                        && tilAddDeliveryAddressSubDistrict.applyEmptyState().not()
        }
    }

    private fun validateOtherFields(): Boolean = binding.run {
        // A true result from applyEmptyState blocks the button; province is checked without the
        // default icon like the district and subdistrict fields.
        tilAddDeliveryAddressName.applyEmptyState(showDefaultIcon = true).not() and // required
                tilAddDeliveryAddress.applyEmptyState(showDefaultIcon = true).not() and // required
                tilAddDeliveryPostalCode.applyEmptyState(showDefaultIcon = true).not() and // required
                tilAddDeliveryAddressProvince.applyEmptyState().not()
    }

    /**
     * Builds a fresh popup on every call, sized to the anchor layout's width; the value passed to
     * onItemSelected is the clicked row's position in items.
     */
    private fun showDropdownFor(
        items: List<String>,
        view: TextInputLayout,
        onItemSelected: (Int) -> Unit
    ) = binding.run {
        val contentWidth = view.width
        ListPopupWindow(root.context).apply {
            width = contentWidth
            val adapter = AddressAdapter()
            anchorView = view
            setAdapter(adapter)
            adapter.setItems(items)
            // Key events on the field are passed to onKeyPreIme as a back key, whatever key was
            // pressed.
            view.editText?.setOnKeyListener { _, _, event -> onKeyPreIme(KeyEvent.KEYCODE_BACK, event) }
            setOnItemClickListener { _, _, position, _ ->
                val clearSelection =
                    view.editText?.text.isNullOrEmpty()
                // When the field is still empty at the moment of picking, the arrow icon replaces
                // the error icon before the selection is applied.
                if (clearSelection) {
                    view.setEndDrawable(R.drawable.ic_arrow_down)
                }
                onItemSelected(position)
                dismiss()
            }
            setOnDismissListener {
                // Dropping focus on dismiss lets the next focus gain call the loader again, since
                // focus is one of the two load triggers.
                view.clearFocus()
            }
            show()
        }
    }

    /**
     * Turns a text field into a read-only picker: with no key listener typing is impossible,
     * long-press is blocked, and the error icon is shown until a value is chosen.
     */
    private fun TextInputLayout.setupDropdownLoader(
        enabled: Boolean = true,
        loadFunction: () -> Unit
    ) {
        editText?.apply {
            isEnabled = enabled
            keyListener = null
            isLongClickable = false
            this@setupDropdownLoader.showErrorIcon(R.drawable.ic_dropdown_error)
            // Both clicking and gaining focus call loadFunction, so the list loads however the
            // user reaches the field.
            setOnClickListener {
                loadFunction()
            }
            setOnLongClickListener { false }
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    loadFunction()
                }
            }
        }
    }

    private fun onEditLocationClicked() {
        // The location is read from the arguments on every click; with none passed, the map is not
        // opened.
        val location = arguments?.getParcelable<Location>(ArgumentKeys.LOCATION)
        if (location != null) {
            openLocationMap(location)
        }
    }

    private fun openLocationMap(location: com.lanlenia.android.delivery.entity.Location?) {
        // The extras ask the map to edit and update this location, skip its address form and
        // return a result to locationMapLauncher.
        Intent(requireContext(), LocationMapActivity::class.java).apply {
            putExtra(ArgumentKeys.IS_EDIT, true)
            putExtra(ArgumentKeys.LOCATION, location)
            putExtra(ArgumentKeys.IS_UPDATE_LOCATION, true)
            putExtra(ArgumentKeys.SKIP_ADDRESS_FORM, true)
            putExtra(ArgumentKeys.RETURN_RESULT, true)
            locationMapLauncher.launch(this)
        }
    }

    private fun handleLocationResult(result: ActivityResult) {
        // Only an OK result that carries data and a LOCATION extra is used; anything else leaves
        // the form unchanged.
        result.data?.let { data ->
            if (result.resultCode == Activity.RESULT_OK) {
                data.getParcelableExtra<Location>(ArgumentKeys.LOCATION)?.apply {
                    // placeId is set to null on the returned object before it is bound, so the
                    // location captured by the save listener carries no placeId.
                    placeId = null
                    bindLocation(this, true)
                }
            }
        }
    }

    private fun showLocationDialog(location: com.lanlenia.android.delivery.entity.Location?) {
        // The dialog's callback runs validateLocation only when a location exists; with none,
        // confirming does nothing.
        LocationDialog.newInstance {
            location?.let { createViewModel().validateLocation(it) }
        }.show(childFragmentManager, "javaClass")
    }

    companion object {
        /**
         * A null intent yields false flags and a null location, the same defaults onCreate and
         * onViewCreated fall back to.
         */
        fun newInstance(intent: Intent?): AddDeliveryAddressFragment {
            return AddDeliveryAddressFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(
                        ArgumentKeys.IS_EDIT, intent?.getBooleanExtra(ArgumentKeys.IS_EDIT, false) ?: false
                    )
                    putParcelable(
                        ArgumentKeys.LOCATION, intent?.getParcelableExtra(ArgumentKeys.LOCATION)
                    )
                    putBoolean(
                        "set_selected_address",
                        intent?.getBooleanExtra("set_selected_address", false) ?: false
                    )
                    putBoolean(
                        "no_redirect",
                        intent?.getBooleanExtra("no_redirect", false) ?: false
                    )
                }
            }
        }
    }
}
