/*
 * Passes each latitude and longitude pair it receives, unchanged, to the view model's
 * loadStoreDetail.
 */
package com.lanlenia.android.menu

internal class MapCenterUpdater(
    private val fragment: MenuFragment,
) : (Double, Double) -> Unit {

    override fun invoke(
        lat: Double,
        lng: Double,
    ) {
        fragment.viewModel.loadStoreDetail(
            latitude = lat,
            longitude = lng,
        )
    }
}
