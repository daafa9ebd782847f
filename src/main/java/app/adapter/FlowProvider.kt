package app.adapter

import iw.i0_2

/**
 * Gives access to a single flow value of type i0_2.
 */
interface FlowProvider {
    val flow: i0_2
}
