/*
 * Shows a live delivery map with the driver, the customer's home and the device's own location,
 * above a header with order details. Order and tracking info come in as arguments and are pushed
 * into the activity-scoped view model. The map loads asynchronously; once it is ready, and again
 * on each return to the foreground, the view model is asked to poll tracking info. Each tracking
 * update adds the home marker once and moves or creates the driver marker. A missing driver or
 * customer, or an "Order not found" error, stops polling and shows an arrived dialog that closes
 * the activity, while other errors close it at once.
 */
package com.lanlenia.android.realtimetracker

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import animation.LatLngInterpolator
import animation.animatePosition
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.minor.pizzacompany.R
import com.lanlenia.android.common.entity.Order
import com.lanlenia.android.common.util.LocationProvider
import com.lanlenia.android.realtimetracker.entity.Location
import com.lanlenia.android.realtimetracker.entity.TrackingInfo
import constants.BundleKeys
import constants.DeliveryMethod
import constants.PermissionRequest
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.RealtimePizzaTrackerBinding
import app.ui.util.createDialog
import app.extensions.LiveDataNotifier
import app.ui.kit.buildBoundsUpdate
import app.ui.kit.createMarkerOptions
import app.ui.extensions.finishActivity
import app.ui.ext.setVisible
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Lint's missing-permission check is silenced for the whole class; the my-location layer call in
 * updateMyLocation has its own runtime permission check.
 */
@SuppressLint("MissingPermission")
@AndroidEntryPoint
class RealtimeTrackerFragment : Hilt_RealtimePizzaTrackerFragment<RealtimeTrackerViewModel>(), OnMapReadyCallback {

    /**
     * Scoped to the host activity, so the same instance outlives this fragment's view and is
     * cleared with the activity.
     */
    private val viewModelDelegate by activityViewModels<RealtimeTrackerViewModel>()
    private lateinit var binding: RealtimePizzaTrackerBinding
    /**
     * Null until onMapReady; the tracking observer and several lifecycle methods check it so no
     * marker or camera work happens before the map exists.
     */
    private var googleMap: GoogleMap? = null
    private lateinit var locationManager: LocationManager

    /**
     * Created once and then reused; the home marker is never moved, the driver marker is animated
     * to new positions.
     */
    private var homeMarker: Marker? = null
    private var driverMarker: Marker? = null

    override val viewModel: RealtimeTrackerViewModel get() = viewModelDelegate
    /**
     * The viewModel property's getter already has the JVM name getViewModel, so this private
     * accessor is given another JVM name to avoid a signature clash.
     */
    @JvmName("trackerViewModel") private fun getViewModel() = viewModel

    override fun observeViewModel() {
        super.observeViewModel()
        val viewModel = getViewModel()
        // Only responses that carry a message reach showError; a null response or message is
        // ignored.
        viewModel.errorEvent.observe(viewLifecycleOwner, Observer { response ->
            response?.message?.let { message ->
                showError(message)
            }
        })

        // Values that arrive while the map is null are dropped; onMapReady notifies the observers
        // again so the latest value is drawn once the map exists.
        viewModel.trackingInfoLiveData.observe(viewLifecycleOwner, Observer { trackingInfo ->
            trackingInfo ?: return@Observer
            if (googleMap != null) {
                // A response with no driver or no customer is taken as the delivery having ended,
                // so polling stops before the dialog shows.
                if (trackingInfo.driver == null || trackingInfo.customer == null) {
                    viewModel.stopRefresh()
                    showOrderArrivedDialog()
                } else {
                    addHomeMarker(trackingInfo.customer)
                    updateDriverMarker(trackingInfo.driver)
                    // The camera is refit only while refreshEnabled is true; the view model clears
                    // it when a fetched result replaces a value it already held, so later updates
                    // move the driver without yanking the camera away from where the user panned.
                    if (getViewModel().refreshEnabled) {
                        fitMarkersInView()
                    }
                }
            }
        })

        viewModel.orderLiveData.observe(viewLifecycleOwner, Observer { order ->
            order ?: return@Observer
            binding.headerLayout.apply {
                priceText.text = getString(R.string.label_sign_thb, order.price)
                // The when is exhaustive over the two delivery methods, so a new DeliveryMethod
                // value would stop this compiling until a branch is added.
                deliveryFeeText.text = when (getViewModel().getDeliveryMethod()) {
                    DeliveryMethod.DELIVERY -> getString(R.string.label_delivery_fee, 50)
                    DeliveryMethod.PICK_UP -> getString(R.string.label_no_delivery_fee)
                }
                locationText.text = order.locationDescription
                // Formats the scheduled time in 24-hour form, e.g. a 6:05 pm slot shows as 18:05.
                scheduleTimeText.text = SimpleDateFormat("HH:mm", Locale.getDefault()).format(order.scheduleTime)
                // A null items HTML becomes an empty string before wrapping, so the wrapper never
                // receives null.
                val orderHtml = getViewModel().wrapOrderHtml(order.orderItemsHtmlText ?: "")
                orderItemsWebView .setVisible(!TextUtils.isEmpty(orderHtml))
                orderItemsWebView.loadDataWithBaseURL("", orderHtml, "text/html", "UTF-8", "")
            }
        })
    }

    /**
     * Order of steps: get the location manager, ask for the map, seed the view model from
     * arguments, then handle the location permission.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // getMapAsync delivers the map later through onMapReady on this fragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map)
        if (mapFragment != null && mapFragment is SupportMapFragment) {
            mapFragment.getMapAsync(this)
        }
        val viewModel = getViewModel()
        val order = arguments?.getParcelable<Order>(BundleKeys.orderKey())
        // Arguments only overwrite the LiveData when present, so a value already held by the
        // activity-scoped view model is kept otherwise.
        order?.let {
            viewModel.orderLiveData.value = it
        }
        val trackingInfo = arguments?.getParcelable<TrackingInfo>(BundleKeys.trackingInfoKey())
        trackingInfo?.let {
            viewModel.trackingInfoLiveData.value = it
        }

        val context = context ?: return
        // Without fine location the permission is requested and the outcome handled in
        // onRequestPermissionsResult; nothing else here runs in that case.
        if (ContextCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (activity != null) {
                requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        PermissionRequest.locationCode())
            }
        } else {
            // Repeats the onMapReady steps for the case where the map was already set when this
            // runs; otherwise onMapReady does them.
            if (googleMap != null) {
                updateMyLocation()
                LiveDataNotifier.notifyObservers(getViewModel().trackingInfoLiveData)
                getViewModel().fetchTrackingInfo()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.help, menu)
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RealtimePizzaTrackerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * googleMap must be assigned before the observers are notified, since the tracking observer
     * ignores values while it is null.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        updateMyLocation()
        LiveDataNotifier.notifyObservers(getViewModel().trackingInfoLiveData)
        // Starts the polling loop; fetchTrackingInfo does nothing if no order has been set yet.
        getViewModel().fetchTrackingInfo()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help_menu) {
            val activity = activity
            if (activity != null) {
                // Builds a chat client for the activity and, once it is created, starts a chat
                // session with it.
                getViewModel().getChatUI(activity).createClient(activity).onResult { _, chatUIClient ->
                    chatUIClient.startChatSession(activity)
                }
            }
            // Returning true marks the help item as handled; any other item returns false and is
            // left to other handlers.
            return true
        }
        return false
    }

    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PermissionRequest.locationCode()) {
            // An empty grantResults array means the request was interrupted and is treated like a
            // denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // On grant only the camera and my-location layer are updated; polling is already
                // driven by onMapReady and onStart.
                updateMyLocation()
            } else {
                // stopRefresh drops any pending poll, then fetchTrackingInfo fetches at once and
                // sets refreshActive again, so polling carries on without the device location.
                getViewModel().stopRefresh()
                getViewModel().fetchTrackingInfo()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Resumes polling stopped in onStop; on the first start onMapReady begins it.
        if (googleMap != null) {
            getViewModel().fetchTrackingInfo()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops polling whenever the screen is not visible; onStart resumes it.
        getViewModel().stopRefresh()
    }

    /**
     * Needs both markers; until both exist the camera is left alone.
     */
    internal fun fitMarkersInView() {
        // note this use camera bounds
        val padding = 210
        val driverMarker = driverMarker ?: return
        val homeMarker = homeMarker ?: return
        // The padding keeps the two markers away from the map edges when the bounds are fitted.
        googleMap?.moveCamera(buildBoundsUpdate(padding, homeMarker, driverMarker))
    }

    internal fun addHomeMarker(customer: Location?) {
        // The home marker is added only once; later updates with a customer location are ignored.
        if (customer == null || homeMarker != null) {
            return
        }
        // A null latitude or longitude leaves the marker absent, and a later update can add it.
        val lat = customer.latitude ?: return
        val lng = customer.longitude ?: return
        homeMarker = googleMap?.addMarker(createMarkerOptions(R.drawable.ic_home_tracker,
                lat.toDouble(), lng.toDouble()))
    }

    internal fun updateDriverMarker(driver: Location?) {
        driver ?: return
        val driverMarkerExist = driverMarker
        if (driverMarkerExist != null) {
            val lat = driver.latitude ?: return
            val lng = driver.longitude ?: return
            // An existing driver marker slides linearly to the new position over 1000 ms instead
            // of jumping.
            driverMarkerExist.animatePosition(LatLng(lat.toDouble(), lng.toDouble()), LatLngInterpolator.Linear(), 1000)
        } else {
            val lat = driver.latitude ?: return
            val lng = driver.longitude ?: return
            // If googleMap is null the marker stays null and the next update tries to create it
            // again.
            driverMarker = googleMap?.addMarker(createMarkerOptions(R.drawable.ic_driver,
                    lat.toDouble(), lng.toDouble()))
        }
    }

    /**
     * Every error stops polling first; the message text decides between the arrived dialog and
     * closing the screen.
     */
    internal fun showError(message: String) {
        getViewModel().stopRefresh()
        if (message.contains("Order not found")) {
            showOrderArrivedDialog()
        } else {
            finishActivity()
        }
    }

    internal fun updateMyLocation() {
        val activity = activity ?: return
        val viewModel = getViewModel()
        // The last known location is stored on the view model even when null; the camera and
        // my-location layer change only when a location exists.
        viewModel.lastLocation = LocationProvider.lastKnownLocation(activity, locationManager)?.apply {
            val context = context
            // The permission is checked again here because this runs from several paths, including
            // after a denial.
            if (context != null && ContextCompat.checkSelfPermission(context,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                googleMap?.setMyLocationEnabled(true)
            }
            val zoomLevel = 18.25f
            // Centres the camera on the device at a close street-level zoom of 18.25.
            googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    LatLng(latitude, longitude), zoomLevel))
        }
    }

    private fun showOrderArrivedDialog() {
        val context = context ?: return
        // Both the OK button and cancelling dismiss the dialog and close the activity, so the
        // screen always ends after the order is shown as arrived.
        context.createDialog(
                title = getString(R.string.label_order_arrived),
                message = getString(R.string.label_thank_you),
                buttonTextId = R.string.label_ok,
                onClick = { dialog, _ ->
                    dialog?.dismiss()
                    finishActivity()
                },
                onCancel = { dialog ->
                    dialog?.dismiss()
                    finishActivity()
                })?.show()
    }

    companion object {

        @JvmStatic
        internal fun newInstance(order: Order?, trackingInfo: TrackingInfo?): RealtimeTrackerFragment {
            val fragment = RealtimeTrackerFragment()
            val args = Bundle()
            // The order is put even when null, while tracking info is added only when present;
            // reading either key back yields null in both cases.
            args.putParcelable(BundleKeys.orderKey(), order)
            if (trackingInfo != null) {
                args.putParcelable(BundleKeys.trackingInfoKey(), trackingInfo)
            }
            fragment.arguments = args
            return fragment
        }
    }

}
