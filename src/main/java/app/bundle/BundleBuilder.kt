/*
 * Holds one Android Bundle made at construction; each put call writes into that same bundle, which
 * callers read through the bundle property.
 */
package app.bundle

import android.os.Bundle

class BundleBuilder {

    val bundle = Bundle()

    fun putDouble(key: String, value: Double) {
        bundle.putDouble(key, value)
    }

    fun putString(key: String, value: String) {
        bundle.putString(key, value)
    }

    fun putParcelableArray(key: String, value: Array<Bundle>) {
        bundle.putParcelableArray(key, value)
    }
}
