/*
 * Exposes the IO dispatcher as the FlowProvider flow dispatcher, suited to work that blocks on
 * I/O.
 */
package app.adapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher

class AppCoroutineScopes : FlowProvider {

    private val getIoScope = Dispatchers.IO

    private val mainDispatcher = Dispatchers.Main

    private val defaultScope = Dispatchers.Default

    override val flow: CoroutineDispatcher = getIoScope
}
