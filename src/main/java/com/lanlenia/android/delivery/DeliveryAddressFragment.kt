package com.lanlenia.android.delivery

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.minor.pizzacompany.R
import com.lanlenia.android.delivery.entity.Location
import com.lanlenia.android.locationmap.LocationMapActivity
import constants.ArgumentKeys
import constants.ExtraKeys
import constants.PermissionRequest
import app.binding2.SavedLocationsBinding2
import app.ui.ext.updateMargins
import app.ui.extensions.finish
import app.ui.extensions.setResult
import app.ui.util.hasPermission
import viewbinding.viewBinding
import app.ui.ext.setVisible

class DeliveryAddressFragment : Hilt_DeliveryAddressFragment(R.layout.fragment_delivery),
    LocationUpdateListener {
    companion object {
        fun newInstance(isChange: Boolean, isSaved: Boolean): DeliveryAddressFragment {
            val fragment = DeliveryAddressFragment()
            val bundle = Bundle()
            // onCreate reads this key back to choose the adapter's selection mode.
            bundle.putBoolean("change_address", isChange)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val viewModel: DeliveryAddressViewModel by viewModels()
    private val binding by viewBinding(SavedLocationsBinding2::bind)
    private val adapter by lazy {
        LocationListAdapter(viewModel)
    }

    /**
     * observes changes in view model parameters
     */
    override fun observeViewModel() {
        super.observeViewModel()
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are not added twice when it is recreated.
        viewModel.also {
            it.loading.observe(viewLifecycleOwner, ::onLoadingChanged)
            it.locations.observe(viewLifecycleOwner, ::onAddressesChanged)
            it.getSelectedIndex().observe(viewLifecycleOwner, ::onSelectedAddressIndex)
            it.getLocationIndex().observe(viewLifecycleOwner, ::onAddressIndexChanged)
        }
    }

    /**
     * returns selected delivery address data to the invoking activity
     * @param location selected [Location]
     */
    fun returnSelectedAddress(location: Location?) {
        val resultIntent = Intent()
        // The caller reads the result under delivery_address. A null location is still returned
        // with RESULT_OK.
        resultIntent.putExtra("delivery_address", location)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * notifies when a location has been updated
     * @param location [Location] selected
     * @param isSaved Boolean
     */
    override fun notifyLocationUpdated(location: Location?, isSaved: Boolean) {
        // A null location means the lookup failed, so only the error toast is shown and no screen
        // opens.
        if (location == null) {
            showLocationError()
            return
        }
        // Map-picked locations go straight to the add-address screen. Any other location first has
        // the device location settings checked, and then the map opens.
        if (location.hasCoordinates) {
            openAddAddress(location, isSaved)
        } else {
            requestLocationSettings(false, isSaved, location)
        }
    }

    /**
     * fragment callback
     * @param savedInstanceState Bundle
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The provider is set up here only when fine location is already granted. Otherwise
        // onRequestPermissionsResult sets it up once the grant arrives.
        activity?.run {
            if (hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                viewModel.initLocationProvider(this, this@DeliveryAddressFragment.lifecycle)
            }
        }
    }

    /**
     * activity result callback
     * @param requestCode Int
     * @param resultCode Int
     * @param data Intent?
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // just refresh the list of saved locations
        if (requestCode == 3005 && resultCode == Activity.RESULT_OK) {
            viewModel.requestSavedLocations(true)
        } else if (requestCode == PermissionRequest.locationRequestCode() && resultCode == Activity.RESULT_OK) {
            viewModel.startLocating()
            viewModel.loading.value = false
        }
    }

    /**
     * fragment callback
     * @param savedInstanceState Bundle?
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // The selection mode comes from the change_address flag written by newInstance. When
        // arguments are missing, it is false.
        adapter.setSelectionMode(arguments?.getBoolean("change_address", false) ?: false)
    }

    /**
     * fragment callback
     * @param menu Menu
     * @param inflater MenuInflater
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_toolbar_call_center, menu)
    }

    /**
     * fragment callback
     * @param item MenuItem
     * @return Boolean
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val selected = when (item.itemId) {
            R.id.help_menu -> {
                activity?.run {
                    // Chat help needs an attached activity, and the chat UI starts only after
                    // connect succeeds. The item still counts as handled when the activity is
                    // null.
                    viewModel.getChatUI(this).createClient(this)
                        .onResult { _, chatUI ->
                            chatUI.startChatSession(this)
                        }
                }
                true
            }
            else -> false
        }
        return selected
    }

    /**
     * fragment callback
     * @param requestCode Int
     * @param permissions Array<out String>
     * @param grantResults IntArray
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val activity = activity
        // Only the first grant result is checked. The activity must still be attached because the
        // provider is initialised with it.
        if (requestCode == PermissionRequest.locationRequestCode()
            && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
            && activity != null
        ) {
            viewModel.initLocationProvider(activity, lifecycle)
            viewModel.startLocating()
            viewModel.loading.value = false
        }
    }

    /**
     * fragment callback
     * @param view View
     * @param savedInstanceState Bundle?
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view is bound before requestSavedLocations, so it is attached before any loading
        // starts.
        viewModel.setListView(this)
        viewModel.requestSavedLocations()
        binding.addLocationButton.setOnClickListener(::onLocateButtonClick)
        setupRecyclerView()
    }

    /**
     * displays location retrieval error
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
     * change loading UI
     * @param show Boolean
     */
    fun setLoading(show: Boolean) {
        binding.savedLocationsProgressBar.setVisible(show)
    }

    /**
     * refresh address list
     */
    fun refreshAddressList() {
        binding.savedLocationsRecyclerView
            .adapter?.notifyDataSetChanged()
    }

    /**
     * notifies an address change
     * @param position Int
     */
    fun notifyAddressChanged(position: Int) {
        // The position is not used; the whole list is redrawn.
        adapter.notifyDataSetChanged()
    }

    /**
     * returns the [DeliveryAddressViewModel]
     * @return DeliveryAddressViewModel
     */
    override fun createViewModel(): DeliveryAddressViewModel = viewModel

    /**
     * loading changed
     * @param show Boolean
     */
    private fun onLoadingChanged(show: Boolean) {
        setLoading(show)
    }

    /**
     * address changed
     * @param addresses MutableList<Location>
     */
    private fun onAddressesChanged(addresses: List<Location>?) {
        addresses?.let {
            refreshAddressList()
        }
    }

    /**
     * selected an address
     * @param index Int?
     */
    private fun onSelectedAddressIndex(index: Int?) {
        index?.run {
            // The index is looked up in the current locations list. If that list is null, null is
            // returned to the caller.
            returnSelectedAddress(viewModel.locations.value?.get(this))
        }
    }

    /**
     * notify a change in an address
     * @param index Int?
     */
    private fun onAddressIndexChanged(index: Int?) {
        index?.let { position ->
            notifyAddressChanged(position)
        }
    }

    /**
     * Handles the map creation and navigation
     * @param isChange Boolean
     */
    private fun openLocationMap(isChange: Boolean, isSaved: Boolean, location: Location?) {
        activity?.let {
            val intent = Intent(it, LocationMapActivity::class.java)
            intent.putExtra(ExtraKeys.CHANGE, isChange)
            // isSaved goes under CHANGE_ADDRESS, while isChange goes under ExtraKeys.CHANGE.
            intent.putExtra(ArgumentKeys.CHANGE_ADDRESS, isSaved)
            intent.putExtra(ArgumentKeys.LOCATION, location)
            intent.putExtra(ArgumentKeys.SHOW_SEARCH, true)
            intent.putExtra(ArgumentKeys.SHOW_MAP, true)
            intent.putExtra(ArgumentKeys.SHOW_SAVED, true)
            it.startActivityForResult(intent, 3005)
        }
    }

    /**
     * locate button click
     * @param view View
     */
    private fun onLocateButtonClick(view: View) {
        // get current location
        requestLocationSettings()
    }

    /**
     * Opens the screen for adding a new address
     * @param location Location
     * @param isChange Boolean
     */
    private fun openAddAddress(location: Location?, isChange: Boolean) {
        context?.let {
            val intent = Intent(it, AddDeliveryAddressActivity::class.java)
            intent.putExtra(ArgumentKeys.IS_EDIT, isChange)
            intent.putExtra(ArgumentKeys.LOCATION, location)
            startActivityForResult(intent, 3005)
        }
    }

    /**
     * requests for location settings
     * @param isChange Boolean
     * @param isSaved Boolean
     * @param location Location?
     */
    private fun requestLocationSettings(
        isChange: Boolean = false,
        isSaved: Boolean = false,
        location: Location? = null
    ) {
        // Without a context, the settings check is skipped and no map opens.
        val context = context ?: return
        val locationSettingsBuilder = LocationSettingsRequest.Builder().apply {
            addLocationRequest(LocationRequest().apply {
                // The check passes only if the device settings allow high-accuracy location.
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            })
        }
        val locationListener = LocationServices.getSettingsClient(context)
        val locationTask = locationListener
            .checkLocationSettings(locationSettingsBuilder.build())
        // When settings are satisfied the map opens; failures go to onLocationSettingsFailure.
        locationTask.addOnSuccessListener {
            openLocationMap(isChange, isSaved, location)
        }.addOnFailureListener { exception ->
            onLocationSettingsFailure(isChange, isSaved, location, exception)
        }
    }

    /**
     * request location settings failure handler
     * @param isChange Boolean
     * @param isSaved Boolean
     * @param location Location?
     * @param exception Exception
     */
    private fun onLocationSettingsFailure(
        isChange: Boolean,
        isSaved: Boolean,
        location: Location?,
        exception: Exception
    ) {
        // Only resolvable failures show the dialog. Other failures leave the screen unchanged.
        if (exception is ResolvableApiException) {
            try {
                showGpsDisabledDialog(isChange, isSaved, location)
            } catch (sendEx: IntentSender.SendIntentException) {
                // Ignore the error.
            }
        }
    }

    /**
     * initialize addresses list recycler view
     */
    private fun setupRecyclerView() {
        binding.savedLocationsRecyclerView.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            // Zero change duration stops rows from cross-fading on each notifyDataSetChanged.
            it.itemAnimator?.changeDuration = 0
            // The list does not take part in nested scrolling, so a parent scrolling container
            // keeps the scroll.
            it.isNestedScrollingEnabled = false
            // The bottom margin is set to match the top margin. Without MarginLayoutParams it
            // becomes 0.
            val params = it.layoutParams as? ViewGroup.MarginLayoutParams
            it.updateMargins(bottom = params?.topMargin ?: 0)
        }
    }

    /**
     * displays a dialog requesting to open location settings
     * @param isChange Boolean
     * @param isSaved Boolean
     * @param location Location?
     */
    private fun showGpsDisabledDialog(isChange: Boolean, isSaved: Boolean, location: Location?) {
        activity?.let {
            val builder = AlertDialog.Builder(it)
                .setMessage(resources.getString(R.string.gps_network_not_enable))
                .setPositiveButton(
                    resources.getString(R.string.open_location_setting)
                ) { dialog, _ ->
                    dialog.onOpenSettingsClick()
                }
                .setNegativeButton(
                    resources.getString(R.string.label_cancel)
                ) { dialog, _ ->
                    dialog.onSettingsDialogCancel(isChange, isSaved, location)
                }.create()
            // A dialog is not shown for a finishing activity, whose window may already be going
            // away.
            if (!it.isFinishing) {
                builder.show()
            }
        }
    }

    /**
     * handler for initiating location settings
     * @receiver DialogInterface
     */
    private fun DialogInterface.onOpenSettingsClick() {
        // Opens the system location settings. Nothing here waits for the user to return.
        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        startActivity(intent)
    }

    /**
     * handler for when the user cancels location settings
     * @receiver DialogInterface
     * @param isChange Boolean
     * @param isSaved Boolean
     * @param location Location?
     */
    private fun DialogInterface.onSettingsDialogCancel(
        isChange: Boolean,
        isSaved: Boolean,
        location: Location?
    ) {
        // Cancelling still opens the map, only without location settings turned on.
        dismiss()
        openLocationMap(isChange, isSaved, location)
    }
}
