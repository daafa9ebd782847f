// Stand-in for the payment gateway SDK's response parser type (the SDK is not served by any registry).
package co.solvilix.android.api

import co.solvilix.android.models.Model
import org.json.JSONObject

interface ModelBuilder<T : Model> {
    fun build(json: JSONObject): T
}
