/*
 * Declares Callback as a member-less interface that only extends Marker.
 */
package app.ui.callback

interface Callback : Marker
