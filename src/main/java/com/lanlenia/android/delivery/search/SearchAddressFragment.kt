/*
 * Puts an address search field in the toolbar, passes each text change to SearchAddressViewModel
 * and lists the resulting places through SavedLocationAdapter. On a change the view model may hand
 * back a runnable, which the fragment reposts on the SearchView's handler 300 ms later, so a
 * search starts only after typing pauses. Tapping a row asks the view model to fetch that place's
 * coordinates. When selectedLocation emits, the fragment returns the location with RESULT_OK and
 * finishes the activity, while the loading LiveData toggles the progress bar.
 */
package com.lanlenia.android.delivery.search

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import com.google.android.libraries.places.api.Places
import com.minor.pizzacompany.R
import com.lanlenia.android.delivery.SavedLocationAdapter
import com.lanlenia.android.delivery.entity.Location
import app.binding2.SearchAddressBinding
import datetime.ProgressDialogHost
import constants.ExtraKeys
import app.ui.extensions.finishActivity
import app.ui.extensions.setActivityResult
import progress.PizzaTracker
import app.ui.extensions.showKeyboard
import app.ui.ext.doOnNextLayout
import app.ui.ext.setVisible

class SearchAddressFragment : Hilt_SearchAddressFragment<SearchAddressViewModel>(),
                              ProgressDialogHost {

  private val holderLazy = lazy { PizzaTracker() }
  override val progressDialog get() = holderLazy.value

  /**
   * Deferred so that childFragmentManager is read only when dialogFragmentManager is first used,
   * since androidx throws if the fragment is not yet attached.
   */
  private val childFragmentManagerLazy = lazy { childFragmentManager }
  override val dialogFragmentManager get() = childFragmentManagerLazy.value

  /**
   * Assigned in onCreateView, so reading it before the view exists, such as in updateAdapter,
   * throws.
   */
  private lateinit var binding: SearchAddressBinding

  private var searchView: SearchView? = null

  private val viewModelLazy = viewModels<SearchAddressViewModel>()

  override val viewModel get() = viewModelLazy.value

  companion object {

    fun create() = SearchAddressFragment()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Without this call onCreateOptionsMenu is never invoked and the search field never appears.
    setHasOptionsMenu(true)
  }

  override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
    super.onCreateOptionsMenu(menu, menuInflater)
    menuInflater.inflate(R.menu.search_delivery, menu)

    val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager

    val searchMenuItem = menu.findItem(R.id.search_menu)
    val searchView: View? = searchMenuItem?.actionView

    // Only a SearchView action view is configured; any other view leaves searchView null and
    // attaches no query listener.
    if (searchView is SearchView) {
      this.searchView = searchView
      searchView.onActionViewExpanded()
      searchView.queryHint = getString(R.string.hint_where_to_deliver)
      searchView.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
      searchView.maxWidth = android.R.attr.width

      searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

        override fun onQueryTextSubmit(query: String?): Boolean {
          // Returning false leaves submission to SearchView's default handling, because searches
          // are driven by text changes.
          return false
        }

        override fun onQueryTextChange(newText: String?): Boolean {
          // Restarts the delayed search on every change
          return onQueryChanged(newText) {
            // Removing the earlier post first means that typing a, ab, abc within 300 ms runs a
            // single search, 300 ms after the last change.
            searchView.handler.removeCallbacks(it)
            searchView.handler.postDelayed(it, 300)
          }
        }
      })

      searchMenuItem.expandActionView()
      this.searchView?.doOnNextLayout {
        // Waits for the next layout and then one more second before calling showKeyboard on the
        // expanded field.
        Handler().postDelayed({ it.showKeyboard() }, 1000)
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? =
      SearchAddressBinding.inflate(inflater, container, false)
          .also {
            binding = it
          }
          .root

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // Must be set before any row is tapped; if it is null, the view model's fetch chain does
    // nothing except clear loading.
    viewModel.placesClient = Places.createClient(view.context)
    binding.addressList.adapter = SavedLocationAdapter(viewModel).apply {
      onPositionSelected = {
        if (context != null) {
          viewModel.onSelectLocation(it)
        }
      }
    }
  }

  override fun observeViewModel() {
    super.observeViewModel()
    with(viewModel) {
      loading.observe(viewLifecycleOwner, ::onLoadingChanged)
      locations.observe(viewLifecycleOwner, ::updateAdapter)
      selectedLocation.observe(viewLifecycleOwner, ::returnLocation)
    }
  }

  fun onQueryChanged(
    query: String?,
    onUiCancel: (Runnable) -> Unit
  ): Boolean = viewModel.onQueryChanged(query, onUiCancel)

  private fun onLoadingChanged(loading: Boolean) = setProgressVisible(loading)

  /**
   * The locations argument is unused: the adapter was built with the view model and is only told
   * to redraw.
   */
  private fun updateAdapter(locations: List<Location>?) {
    with(binding) {
      if (addressList.adapter is SavedLocationAdapter) {
        val adapter = addressList.adapter as SavedLocationAdapter
        adapter.notifyDataSetChanged()
      }
    }
  }

  private fun returnLocation(location: Location?) {
    // Null emissions are ignored, so the activity stays open until a non-null location arrives.
    if (location != null) {
      val intent =
        Intent().apply {
          putExtra(
            ExtraKeys.locationKey(),
            location
          )
        }

      setActivityResult(
        Activity.RESULT_OK,
        intent
      )
      finishActivity()
    }
  }

  fun setProgressVisible(visible: Boolean) = with(binding) { progressBar.setVisible(visible) }
}
