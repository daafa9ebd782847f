/*
 * Declares a BaseContract subtype that reports whether it is enabled.
 */
package app.model.state

import base.BaseContract

interface Flagged : BaseContract {
    fun isEnabled(): Boolean
}
