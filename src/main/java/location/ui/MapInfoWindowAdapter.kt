/*
 * Builds the info window for Google Map markers. getInfoWindow reads the marker snippet, compares
 * it with the searching and out-of-zone strings, shows or hides the address, derives a
 * MapInfoState, and applyState then restyles the single button. The binding is inflated once and
 * reused for every marker, so each call overwrites what the last one set. initialState stays true
 * until an address is first shown, which changes how an empty snippet is handled.
 */
package location.ui

import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.minor.pizzacompany.R
import app.binding2.LocationMapInfoWindowBinding
import app.ui.ext.setVisibleOrGone
import app.ui.util.getColorOrBlack

class MapInfoWindowAdapter(inflater: LayoutInflater) : GoogleMap.InfoWindowAdapter {

    private val binding = LocationMapInfoWindowBinding.inflate(inflater)
    /**
     * Assigned at each getInfoWindow call before it is used.
     */
    private lateinit var state: MapInfoState
    private var initialState = true

    override fun getInfoWindow(marker: Marker): View {
        // A null snippet is treated as empty, so the address text is hidden.
        val markerSnippet = marker.snippet ?: ""
        val isSearching =
            markerSnippet == binding.root.context.getText(R.string.label_map_info_window_searching_address)
        val isOutOfBound =
            markerSnippet == binding.root.context.getText(R.string.error_out_of_trade_zone)

        binding.addressText.setVisibleOrGone(markerSnippet.isNotEmpty() && !isSearching)
        binding.addressText.text = markerSnippet

        // Example: a first call with an empty snippet gives Searching, because initialState is
        // still true. A real address gives Confirm and clears initialState, so a later empty
        // snippet gives Empty. The out-of-zone text counts as visible and gives ConfirmDisabled.
        state = when {
            // Visibility was set just above, so this is true exactly when the snippet is non-empty
            // and is not the searching text.
            binding.addressText.isVisible -> {
                initialState = false
                if (isOutOfBound) MapInfoState.ConfirmDisabled else MapInfoState.Confirm
            }
            isSearching -> MapInfoState.Searching
            initialState -> MapInfoState.Searching
            else -> MapInfoState.Empty
        }
        applyState(state)
        return binding.root
    }

    /**
     * Each branch sets the text, background, text colour and enabled flag, so nothing is left over
     * from the previous state of the reused button.
     */
    private fun applyState(state: MapInfoState) {

        val button = binding.closeButton

        fun setUIStateEmpty() {
            button.text =
                binding.root.context.getText(R.string.label_map_info_window_select_address)
            button.setTextColor(button.context.getColorOrBlack(R.attr.colorPrimaryInverse))
            button.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_stroke_rounded_corner_15dp_primary_inverse)
            button.isEnabled = true
        }

        fun setUIStateConfirm() {
            button.text =
                binding.root.context.getText(R.string.label_map_info_window_confirm_address)
            button.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_rounded_corner_15dp_primary)
            button.setTextColor(button.context.getColorOrBlack(R.attr.colorPrimaryDark))
            button.isEnabled = true
        }

        // Looks like Confirm but is disabled, so an address outside the trade zone cannot be
        // confirmed.
        fun setUIStateConfirmDisabled() {
            button.text =
                binding.root.context.getText(R.string.label_map_info_window_confirm_address)
            button.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_rounded_corner_15dp_primary)
            button.setTextColor(button.context.getColorOrBlack(R.attr.colorPrimaryDark))
            button.isEnabled = false
        }

        // Disabled while the snippet shows the searching text, or before any address has appeared.
        fun setUIStateSearching() {
            button.text =
                binding.root.context.getText(R.string.label_map_info_window_searching_address)
            button.background =
                ContextCompat.getDrawable(binding.root.context, R.drawable.bg_rounded_corner_15dp_primary)
            button.setTextColor(button.context.getColorOrBlack(R.attr.colorPrimaryDark))
            button.isEnabled = false
        }


        when (state) {
            MapInfoState.Empty -> setUIStateEmpty()
            MapInfoState.Confirm -> setUIStateConfirm()
            MapInfoState.ConfirmDisabled -> setUIStateConfirmDisabled()
            MapInfoState.Searching -> setUIStateSearching()
        }
    }

    /**
     * getInfoWindow never returns null, so the map uses that window and this method is not relied
     * on.
     */
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    /**
     * getInfoWindow never resets this visibility, so the setting carries over to every later
     * marker.
     */
    fun setConfirmVisible(enable: Boolean) {
        binding.closeButton.visibility = if (enable) View.VISIBLE else View.GONE
    }
}
