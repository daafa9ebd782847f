/*
 * Declares Provider and its nested Holder as member-less Marker subtypes.
 */
package app.ui.callback

interface Provider : Marker {

    interface Holder : Marker
}
