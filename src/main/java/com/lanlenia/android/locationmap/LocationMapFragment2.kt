/*
 * Lets the user choose a delivery location, either from a list of saved addresses or from a row
 * showing the view model's temporary address. The `newInstance` arguments are copied into view
 * model flags in `onCreateView`. Picking a saved address stores it and closes the screen at once.
 * Picking or editing an address opens either the address form or the map screen, both under
 * request code 3005. `onActivityResult` then stores the returned location and closes, or reloads
 * the list when no location comes back.
 */
package com.lanlenia.android.locationmap

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.location.LocationAdapter
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.libraries.places.api.Places
import com.minor.pizzacompany.R
import com.lanlenia.android.delivery.AddDeliveryAddressActivity
import com.lanlenia.android.delivery.LineDividerDecoration
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.delivery.map.AddressMapActivity
import com.lanlenia.android.main.MainActivity
import ji.ArgumentKeys2
import constants.DeliveryMethod
import constants.ExtraKeys
import constants.PermissionRequest
import app.ui.extensions.showFragmentToastText
import app.ui.extensions.setResult
import app.ui.extensions.finish
import app.binding2.LocationDeliveryMapBinding
import app.ui.ext.makeGone
import app.ui.ext.makeVisible
import app.ui.ext.setVisible

/**
 * The view model comes from `viewModels()`, so it is scoped to this fragment and survives
 * configuration changes while the fragment lives.
 */
class LocationMapFragment2 : Hilt_LocationMapViewFragment<LocationMapViewModel>() {

    companion object Factory {
        /**
         * Packs the four values under `ArgumentKeys2` keys. `onCreateView` maps them back:
         * `flagOne` to `isUsingCurrentLocation`, `flagTwo` to `flagL`, `flagThree` to `flagM`, and
         * `serviceType` through `DeliveryMethod.from`.
         */
        fun newInstance(
            flagOne: Boolean,
            flagTwo: Boolean,
            serviceType: String,
            flagThree: Boolean
        ): LocationMapFragment2 {
            val fragment = LocationMapFragment2()
            val bundle = Bundle()

            bundle.putBoolean(ArgumentKeys2.flagOneKey(), flagOne)
            bundle.putBoolean(ArgumentKeys2.flagTwoKey(), flagTwo)
            bundle.putString(ArgumentKeys2.serviceTypeKey(), serviceType)
            bundle.putBoolean(ArgumentKeys2.flagThreeKey(), flagThree)

            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Assigned in `onCreateView`; touching it earlier, for example through
     * `hideCurrentLocationPanel`, throws `UninitializedPropertyAccessException`.
     */
    lateinit var binding: LocationDeliveryMapBinding

    override val viewModel: LocationMapViewModel by viewModels()

    /**
     * Does nothing if the fragment is detached. The first flag goes under an `ExtraKeys` key and
     * the second under an `ArgumentKeys2` key. Request code 3005 is shared with the address form,
     * so both results take the same path in `onActivityResult`.
     */
    private fun launchAddressMap(flagOne: Boolean, flagTwo: Boolean, location: Location) {

        val context = activity ?: return
        val intent = Intent(context, AddressMapActivity::class.java)

        intent.putExtra(ExtraKeys.flagKey(), flagOne)
        intent.putExtra(ArgumentKeys2.flagKey(), flagTwo)
        intent.putExtra(ArgumentKeys2.locationKey(), location)

        startActivityForResult(intent, 3005)
    }

    /**
     * `flagM`, taken from `flagThree`, chooses the exit. When true, the host gets `RESULT_OK` and
     * closes. When false, the user is sent back to `MainActivity` instead.
     */
    private fun finishWithResult() {

        if (viewModel.flagM) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {

            returnToMain()
            finish()
        }
    }

    /**
     * Asks the settings client whether a high-accuracy request can be met. Success opens the map
     * directly. A resolvable failure goes through the permission and dialog path in
     * `ensureLocationEnabled`. Any other failure ends the flow silently.
     */
    private fun checkLocationSettings(flagOne: Boolean, flagTwo: Boolean, location: Location) {

        val context = context ?: return
        val locationRequest = LocationRequest().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        val client = LocationServices.getSettingsClient(context)
        val task = client.checkLocationSettings(builder.build())

        task.addOnSuccessListener {
            launchAddressMap(flagOne, flagTwo, location)
        }

        task.addOnFailureListener {
            if (it is ResolvableApiException) {
                try {
                    ensureLocationEnabled(flagOne, flagTwo, location)
                } catch (e: IntentSender.SendIntentException) {
                    // Ignored on purpose
                }
            }
        }
    }

    /**
     * A null location shows the error toast. A deliverable location opens the address form with
     * `flag`. Any other location opens the map after the settings check, always with the first
     * flag false.
     */
    private fun handleSelectedLocation(location: Location?, flag: Boolean) {
        location?.let {
            if (location.isDeliverable) {

                context?.let { context ->
                    val intent = Intent(context, AddDeliveryAddressActivity::class.java)

                    intent.putExtra(ArgumentKeys2.flagKey(), flag)
                    intent.putExtra(ArgumentKeys2.locationKey(), location)

                    startActivityForResult(intent, 3005)
                }
            } else {
                checkLocationSettings(false, flag, location)
            }
        } ?: showLocationError()
    }

    private fun returnToMain() {

        // `FLAG_ACTIVITY_CLEAR_TOP` removes activities above an existing `MainActivity` in the
        // task instead of stacking a new copy on top.
        val mainIntent = Intent(context, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        startActivity(mainIntent)
        finish()
    }

    private fun onSelectSavedAddress(index: Int) {

        // An index outside the list, or a list not yet loaded, makes `getOrNull` return null, and
        // the tap is ignored.
        val location = viewModel.savedAddresses.value?.getOrNull(index) ?: return
        viewModel.saveSelectedAddress(location)
        viewModel.cancelSearch()

        finishWithResult()
    }

    private fun requestLocationPermission() {
        requestPermissions(
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            PermissionRequest.requestCode()
        )
    }

    /**
     * With a temporary address, the row shows it and enables the button; without one, the message
     * and button are hidden.
     */
    private fun bindCurrentLocation() {

        viewModel.tempAddress?.let { location ->

            binding.savedLocationsLayout.messageText.makeVisible()
            binding.savedLocationsLayout.actionButton.makeVisible()

            binding.savedLocationsLayout.titleText.text = location.address
            binding.savedLocationsLayout.actionButton.setOnClickListener {
                // The listener reads `tempAddress` again at click time, so a value that changed
                // after binding is the one saved; if it became null, nothing happens.
                viewModel.tempAddress?.let { selectedLocation ->
                    viewModel.saveSelectedAddress(selectedLocation)
                    handleSelectedLocation(viewModel.tempAddress, false)
                }
            }
        } ?: run {
            binding.savedLocationsLayout.messageText.makeGone()
            binding.savedLocationsLayout.actionButton.makeGone()
        }
    }

    /**
     * Toggles the toolbar's up arrow. It starts disabled in `onViewCreated`, and afterwards
     * follows `isLocationBusy()` whenever `busyFlagLive` emits.
     */
    private fun setActionBarState(state: Boolean) {
        (activity as? AppCompatActivity)?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(state)
            setHomeButtonEnabled(state)
        }
    }

    /**
     * Without fine location permission, this only requests it and stops, so neither the dialog nor
     * the map opens on this call.
     */
    private fun ensureLocationEnabled(flagOne: Boolean, flagTwo: Boolean, location: Location) {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestLocationPermission()
        } else {

            val context = activity ?: return
            // The positive button opens the system location settings under request 8000. The
            // negative button dismisses the dialog and opens the map anyway.
            val alertBuilder = AlertDialog.Builder(context)
                .setMessage(resources.getString(R.string.gps_network_not_enable))
                .setPositiveButton(resources.getString(R.string.open_location_setting)) { dialog, which ->
                    startActivityForResult(
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        8000
                    )
                }
                .setNegativeButton(resources.getString(R.string.label_cancel)) { dialog, which ->
                    dialog.dismiss()
                    launchAddressMap(flagOne, flagTwo, location)
                }
                .create()

            // Showing a dialog on a finishing activity can fail because its window is going away,
            // so the dialog is skipped in that case.
            if (!context.isFinishing) {
                alertBuilder.show()
            }
        }
    }

    /** Busy while the current location is being found. */
    fun isLoading(): Boolean = viewModel.isLocationBusy()

    /** Stops waiting for the current location and hides its row. */
    fun hideCurrentLocationPanel() {
        viewModel.isUsingCurrentLocation = false
        viewModel.locationLoading.value = false
        binding.savedLocationsLayout.messageText.makeGone()
        binding.savedLocationsLayout.actionButton.makeGone()
    }

    /**
     * Shown only while attached; a detached fragment produces no toast.
     */
    fun showLocationError() {
        context?.let {
            Toast.makeText(
                it,
                getString(R.string.error_delivery_location_failure),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Observers are tied to `viewLifecycleOwner`, so they are removed when the view is destroyed
     * and never touch a stale `binding`.
     */
    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.apply {

            busyLive.observe(viewLifecycleOwner, Observer {
                // `it == true` treats a null value as not busy.
                binding.progressBar.setVisible(it == true)
            })

            errorMessage.observe(viewLifecycleOwner, Observer { errorMessage ->
                errorMessage?.let {
                    showFragmentToastText(errorMessage)
                }
            })

            savedAddresses.observe(viewLifecycleOwner, Observer { locations ->
                // The saved list shows once there are saved addresses.
                updateSaveEnabled(true)
                locations?.let {
                    // An empty list hides the title. The adapter is refreshed on every change.
                    if (locations.isNotEmpty()) {
                        binding.locationList.toolbarTitle.makeVisible()
                    } else {
                        binding.locationList.toolbarTitle.makeGone()
                    }
                    binding.locationList.recyclerView.adapter?.notifyDataSetChanged()
                }
            })

            busyFlagLive.observe(viewLifecycleOwner, Observer {
                it?.let {
                    // The emitted value only gates the call. The arrow state is read from
                    // `isLocationBusy()`, not from the emitted value.
                    setActionBarState(viewModel.isLocationBusy())
                }
            })
        }
    }

    /**
     * Only request 3005 with `RESULT_OK` is handled, so cancelled results and other codes change
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 3005) {
            if (resultCode == Activity.RESULT_OK) {

                val location = data?.getParcelableExtra<Location>(ArgumentKeys2.locationKey())

                // A returned location is final: it is stored and the screen closes. Without one,
                // the list is reloaded and the current-location row is rebound, since the address
                // data may have changed.
                if (location != null) {
                    viewModel.saveSelectedAddress(location)
                    viewModel.cancelSearch()

                    finishWithResult()

                } else {
                    viewModel.loadSavedAddresses()
                    bindCurrentLocation()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Setting `lifecycleOwner` lets LiveData expressions in the layout update the views.
        binding = LocationDeliveryMapBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = this
        }

        // Missing arguments default every flag to false. `serviceType` is only set when a string
        // was passed; otherwise the view model keeps its own value.
        viewModel.isUsingCurrentLocation = arguments?.getBoolean(ArgumentKeys2.flagOneKey(), false) ?: false
        viewModel.flagL = arguments?.getBoolean(ArgumentKeys2.flagTwoKey(), false) ?: false
        viewModel.flagM = arguments?.getBoolean(ArgumentKeys2.flagThreeKey(), false) ?: false
        arguments?.getString(ArgumentKeys2.serviceTypeKey())?.let {
            viewModel.serviceType = DeliveryMethod.from(it)
        }

        context?.let { context ->
            viewModel.placesClient = Places.createClient(context)
        }

        // Runs after the flags and `placesClient` are set, so the bound layout sees them from its
        // first evaluation.
        binding.setViewModel(viewModel)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        setActionBarState(false)

        // The temporary-address row is bound before loading starts; the list fills in later
        // through the `savedAddresses` observer.
        bindCurrentLocation()
        viewModel.loadSavedAddresses()

        val addressList = binding.locationList.recyclerView

        // Rows are drawn from the view model. A tap reports only its index, which
        // `onSelectSavedAddress` looks up in `savedAddresses`.
        val adapter = LocationAdapter(viewModel).apply {
            setItemClickListener { index ->
                onSelectSavedAddress(index)
            }
            // A row's option button opens that saved address in the address form to edit it.
            setLocationClickListener { location -> handleSelectedLocation(location, true) }
        }
        addressList.adapter = adapter
        // Vertical, not reversed: the first saved address is at the top.
        addressList.layoutManager = LinearLayoutManager(addressList.context, RecyclerView.VERTICAL, false)
        addressList.addItemDecoration(LineDividerDecoration(addressList.context))
    }
}
