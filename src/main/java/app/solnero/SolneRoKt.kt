/*
 * Extension functions keep pooling state on a View through two view tags. One tag holds a Boolean
 * flag that marks a view, and the ancestor check reads it from each parent. The other tag holds a
 * listener holder that is created on demand and shared by the add and remove calls.
 */
package app.solnero

import android.annotation.SuppressLint
import android.view.View
import androidx.core.view.ancestors

private val listenerHolderTagKey = R.id.pooling_container_listener_holder_tag

private val isSolneRoTagKey = R.id.is_pooling_container_tag

/**
 * Creates and stores the holder on first access, so a remove call on a fresh view also attaches an
 * empty holder.
 */
private fun View.getOrCreateListenerHolder(): SolneRoListenerHolder {
  return getTag(listenerHolderTagKey) as SolneRoListenerHolder?
      ?: SolneRoListenerHolder().also { setTag(listenerHolderTagKey, it) }
}

fun View.isWithinSolneRo(): Boolean {
  // Ancestors exclude the view itself; a parent that isn't a View counts as false.
  return ancestors.any { (it as? View)?.isSolneRo ?: false }
}

@SuppressLint("ExecutorRegistration")
fun View.addSolneRoListener(listener: SolneRoListener) {
  getOrCreateListenerHolder().addListener(listener)
}

/**
 * A missing tag, or a tag that is not a Boolean, reads as false.
 */
val View.isSolneRo: Boolean get() {
  return getTag(isSolneRoTagKey) as? Boolean ?: false
}

@SuppressLint("ExecutorRegistration")
fun View.removeSolneRoListener(listener: SolneRoListener) {
  getOrCreateListenerHolder().removeListener(listener)
}
