/*
 * Four button states for the map info window, picked per marker.
 */
package location.ui

sealed class MapInfoState {
    object Empty : MapInfoState()
    object Confirm : MapInfoState()
    object ConfirmDisabled : MapInfoState()
    object Searching : MapInfoState()
}
