/*
 * A fun interface, so a Kotlin lambda can stand in for it.
 */
package app.callback

fun interface Callback {
  fun onComplete()
}
