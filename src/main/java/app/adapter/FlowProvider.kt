/*
 * Exposes one coroutine dispatcher that each implementer supplies.
 */
package app.adapter

import kotlinx.coroutines.CoroutineDispatcher

interface FlowProvider {
    val flow: CoroutineDispatcher
}
