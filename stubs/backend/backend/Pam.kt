// Stand-in backend (see StandInBackend.kt): the consent and in-app notification server that the consent and
// notification SDK stand-in (stubs/sdk/ai/pams) calls under pam/: consent messages from
// stubs/backend/data/members.json, each contact's stored choices, and each customer's inbox, which the
// backend fills as things happen to the account (sign-up, orders, vouchers).
package backend

import com.google.gson.JsonObject

internal class Pam(private val b: StandInBackend) {
    private val consents = HashMap<String, MutableMap<String, JsonObject>>()
    private val inbox = HashMap<String, MutableList<JsonObject>>()
    private var next = 1

    /** Puts a message in the customer's in-app inbox; link is an app deep link (shop.example/<path>, routed in the app). */
    fun notify(a: Account, title: String, text: String, link: String? = null) {
        val url = link?.let { "https://shop.example/$it" }
        inbox.getOrPut(a.customerId) { mutableListOf() }.add(0, obj("deliver_id" to "msg-${next++}", "title" to title,
            "description" to text, "date" to stamp(b.now()), "is_open" to false, "url" to url, "popup_type" to "none",
            "thumbnail_url" to "/img/inbox.png", "payload" to obj("isShowInbox" to "true", "displayPeriod" to iso(b.now()),
                "created_date" to stamp(b.now()), "message" to text, "url" to url, "buttonText" to link?.let { "Open" },
                "callToActionURL" to url)))
    }

    fun routes() = with(b) {
        route("GET", "pam/api/consent-messages/{id}") {
            members.obj("consent_messages").objOrNull(need("id"))?.let { obj("id" to need("id"), "permissions" to it.arr("permissions")) }
                ?: notFound("Consent message")
        }
        route("GET", "pam/api/contacts/{contact}/consents/{id}") {
            consents[need("contact")]?.get(need("id")) ?: notFound("Consent")
        }
        route("POST", "pam/api/contacts/{contact}/consents") {
            val stored = consents.getOrPut(need("contact")) { mutableMapOf() }
            obj("consents" to json.arr("consents").objects().map { c ->
                val id = c.text("id") ?: invalid("consents", "Each consent needs the id of its message.")
                val message = members.obj("consent_messages").objOrNull(id) ?: notFound("Consent message $id")
                val names = message.arr("permissions").objects().map { it.text("name") }
                c.arr("permissions").objects().forEach { if (it.text("name") !in names) invalid("permissions", "Unknown permission ${it.text("name")}.") }
                stored[id] = obj("permissions" to c.arr("permissions"), "consent_id" to "cs-${next++}")
                obj("id" to id, "consent_id" to stored.getValue(id).text("consent_id"))
            })
        }
        route("GET", "pam/api/app-notifications") {
            obj("items" to (str("customer")?.let { inbox[it] } ?: emptyList<JsonObject>()))
        }
    }
}
