/*
 * Keeps listeners in insertion order; duplicates stay, and removal drops only the first equal
 * entry.
 */
package app.solnero

internal class SolneRoListenerHolder {
  private val listeners = ArrayList<SolneRoListener>()

  fun addListener(listener: SolneRoListener) {
    listeners.add(listener)
  }

  fun removeListener(listener: SolneRoListener) {
    listeners.remove(listener)
  }
}
