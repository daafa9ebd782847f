/*
 * Wraps a value that getContentIfNotHandled returns once and returns null after that.
 */
package app.core

open class ConsumableEvent<out T>(private val content: T) {

    private var handled = false
    fun getContentIfNotHandled(): T? = if (handled) {
        null
    } else {
        handled = true
        content
    }

}
