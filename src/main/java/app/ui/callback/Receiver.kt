/*
 * Declares Receiver as a member-less interface that only extends Source.
 */
package app.ui.callback

interface Receiver : Source
