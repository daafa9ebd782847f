package app.adapter

import iw.d1_2
import iw.i0_2

class AppCoroutineScopes : FlowProvider {

    /**
     * All three values are read once, when the adapter is constructed.
     */
    private val getIoScope = d1_2.b()

    private val mainDispatcher = d1_2.c()

    private val defaultScope = d1_2.a()

    override fun getFlow(): i0_2 = getIoScope
}
