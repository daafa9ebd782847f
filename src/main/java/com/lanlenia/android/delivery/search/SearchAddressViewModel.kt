/*
 * Turns search text into a list of places and a chosen place into coordinates for
 * SearchAddressFragment. onQueryChanged stores the latest text and, while throttled, cancels the
 * repository search and gives retryRunnable to the UI to schedule. That runnable calls
 * searchPlaces, whose mapped results become locations. onSelectLocation fetches the picked place
 * through placesClient, and onPlaceFetched publishes it on selectedLocation.
 */
package com.lanlenia.android.delivery.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.google.android.gms.tasks.Task
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.lanlenia.android.common.entity.LiveChatHelper
import com.lanlenia.android.delivery.LocationListSource
import com.lanlenia.android.delivery.entity.Location
import app.places.PlaceSearchService

class SearchAddressViewModel(
  private val liveChatHelper: LiveChatHelper,
  private val repository: PlaceSearchService
) : BaseViewModel(),
    LocationListSource {

  private val resultsLiveData = MutableLiveData<List<Location>>()
  val selectedLocation = MutableLiveData<Location>()

  var placesClient: PlacesClient? = null
  /**
   * retryRunnable searches whatever text is stored here when it runs, not the text of the change
   * that scheduled it.
   */
  private var query: String? = null
  private var lastQueryTime: Long? = null

  // Clears the throttle and runs the latest query
  private val retryRunnable = Runnable {
    lastQueryTime = null
    searchPlaces(query)
  }

  override val locations: LiveData<List<Location>> get() = resultsLiveData

  override fun onSelectLocation(position: Int) {
    // An out-of-range position, or a row without a placeId, does nothing and leaves loading
    // untouched.
    locations.value?.getOrNull(position)?.let { location ->
      location.placeId?.let { placeId ->
        loading.setValue(true)
        val placeFields = listOf(Place.Field.ID, Place.Field.DISPLAY_NAME, Place.Field.LOCATION)
        // If placesClient is null the safe-call chain yields null and the elvis clears loading.
        // Otherwise the complete listener fires on success, failure and cancel alike.
        FetchPlaceRequest.builder(placeId, placeFields)
          .build()
          .let { request ->
            placesClient
              ?.fetchPlace(request)
              ?.addOnCompleteListener { onPlaceFetched(location, it) }
              ?.addOnCanceledListener { onPlaceFetchCancelled() }
              ?.addOnFailureListener { onPlaceFetchError(it) }
          }
          ?: loading.setValue(false)
      }
    }
  }

  fun onQueryChanged(
    newText: String?,
    onUiCancel: (Runnable) -> Unit
  ): Boolean =
      newText?.let {
        query = newText
        // This is true while lastQueryTime is null, the value retryRunnable leaves, so the change
        // cancels and reschedules the search instead of running it at once.
        if (isThrottled()) {
          repository.cancelSearch()
          onUiCancel(retryRunnable)
          return true
        }
        else {
          false
        }
      } ?: false

  fun searchPlaces(context: String?) {
    loading.setValue(true)
    context?.let {
      repository.searchPlaces(
          context,
          { places ->
            loading.setValue(false)
            // A null list keeps the previous results on screen.
            places?.let {
              resultsLiveData.setValue(
                  places.map { place ->
                    val mainText = place.mainText
                    val secondaryText = place.secondaryText
                    val placeId = place.placeId
                    Location(
                        address = mainText,
                        secondaryAddress = secondaryText,
                        placeId = placeId
                    )
                  }
              )
            }
          },
          ::handleError
      )
    }
  }

  private fun onPlaceFetchCancelled() = loading.setValue(false)

  private fun onPlaceFetchError(it: Exception) = loading.setValue(false)

  private fun onPlaceFetched(
    location: Location,
    it: Task<FetchPlaceResponse>
  ) {
    with(it) {
      // isSuccessful is checked first because reading result of a failed task throws.
      if (isSuccessful && result != null) {
        val place = result?.place

        val latLng = place?.location

        // Keeps only the tapped row's address plus coordinates; secondaryAddress and placeId are
        // dropped.
        selectedLocation.setValue(
            Location(
                latitude = latLng?.latitude,
                longitude = latLng?.longitude,
                address = location.address
            )
        )
      }

      loading.setValue(false)
    }
  }

  /**
   * For example, a lastQueryTime 120 ms ago gives true and one 450 ms ago gives false.
   */
  fun isThrottled() = lastQueryTime == null || System.currentTimeMillis() - lastQueryTime!! < 300L
}
